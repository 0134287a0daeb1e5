package app.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.talredor.iquitos.core_ui.SwitchCompatCustom;

/**
 * Holds the views of the direct chat bottom sheet (fragment_direct_chat); the fragment looks them
 * up itself.
 */
public final class DirectChatSheetBinding {
  public final ConstraintLayout root;
  public final MaterialButton copyLinkButton;
  public final MaterialButton sendButton;
  public final CountryCodePicker countryCodePicker;
  public final EditText messageEditText;
  public final EditText phoneEditText;
  public final ImageView shareButton;
  public final ImageView copyPasteHintImage;
  public final SwitchCompatCustom toggle;

  public DirectChatSheetBinding(ConstraintLayout root, MaterialButton copyLinkButton,
      MaterialButton sendButton, CountryCodePicker countryCodePicker, EditText messageEditText,
      EditText phoneEditText, ImageView shareButton, ImageView copyPasteHintImage,
      SwitchCompatCustom toggle) {
    this.root = root;
    this.copyLinkButton = copyLinkButton;
    this.sendButton = sendButton;
    this.countryCodePicker = countryCodePicker;
    this.messageEditText = messageEditText;
    this.phoneEditText = phoneEditText;
    this.shareButton = shareButton;
    this.copyPasteHintImage = copyPasteHintImage;
    this.toggle = toggle;
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
