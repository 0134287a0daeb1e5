package app.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.talredor.iquitos.mainapp.App

/**
 * Short toasts shown through the application context. A call from another thread (a JavaScript
 * bridge, a worker) is handed to the main thread.
 */
object ToastUtils {
    fun show(message: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.appContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { show(message) }
        }
    }

    fun show(@StringRes resId: Int) {
        show(App.appContext().getString(resId))
    }

    fun showToast(message: String) = show(message)

    fun showToast(@StringRes resId: Int) = show(resId)
}
