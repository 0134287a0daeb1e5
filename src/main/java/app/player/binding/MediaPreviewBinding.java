package app.player.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the media preview screen: the pager and its delete, save and share buttons.
 */
public final class MediaPreviewBinding {
    public final ConstraintLayout root;
    public final ImageView secretButton;
    public final ImageView actionButton;
    public final ImageView shareButton;
    public final View spacerView;
    public final ViewPager2 pager;

    public MediaPreviewBinding(ConstraintLayout root, ImageView secretButton, ImageView actionButton,
                               ImageView shareButton, View spacerView, ViewPager2 pager) {
        this.root = root;
        this.secretButton = secretButton;
        this.actionButton = actionButton;
        this.shareButton = shareButton;
        this.spacerView = spacerView;
        this.pager = pager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
