package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talredor.iquitos.mainapp.R;
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage;

import app.coroutines.ViewBindingUtils;

/** The data binding of one keyword hit (layout chat_search_result): sender, message and time. */
public abstract class ChatSearchResultBindingBase extends ViewBindingUtils {
    public final MaterialCardView cardView;
    public final MaterialTextView nameTextView;
    public final MaterialTextView messageTextView;
    public final MaterialTextView timeTextView;
    protected WAChatMessage message;
    protected String highlightedText;

    protected ChatSearchResultBindingBase(View root, MaterialCardView cardView, MaterialTextView nameTextView,
            MaterialTextView messageTextView, MaterialTextView timeTextView) {
        super(root, 0, null);
        this.cardView = cardView;
        this.nameTextView = nameTextView;
        this.messageTextView = messageTextView;
        this.timeTextView = timeTextView;
    }

    public abstract void setMessage(WAChatMessage message);

    public abstract void setHighlightedText(String highlightedText);

    public static ChatSearchResultBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_search_result, parent, attachToParent);
        return new ChatSearchResultBinding(root, root.findViewById(R.id.cardView),
                root.findViewById(R.id.nameTextView), root.findViewById(R.id.messageTextView),
                root.findViewById(R.id.timeTextView));
    }
}
