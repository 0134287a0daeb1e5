package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talredor.iquitos.mainapp.R;
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem;

/** One stored notification of a monitored app (layout item_chat): initial, title and content. */
public final class ItemChatBinding {
  public final View root;
  public final View highlight;
  public final TextView title;
  public final TextView titleText;
  public final TextView contentText;
  private MonitoredAppNotificationItem item;

  public ItemChatBinding(View root, View highlight, TextView title, TextView titleText, TextView contentText) {
    this.root = root;
    this.highlight = highlight;
    this.title = title;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  public View getRoot() {
    return root;
  }

  public MonitoredAppNotificationItem getItem() {
    return item;
  }

  public void setItem(MonitoredAppNotificationItem item) {
    this.item = item;
    titleText.setText(item == null ? null : item.getTitle());
    contentText.setText(item == null ? null : item.getContent());
  }

  public static ItemChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat, parent, attachToParent);
    return new ItemChatBinding(root, root.findViewById(R.id.highlight), root.findViewById(R.id.title),
        root.findViewById(R.id.titleText), root.findViewById(R.id.contentText));
  }
}
