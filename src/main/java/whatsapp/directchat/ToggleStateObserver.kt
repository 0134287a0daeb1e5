/*
 * Copies each boolean the preference LiveData emits onto the fragment's toggle switch.
 */
package whatsapp.directchat

import androidx.lifecycle.Observer

class ToggleStateObserver(private val fragment: DirectChatFragment) : Observer<Boolean> {
    override fun onChanged(isChecked: Boolean) {
        fragment.binding.toggle.setChecked(isChecked)
    }
}
