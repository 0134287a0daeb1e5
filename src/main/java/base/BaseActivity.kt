package base

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's screens. Coroutines launched on it run on the main thread and are cancelled
 * when the activity is destroyed. Back goes through [handleBackPressed], which screens override.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Back by default: the fragments' back stack first, otherwise the activity finishes.
     */
    open fun handleBackPressed() {
        super.onBackPressed()
    }

    @Deprecated("Screens override handleBackPressed")
    override fun onBackPressed() {
        handleBackPressed()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}

typealias BaseActivity2 = BaseActivity
typealias BaseCompatActivity = BaseActivity
typealias ScopedActivity = BaseActivity
