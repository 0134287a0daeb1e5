/*
 * Shows a bottom sheet where the user picks a country code, types a phone number and a message,
 * then sends it through WhatsApp or copies a link. onCreateView checks every required view and
 * stores the used ones in binding. onActivityCreated then wires buttons and the autofill switch to
 * listeners that read the inputs through getFullPhoneNumber and getMessage and call
 * sendWhatsAppMessage, which offers both WhatsApp packages in a chooser.
 */
package whatsapp.directchat

import app.binding.DirectChatSheetBinding as DirectChatBinding
import app.callbacks.ClickDispatcher
import app.support.AppPrefs
import views.ViewFinder
import preferences.BooleanPreferenceLiveData
import preferences.PreferenceLiveData
import base.TextWatcherHelper
import app.common.ToastUtils
import app.premium.PremiumDialogClickListener
import actions.ActionCallback
import actions.ActionError
import com.talredor.iquitos.mainapp.R
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbb20.CountryCodePicker
import com.talredor.iquitos.core_ui.SwitchCompatCustom
import java.net.URLEncoder

class DirectChatFragment : BottomSheetDialogFragment() {

    /**
     * Runs after onCreateView, so binding is already assigned when the listeners are attached
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        context?.let { FirebaseAnalytics.getInstance(it) }

        TextWatcherHelper.attach(binding.phoneEditText)
        TextWatcherHelper.attach(binding.messageEditText)

        // Action 0 makes ActionClickListener treat this fragment as a DirectChatFragment; the view
        // stored as shareButton goes to ClickDispatcher with code 1 instead.
        binding.sendButton.setOnClickListener(
            ActionClickListener(this, 0)
        )
        binding.shareButton.setOnClickListener(
            ClickDispatcher(this, 1)
        )

        // The switch starts from the value stored under firstStartPref's key, false when absent;
        // the autofill LiveData below can then overwrite it.
        binding.toggle.setChecked(
            AppPrefs.sharedPreferences.getBoolean(AppPrefs.firstStartPref.key, false)
            )

        binding.toggle.setOnCheckedChangeListener(
            ToggleChangeListener()
        )

        // The LiveData is wired by hand: listener, shared preferences, key and a false default are
        // all set before observe is called.
        val key = AppPrefs.resources.getString(R.string.whatsapp_autofill_pref)
        val pref = BooleanPreferenceLiveData()
        pref.listener = PreferenceLiveData.ChangeListener(pref)
        pref.preferences = AppPrefs.sharedPreferences
        pref.key = key
        pref.defaultValue = false

        // Observing with viewLifecycleOwner stops updates to the switch once the view is
        // destroyed.
        pref.observe(viewLifecycleOwner, ToggleStateObserver(this))

        binding.copyLinkButton.setOnClickListener(
            CopyLinkClickListener(this)
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_direct_chat, container, false)

        // ID of the view being looked up; reported if the layout lacks it
        var id = R.id.btn_copy_link
        // Each lookup returns out of run when its view is missing, leaving id on that view so the
        // exception below names it; some views are only checked for presence and are not kept.
        run {
            val copyLinkButton = ViewFinder.findChildViewById(id, view) as MaterialButton? ?: return@run
            id = R.id.btn_send
            val sendButton = ViewFinder.findChildViewById(id, view) as MaterialButton? ?: return@run
            id = R.id.ccp
            val countryCodePicker = ViewFinder.findChildViewById(id, view) as CountryCodePicker? ?: return@run
            id = R.id.card_direct_chat
            ViewFinder.findChildViewById(id, view) as MaterialCardView? ?: return@run
            id = R.id.et_message
            val messageEditText = ViewFinder.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.et_phone
            val phoneEditText = ViewFinder.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.glBottom
            ViewFinder.findChildViewById(id, view) as Guideline? ?: return@run
            id = R.id.glEnd
            ViewFinder.findChildViewById(id, view) as Guideline? ?: return@run
            id = R.id.glStart
            ViewFinder.findChildViewById(id, view) as Guideline? ?: return@run
            id = R.id.glTop
            ViewFinder.findChildViewById(id, view) as Guideline? ?: return@run
            id = R.id.iv_close
            val shareButton = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.iv_copy_paste_hint
            val copyPasteHintImage = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            // This cast is not null-checked, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            val root = view as ConstraintLayout
            id = R.id.switch_autofill
            val toggle = ViewFinder.findChildViewById(id, view) as SwitchCompatCustom? ?: return@run
            id = R.id.til_message
            ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run
            id = R.id.til_phone
            ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run
            id = R.id.tv_direct_chat_title
            ViewFinder.findChildViewById(id, view) as MaterialTextView? ?: return@run

            binding = DirectChatBinding(root, copyLinkButton, sendButton, countryCodePicker,
                messageEditText, phoneEditText, shareButton, copyPasteHintImage, toggle)

            copyPasteHintImage.setOnClickListener(PremiumDialogClickListener(this, 1))

            // Returns from onCreateView itself, because run is inline; the throw below is reached
            // only after a failed lookup.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DirectChatBinding

    fun sendWhatsAppMessage(phoneNumber: String, message: String) {
        // Without an attached context it returns silently, showing no toast.
        val pm = context?.packageManager ?: return

        val whatsApp = Intent(Intent.ACTION_VIEW)
        val wmBusiness = Intent(Intent.ACTION_VIEW)
        val intents = arrayOf<Parcelable>(wmBusiness)

        // The message is URL-encoded so characters like & cannot split the query: message a&b
        // gives text=a%26b.
        val url = "https://api.whatsapp.com/send?phone=$phoneNumber&text=${
            URLEncoder.encode(
                message,
                "UTF-8"
            )}"

        try {
            whatsApp.setPackage("com.whatsapp")
            whatsApp.data = Uri.parse(url)

            wmBusiness.setPackage("com.whatsapp.w4b")
            wmBusiness.data = Uri.parse(url)

            // WhatsApp Business is offered as an extra chooser entry
            val chooser = Intent.createChooser(
                whatsApp,
                this.getString(R.string.select_app)
            ).putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // If nothing resolves the chooser, or the context is gone by the time it is started,
            // the user gets the not-installed toast.
            if (chooser.resolveActivity(pm) != null) {
                context?.startActivity(chooser) ?: run {
                    ToastUtils.show(this.getString(R.string.whatsapp_not_installed))
                }

            } else {
                ToastUtils.show(this.getString(R.string.whatsapp_not_installed))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ToastUtils.show(this.getString(R.string.whatsapp_not_installed))
        }
    }

    fun getFullPhoneNumber(): String {
        // Concatenates the picker's code with the raw field text, with no separator or cleanup: 34
        // and 600 111 222 give 34600 111 222.
        val selectedCountryCode = binding.countryCodePicker.getSelectedCountryCode()
        return selectedCountryCode + binding.phoneEditText.getText()
    }

    /**
     * Returns an empty string when nothing is typed.
     */
    fun getMessage(): String {
        return binding.messageEditText.getText().toString()
    }

    /**
     * Both outcomes send, and the number and message are read when the callback fires, so edits
     * made in between are included.
     */
    class RetryCallback(val instance: DirectChatFragment) : ActionCallback() {
        override fun onComplete() {
            instance.sendWhatsAppMessage(instance.getFullPhoneNumber(), instance.getMessage())
        }
        override fun onError(error: ActionError) {
            instance.sendWhatsAppMessage(instance.getFullPhoneNumber(), instance.getMessage())
        }
    }

    companion object {

    }
}
