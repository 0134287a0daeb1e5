package app.status.listeners

import android.view.View
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment

/**
 * Kind 0 shows the button and starts loading. The other kind drew a Compose list of map items
 * through an obfuscated Composer and has no counterpart in this build.
 */
class StatusSaverContentLambda(
      private val kind: Int,
      private val target: Any
) : (Any?, Any?) -> Unit {
      override fun invoke(p1: Any?, p2: Any?) {
            when (kind) {
                  0 -> {
                        val fragment = target as StatusSaverFragment
                        fragment.button?.visibility = View.VISIBLE
                        fragment.button?.setOnClickListener(StatusSaverClickListener(fragment, 0))
                        fragment.statusLoader.requestPermissions()
                  }
            }
      }

}
