package app.status.listeners

import android.view.View
import androidx.compose.runtime.Composer
import app.ui.compose.MapItem
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment

/**
 * Lambda with two roles: kind 0 shows the button and starts loading; any other kind treats p1/p2
 * as a composer and changed flags.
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
                        fragment.button?.setOnClickListener(ContextHolder(fragment))
                        fragment.getStatusLoader().load()
                  }

                  else -> {
                        val composer = p1 as Composer
                        val changed = p2 as Int
                        // Renders the items only when the composer asks; otherwise D() is called
                        // to skip.
                        if (composer.r(changed and 1, (changed and 3) != 2)) {
                              val list = target as List<Map<*, *>>
                              // Each I() group must be closed by the E() after the loop.
                              composer.I(1400140039)
                              for (map in list) {
                                    // Draws one MapItem per map, in list order.
                                    MapItem(map, null, composer, 0, 2)
                              }
                              composer.E()
                        } else {
                              composer.D()
                        }
                  }
            }
      }

}
