package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.talredor.iquitos.mainapp.R;
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage;
import com.talredor.iquitos.warm.data.models.WAChat;

import java.util.List;

/** One row of the recovered chats list (layout recovered_chat_item): initial, chat name and last message. */
public final class RecoveredChatItemBinding {
  public final View root;
  public final MaterialCardView cardView;
  public final TextView initialView;
  public final TextView nameView;
  public final TextView lastMessageView;
  private WAChat chat;
  private List<WAChatMessage> chatMessages;

  public RecoveredChatItemBinding(View root, MaterialCardView cardView, TextView initialView,
      TextView nameView, TextView lastMessageView) {
    this.root = root;
    this.cardView = cardView;
    this.initialView = initialView;
    this.nameView = nameView;
    this.lastMessageView = lastMessageView;
  }

  public View getRoot() {
    return root;
  }

  public WAChat getChat() {
    return chat;
  }

  public void setChat(WAChat chat) {
    this.chat = chat;
    nameView.setText(chat == null ? null : chat.getName());
  }

  public List<WAChatMessage> getChatMessages() {
    return chatMessages;
  }

  public void setChatMessages(List<WAChatMessage> chatMessages) {
    this.chatMessages = chatMessages;
    lastMessageView.setText(chatMessages == null || chatMessages.isEmpty() ? null
        : chatMessages.get(chatMessages.size() - 1).getText());
  }

  public static RecoveredChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recovered_chat_item, parent, attachToParent);
    return new RecoveredChatItemBinding(root, root.findViewById(R.id.cardView),
        root.findViewById(R.id.initialView), root.findViewById(R.id.nameView),
        root.findViewById(R.id.lastMessageView));
  }
}
