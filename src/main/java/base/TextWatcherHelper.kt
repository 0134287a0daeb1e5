package base

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches an input field and clears the error shown on it as soon as its text changes.
 */
object TextWatcherHelper {

    fun attach(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (editText.error != null) editText.error = null
            }
        })
    }
}
