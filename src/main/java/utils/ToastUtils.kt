package utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.talredor.iquitos.mainapp.App

/**
 * Short toasts on the application context, so callers need no Context of their own. A call from
 * another thread (a JavaScript bridge, a worker) is handed to the main thread.
 */
object ToastUtils {

    fun show(text: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.appContext(), text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { show(text) }
        }
    }

    fun show(@StringRes resId: Int) {
        show(App.appContext().getString(resId))
    }

    fun showToast(text: String) = show(text)

    fun showToast(@StringRes resId: Int) = show(resId)
}
