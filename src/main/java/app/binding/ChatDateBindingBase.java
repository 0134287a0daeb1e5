package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.talredor.iquitos.mainapp.R;
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage;

import app.coroutines.ViewBindingUtils;

/** The data binding of one chat message row (layout chat_date): the message text and its time. */
public abstract class ChatDateBindingBase extends ViewBindingUtils {
    public final ConstraintLayout layout;
    public final MaterialTextView textView;
    public final MaterialTextView timeTextView;
    protected WAChatMessage message;

    protected ChatDateBindingBase(View root, ConstraintLayout layout, MaterialTextView textView,
            MaterialTextView timeTextView) {
        super(root, 0, null);
        this.layout = layout;
        this.textView = textView;
        this.timeTextView = timeTextView;
    }

    public abstract void setMessage(WAChatMessage message);

    public static ChatDateBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_date, parent, attachToParent);
        ChatDateBinding binding = new ChatDateBinding(root, root.findViewById(R.id.messageLayout),
                root.findViewById(R.id.messageText), root.findViewById(R.id.timeText));
        binding.setDirtyFlags(2L);
        binding.requestRebind();
        return binding;
    }
}
