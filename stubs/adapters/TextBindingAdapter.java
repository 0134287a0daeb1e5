// Stand-in for the DataBinding adapters' TextViewBindingAdapter.setText (androidx.databinding is not served).
package adapters;

import android.widget.TextView;

public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
