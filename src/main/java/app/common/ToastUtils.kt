package app.common

import android.widget.Toast
import androidx.annotation.StringRes
import com.talredor.iquitos.mainapp.App

/**
 * Short toasts shown through the application context.
 */
object ToastUtils {
    fun show(message: String) {
        Toast.makeText(App.appContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes resId: Int) {
        show(App.appContext().getString(resId))
    }
}
