package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.talredor.iquitos.mainapp.R;

import views.ViewFinder;

/**
 * Holds the views of the direct chat screen (activity_direct_chat).
 */
public final class DirectChatBinding {
  public final ConstraintLayout root;
  public final View bottomBar;
  public final MaterialButton copyButton;
  public final CountryCodePicker countryPicker;
  public final ImageView helpImage;
  public final EditText messageInput;
  public final EditText phoneInput;
  public final MaterialButton sendButton;
  public final MaterialToolbar toolbar;

  public DirectChatBinding(ConstraintLayout root, View bottomBar, MaterialButton copyButton,
      CountryCodePicker countryPicker, ImageView helpImage, EditText messageInput,
      EditText phoneInput, MaterialButton sendButton, MaterialToolbar toolbar) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.copyButton = copyButton;
    this.countryPicker = countryPicker;
    this.helpImage = helpImage;
    this.messageInput = messageInput;
    this.phoneInput = phoneInput;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static DirectChatBinding inflate(LayoutInflater layoutInflater) {
    View inflate = layoutInflater.inflate(R.layout.activity_direct_chat, (ViewGroup) null, false);
    int[] ids = {R.id.bottom_bar, R.id.copy_button, R.id.country_picker, R.id.help_image,
        R.id.message_input, R.id.phone_input, R.id.send_button, R.id.toolbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewFinder.findChildViewById(ids[i], inflate);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(ids[i])));
      }
    }
    return new DirectChatBinding((ConstraintLayout) inflate, views[0], (MaterialButton) views[1],
        (CountryCodePicker) views[2], (ImageView) views[3], (EditText) views[4], (EditText) views[5],
        (MaterialButton) views[6], (MaterialToolbar) views[7]);
  }
}
