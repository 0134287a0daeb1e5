package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talredor.iquitos.mainapp.R;

/** The header row of the recovered chats list (layout chat_header). */
public final class ChatHeaderBinding {
  public final View root;

  public ChatHeaderBinding(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  public static ChatHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ChatHeaderBinding(inflater.inflate(R.layout.chat_header, parent, attachToParent));
  }
}
