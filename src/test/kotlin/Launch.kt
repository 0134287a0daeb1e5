import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program the way Android does, with Robolectric as the host: launches the manifest's
 * LAUNCHER activity, shows each screen it opens and prints it with its visible text, and writes a
 * PNG of it to target/launch/. The user's part comes from -Dsteps: "launch" starts the app from
 * its icon, "tap:<view id>" taps that view on the screen shown (default: launch).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val out = File("target/launch").apply { mkdirs() }
    private var shown: Activity? = null
    private var screens = 0

    @Test
    fun run() {
        for (step in System.getProperty("steps", "launch").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n>> $step")
            if (step == "launch") {
                show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            } else {
                val name = step.removePrefix("tap:")
                val activity = shown!!
                activity.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))!!.performClick()
                follow()
            }
        }
    }

    private fun show(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        shown = Robolectric.buildActivity(type, intent).setup().get()
        follow()
    }

    /** Lets the shown screen run (frames every 50 ms) and follows the screens it opens. */
    private fun follow() {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown!!.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                print()
                return show(next)
            }
        }
        print()
    }

    private fun print() {
        val activity = shown!!
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++screens, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   [${file.path}]")
    }

    private fun texts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }
}
