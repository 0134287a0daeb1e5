// Stand-in for the outside intro library's button hint (obfuscated e9.c_2): a long press shows the text.
package e9

import android.view.View
import android.widget.Toast

class c_2(private val text: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
        return true
    }
}
