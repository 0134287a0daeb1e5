/*
 * Sets a view's top and bottom padding from the insets fetched with type mask 7, while keeping its
 * left and right padding.
 */
package app.config

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsValidator : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val bVar: Insets = insets.getInsets(7)
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        view.setPadding(paddingLeft, bVar.top, paddingRight, bVar.bottom)
        // The insets are returned as received, so they are not consumed here.
        return insets
    }
}
