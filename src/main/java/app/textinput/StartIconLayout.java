/*
 * Horizontal row, placed at the start edge of a TextInputLayout, that holds a checkable start icon
 * followed by a prefix text view. The constructor reads the icon's tint, drawable, description,
 * size and scale type from the styled attributes, then the prefix text's appearance, color and
 * content. Afterwards, the row is visible only while the icon or the prefix is shown. Changes to
 * the icon go through setStartIconDrawable and setStartIconVisible, which recompute the prefix
 * padding from the edit text's paddings and then update visibility. onMeasure repeats the padding
 * step on every measure pass, and getOffsetWidth reports how much horizontal space the row takes
 * in front of the text.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import resources.ResourceUtils;
import tint.TintModeUtils;
import widget.TintTypedArray;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout{

    /**
     * Owning text field; its context builds the views, and its edit text supplies the paddings
     * used for the prefix.
     */
    public final TextInputLayout textInputLayout;

    public final CheckableImageButton startIconView;
    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;

    public final AppCompatTextView prefixTextView;
    public CharSequence prefixText;
    /**
     * When true, updateVisibility hides the prefix even if prefixText is set.
     */
    public boolean suppressText;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // The row starts hidden; updateVisibility decides later whether it shows.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131558493, this, false);

        prefixTextView = new AppCompatTextView(getContext());

        // In right-to-left layouts, the icon's end margin is set to zero.
        if (ResourceUtils.isRtl(getContext())) {
            ViewGroup.MarginLayoutParams startIconParams = (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams();
            startIconParams.setMarginEnd(0);
        }

        // Clear the start icon's click and long-click listeners.
        View.OnLongClickListener icon = this.startIconLongClickListener;
        startIconView.setOnClickListener(null);
        ResourceDecoder.setIconListener(startIconView,  icon);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        ResourceDecoder.setIconListener(startIconView,null);

        // The tint list and tint mode are read before the drawable because setStartIconDrawable
        // applies them right away.
        TypedArray typedArray = attributes.mWrapped;
        if (typedArray.hasValue(69)) {
            startIconTintList = ResourceUtils.getColorStateList(getContext(), attributes, 69);
        }
        if (typedArray.hasValue(70)) {
            startIconTintMode = TintModeUtils.parseTintMode(typedArray.getInt(70, -1), null);
        }

        if (typedArray.hasValue(66)) {
            // The content description and checkable flag are read only when a drawable attribute
            // is present; without one, the icon keeps its defaults and stays hidden.
            setStartIconDrawable(attributes.getDrawable(66));

            if (typedArray.hasValue(65)) {
                CharSequence contentDescription = typedArray.getText(65);
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }

            startIconView.setCheckable(typedArray.getBoolean(64, true));
        }

        // The size falls back to a dimension resource when the attribute is absent. A negative
        // result is rejected with an exception.
        int size = typedArray.getDimensionPixelSize(67, getResources().getDimensionPixelSize(2131166245));
        if (size < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }

        // startIconMinSize starts at 0, so a size of 0 leaves the icon's minimum width and height
        // untouched.
        if (size != startIconMinSize) {
            startIconMinSize = size;
            startIconView.setMinimumWidth(size);
            startIconView.setMinimumHeight(size);
        }

        if (typedArray.hasValue(68)) {
            startIconScaleType = ResourceDecoder.toScaleType(typedArray.getInt(68, -1));
            startIconView.setScaleType(startIconScaleType);
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        prefixTextView.setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);

        prefixTextView.setTextAppearance(typedArray.getResourceId(60, 0));

        if (typedArray.hasValue(61)) {
            prefixTextView.setTextColor(attributes.getColorStateList(61));
        }

        // An empty prefix is stored as null, so updateVisibility treats it the same as no prefix
        // and hides the prefix view.
        CharSequence prefixText = typedArray.getText(59);
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        // Runs before the children are added, so the row starts visible only if the icon or a
        // prefix is already shown.
        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Width in pixels taken up before the text: the icon's measured width plus its end margin when
     * visible, plus this row's start padding and the prefix's start padding. For example, a 48 px
     * icon with margin 0, row padding 16 and prefix padding 0 gives 64.
     */
    public final int getOffsetWidth() {
        int width = 0;
        if (startIconView.getVisibility() == VISIBLE) {
            width += startIconView.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
        }

        return width + getPaddingStart() + prefixTextView.getPaddingStart();
    }

    /**
     * A non-null drawable applies the tint and shows the icon. A null drawable hides the icon and
     * clears its listeners and content description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            ResourceDecoder.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            ResourceDecoder.applyIconTintStates(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = this.startIconLongClickListener;
            startIconView.setOnClickListener(null);
            ResourceDecoder.setIconListener(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            ResourceDecoder.setIconListener(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    /**
     * Acts only when the visibility actually changes, and then refreshes the prefix padding and
     * the row's visibility.
     */
    public final void setStartIconVisible(boolean visible) {
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Matches the prefix's vertical padding to the edit text's compound padding. Nothing happens
     * while the layout has no edit text.
     */
    public final void updatePrefixPadding() {
        EditText editText = textInputLayout.editText;
        if (editText == null) {
            return;
        }

        // With the icon visible the prefix gets no start padding; otherwise it takes the edit
        // text's start padding, so the prefix lines up where the text would begin.
        int originalPadding = startIconView.getVisibility() == VISIBLE ? 0 : editText.getPaddingStart();
        int start = editText.getCompoundPaddingTop();
        int res = getContext().getResources().getDimensionPixelSize(2131165940);
        int end = editText.getCompoundPaddingBottom();

        prefixTextView.setPaddingRelative(originalPadding, start, res, end);
    }

    /**
     * The prefix shows only with non-null text and suppressText false. The row shows when either
     * the icon or the prefix is visible.
     */
    public final void updateVisibility() {
        int prefixVisibility = prefixText != null && !suppressText ? VISIBLE : GONE;
        setVisibility(startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixVisibility);
        textInputLayout.q();
    }

    /**
     * The padding is recomputed after each measure pass because it depends on the edit text's
     * current paddings.
     */
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        updatePrefixPadding();
    }
}
