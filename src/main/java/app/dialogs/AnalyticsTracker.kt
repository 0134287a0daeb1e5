/*
 * Shows a full-screen feature introduction dialog for one ScreenEvent, filled from that constant's
 * illustration, title and description resources. showFeatureOnce reads a per-event boolean flag
 * from PreferenceStore and returns if it is set. Otherwise it stores the flag and then hands off
 * to showFeatureDialog, which inflates the layout, fills it, wires the button and sizes the
 * window. Because the flag is committed before the dialog is built, the event counts as shown even
 * if building or showing the dialog throws.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.bootstrap.DebugClickListener
import base.BaseActivity
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import app.prefs.PreferenceStore
import kotlin.math.min

object AnalyticsTracker {

    /**
     * Each constant bundles the drawable and the two strings that showFeatureDialog puts into the
     * illustration, title and description views.
     */
    enum class ScreenEvent(@DrawableRes val illustration: Int, @StringRes val title: Int, @StringRes val description: Int) {
        SCAN_TOOL(R.drawable.onboarding_feature_scan_tool, R.string.onboarding_feature_scan_tool_title, R.string.onboarding_feature_scan_tool_description),
        SCAN_DELETED(R.drawable.onboarding_feature_scan_deleted, R.string.onboarding_feature_scan_deleted_title, R.string.onboarding_feature_scan_deleted_description),
        STATUS_SAVER(R.drawable.onboarding_feature_status_saver, R.string.onboarding_feature_status_saver_title, R.string.onboarding_feature_status_saver_description),
        SCAN_CLEANER(R.drawable.onboarding_feature_scan_cleaner, R.string.onboarding_feature_scan_cleaner_title, R.string.onboarding_feature_scan_cleaner_description),
        DIRECT_CHAT(R.drawable.onboarding_feature_direct_chat, R.string.onboarding_feature_direct_chat_title, R.string.onboarding_feature_direct_chat_description);
    }

    fun showFeatureOnce(activity: BaseActivity, event: ScreenEvent) {
        // The key is derived from the constant name, e.g. SCAN_TOOL gives "tips_shown_scan_tool",
        // so every event has its own flag.
        val key = "tips_shown_${event.name.lowercase()}"
        val preferences = PreferenceStore.getInstance()
        var shown = false
        try {
            shown = preferences.preferences.getBoolean(key, false)
        } catch (e: ClassCastException) {
            // If a non-boolean is stored under the key, the mismatch is reported and shown stays
            // false. The dialog is then shown and the key is overwritten with true.
            PreferenceStore.reportTypeMismatch(key, "Boolean", e)
        }
        if (shown) {
            return
        }
        // commit() writes synchronously, so a second call for the same event already finds true
        // and returns early.
        PreferenceStore.getInstance().preferences.edit().putBoolean(key, true).commit()
        showFeatureDialog(activity, event)
    }

    fun showFeatureDialog(context: Context, event: ScreenEvent) {
        val illustration = event.illustration
        val title = event.title
        val description = event.description
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_feature, null)
        val dialog = Dialog(context, R.style.FullScreenDialog)
        view.findViewById<ImageView>(R.id.illustration).setImageResource(illustration)
        view.findViewById<TextView>(R.id.title).setText(title)
        view.findViewById<TextView>(R.id.description).setText(description)
        view.findViewById<MaterialButton>(R.id.got_it).setOnClickListener(DebugClickListener(dialog, 1))
        dialog.setContentView(view)
        dialog.show()
        // The window is sized after show(): the width is the screen width minus the margins value
        // on both sides, capped at max, and the height wraps the content. Example: margins 54 px,
        // max 960 px on a 1080 px screen gives min(1080 - 108, 960) = 960.
        val resources = context.resources
        val margins = resources.getDimensionPixelSize(R.dimen.dp_18)
        val max = resources.getDimensionPixelSize(R.dimen.dp_320)
        val width = min(resources.displayMetrics.widthPixels - margins * 2, max)
        dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
