// Stand-in for the DataBinding adapters' TextViewBindingAdapter.setText (androidx.databinding, not served on
// Maven Central).
package textbinding

import android.widget.TextView

object TextBindingAdapter {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text.toString() != text?.toString()) view.text = text
    }
}
