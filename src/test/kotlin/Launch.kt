import android.app.Activity
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.ViewerTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Starts the program the way Android does, with Robolectric as the host: launches the manifest's
 * LAUNCHER activity, shows each screen it opens and prints it with its visible text, the latest toast
 * and the shown dialog, and writes a PNG of it to target/launch/. Intents for other apps or the system
 * are printed, not followed. The user's part comes from -Dsteps (default: launch): "launch" starts the
 * app from its icon, "tap:<id>" taps that view of the screen or dialog, else that drawer or toolbar
 * menu item, "type:<id>=<text>" types into a field, "back" presses back, "allow" / "deny" answers the
 * screen's permission request.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val out = File("target/launch").apply { mkdirs() }
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val shown get() = stack.last().get()
    private var screens = 0
    private var toast: Toast? = null
    private var answered: Any? = null

    @Test
    fun run() {
        ViewerTestSupport.bindRoomService()
        // The device's own chooser, which other apps' intents go through.
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        for (step in System.getProperty("steps", "launch").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n>> $step")
            val arg = step.substringAfter(':')
            when {
                step == "launch" -> { stack.clear(); show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!); continue }
                stack.isEmpty() -> { println("   (the app is closed: launch it first)"); continue }
                step == "back" -> dialog()?.onBackPressed() ?: (shown as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                step == "allow" || step == "deny" -> answer(step == "allow")
                step.startsWith("type:") -> (find(arg.substringBefore('=')) as TextView).text = arg.substringAfter('=')
                else -> tap(arg)
            }
            follow()
        }
    }

    private fun ids(name: String) = listOf(app.packageName, "android").map { app.resources.getIdentifier(name, "id", it) }.filter { it != 0 }

    private fun find(name: String): View? = ids(name).firstNotNullOfOrNull { dialog()?.findViewById(it) ?: shown.findViewById(it) }

    /** The shown screen's dialog still open, the latest first. */
    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it == shown } }

    /** Taps the view with that id in the dialog or on the screen, else that item of the drawer's or the toolbar's menu. */
    private fun tap(name: String) {
        if (find(name)?.performClick() != null) return
        val navs = all(shown.window.decorView).filterIsInstance<NavigationView>()
        if (ids(name).none { id -> navs.any { it.menu.findItem(id) != null && it.menu.performIdentifierAction(id, 0) } || shadowOf(shown).clickMenuItem(id) })
            println("   (nothing to tap: $name)")
    }

    /** Answers the shown screen's last permission request as the system dialog does; a first deny leaves the app a rationale. */
    private fun answer(allow: Boolean) {
        val request = shadowOf(shown).lastRequestedPermission?.takeIf { it != answered } ?: return println("   (no permission request)")
        answered = request
        val permissions = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        if (!allow) permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, !shown.shouldShowRequestPermissionRationale(it)) }
        shadowOf(shown).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { if (allow) PERMISSION_GRANTED else PERMISSION_DENIED }))
    }

    private fun show(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(type, intent).setup()
        follow()
    }

    /** Lets the shown screen run (frames every 50 ms) and follows the screens it opens and closes. */
    private fun follow() {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            if (next.component?.packageName != app.packageName) return@repeat println("   handed to the system: ${describe(next)}")
            print()
            return show(next)
        }
        if (shown.isFinishing) {
            print()
            val top = stack.removeAt(stack.size - 1).pause().stop().destroy()
            while (stack.lastOrNull()?.get()?.isFinishing == true) stack.removeAt(stack.size - 1)
            if (stack.isEmpty()) return println("== (no screen left: the app is closed)")
            runCatching { shadowOf(shown).receiveResult(top.get().intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent) }
            stack.last().restart().resume()
            return follow()
        }
        print()
    }

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type, intent.`package`,
        intent.component?.flattenToShortString(), intent.getCharSequenceExtra(Intent.EXTRA_TITLE)?.let { "title \"$it\"" },
        intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { "text \"$it\"" },
        intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString(),
        intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "for [${describe(it)}]" }).joinToString(" ")

    private fun print() {
        val activity = shown
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++screens, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   [${file.path}]")
        dialog()?.let { println("   dialog: " + texts(it.window!!.decorView).joinToString(" | ")) }
        if (ShadowToast.getLatestToast() != toast) println("   toast: " + ShadowToast.getTextOfLatestToast())
        toast = ShadowToast.getLatestToast()
    }

    private fun all(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = all(view).filter { it is TextView && it.text.isNotBlank() && it.isShown && it.getGlobalVisibleRect(Rect()) }
        .map { (if (it !is CompoundButton) "" else if (it.isChecked) "[x] " else "[ ] ") + (it as TextView).text }
}
