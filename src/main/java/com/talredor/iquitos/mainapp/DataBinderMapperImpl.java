package com.talredor.iquitos.mainapp;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import binding.AudioPlayerControlViewBinding;
import binding.ChatAdBinding;
import binding.ChatBinding;
import app.binding.ChatDateBinding;
import app.binding.FramedImageBinding;
import app.binding.ImagePreviewBinding;
import binding.KeywordBinding;
import binding.OverflowModes;
import app.binding.ChatSearchResultBinding;
import app.binding.ZoomImageBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to data-binding classes; layouts it does not know return
 * null so the dependency mappers from collectDependencies can try them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LISTITEMCHAT = 1;

    private static final int LAYOUT_LISTITEMCHATAD = 2;

    private static final int LAYOUT_LISTITEMCHATMESSAGE = 3;

    private static final int LAYOUT_LISTITEMCHATMONITOREDAPP = 4;

    private static final int LAYOUT_LISTITEMKEYWORD = 5;

    private static final int LAYOUT_LISTITEMKEYWORDMESSAGE = 6;

    private static final int LAYOUT_LISTITEMSAVEDSTATUS = 7;

    private static final int LAYOUT_LISTITEMSTATUS = 8;

    private static final int LAYOUT_LISTITEMVIEWPAGERSTATUS = 9;

    private static final int LAYOUT_RECOVEREDMEDIAAUDIOPLAYERCONTROLVIEW = 10;

    /**
     * Translates an R.layout id into a small local case number for the switch below.
     * SparseIntArray.get returns 0 for a missing key, which is why no local constant is 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Each layout id must map to a distinct local constant, and that constant must have a
        // matching case below, or b() returns null for the layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_chat, LAYOUT_LISTITEMCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_chat_ad, LAYOUT_LISTITEMCHATAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_chat_message, LAYOUT_LISTITEMCHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_chat_monitored_app, LAYOUT_LISTITEMCHATMONITOREDAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_keyword, LAYOUT_LISTITEMKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_keyword_message, LAYOUT_LISTITEMKEYWORDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_saved_status, LAYOUT_LISTITEMSAVEDSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_status, LAYOUT_LISTITEMSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.list_item_view_pager_status, LAYOUT_LISTITEMVIEWPAGERSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talredor.iquitos.mainapp.R.layout.recovered_media_audio_player_control_view, LAYOUT_RECOVEREDMEDIAAUDIOPLAYERCONTROLVIEW);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Mappers for the base adapters and the core_ui module are returned here so their layouts
        // resolve too; the capacity of 2 matches the two entries added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.talredor.iquitos.core_ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(int layoutId, View view) {
        // A value of 0 means the layout is not one of this module's layouts, so the whole switch
        // is skipped and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root tag identifies which variant of the layout was inflated, so an untagged
            // view cannot be bound and fails fast.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LISTITEMCHAT: {
                    // Only the "_0" variant tag is accepted; any other tag for a known layout
                    // throws instead of falling through to null.
                    if ("layout/list_item_chat_0".equals(tag)) {
                        return new ChatBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCHATAD: {
                    if ("layout/list_item_chat_ad_0".equals(tag)) {
                        return new ChatAdBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_chat_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCHATMESSAGE: {
                    if ("layout/list_item_chat_message_0".equals(tag)) {
                        // Map the layout's views, clear their tags and request the first rebind
                        Object[] bindings = ViewDataBinding.j(view, 3, null);
                        ConstraintLayout messageLayout = (ConstraintLayout) bindings[0];
                        MaterialTextView messageText = (MaterialTextView) bindings[1];
                        MaterialTextView timeText = (MaterialTextView) bindings[2];
                        ChatDateBinding dataBinding = new ChatDateBinding(view, messageLayout, messageText, timeText);
                        // The binding is first marked fully dirty (-1, all bits set) so nothing is
                        // skipped before its tags are cleared and it is registered.
                        dataBinding.dirtyFlags = -1L;
                        // Tags are cleared so the layout tags used for lookup do not stay on the
                        // child views after binding.
                        dataBinding.messageLayout.setTag(null);
                        dataBinding.messageText.setTag(null);
                        dataBinding.timeText.setTag(null);
                        // The binding is stored on the root view under this id so it can later be
                        // fetched from the view; the same id is used in every case.
                        view.setTag(2131362199, dataBinding);
                        // The flags are reset under the binding's own lock so writes from other
                        // threads that hold it see a consistent value; 2 leaves a single bit set
                        // before the first rebind.
                        synchronized (dataBinding) {
                            dataBinding.dirtyFlags = 2L;
                        }
                        // Asks for a rebind so the views get their first values; the binding is
                        // returned only after this request.
                        dataBinding.k();
                        return dataBinding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_chat_message is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCHATMONITOREDAPP: {
                    if ("layout/list_item_chat_monitored_app_0".equals(tag)) {
                        Object viewsWithIds = OverflowModes.VIEWS_WITH_IDS;
                        // With VIEWS_WITH_IDS, the views that have ids but no bound expression are
                        // collected too; 10 slots means indices 0 to 9 are all valid.
                        Object[] bindings = ViewDataBinding.j(view, 10, OverflowModes.VIEWS_WITH_IDS);
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[6];
                        ImageView iconImage = (ImageView) bindings[7];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        TextView nameText = (TextView) bindings[1];
                        // countLayout and spacer are read but not passed to the constructor; the
                        // casts still fail if the layout's view types change.
                        LinearLayout countLayout = (LinearLayout) bindings[9];
                        Space spacer = (Space) bindings[5];
                        TextView countText = (TextView) bindings[8];
                        TextView dateText = (TextView) bindings[4];
                        TextView titleText = (TextView) bindings[2];
                        TextView contentText = (TextView) bindings[3];
                        // The constructor argument order must match the index read for each view,
                        // for example countText is bindings[8] and dateText is bindings[4].
                        OverflowModes dataBinding = new OverflowModes(view, rootLayout, nameText, countText, dateText, titleText, contentText);
                        dataBinding.dirtyFlags = -1L;
                        // Only views that carry bound expressions have their tags cleared; views
                        // with only ids keep theirs.
                        dataBinding.rootLayout.setTag(null);
                        dataBinding.nameText.setTag(null);
                        dataBinding.dateText.setTag(null);
                        dataBinding.titleText.setTag(null);
                        dataBinding.contentText.setTag(null);
                        view.setTag(2131362199, dataBinding);
                        synchronized (dataBinding) {
                            dataBinding.dirtyFlags = 2L;
                        }
                        dataBinding.k();
                        return dataBinding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_chat_monitored_app is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMKEYWORD: {
                    if ("layout/list_item_keyword_0".equals(tag)) {
                        Object viewsWithIds = KeywordBinding.VIEWS_WITH_IDS;
                        Object[] bindings = ViewDataBinding.j(view, 3, KeywordBinding.VIEWS_WITH_IDS);
                        MaterialCardView keywordCard = (MaterialCardView) bindings[0];
                        // actionIcon is bindings[2], one of the views collected through
                        // VIEWS_WITH_IDS.
                        ImageView actionIcon = (ImageView) bindings[2];
                        MaterialTextView keywordText = (MaterialTextView) bindings[1];
                        KeywordBinding dataBinding = new KeywordBinding(view, keywordCard, keywordText);
                        dataBinding.dirtyFlags = -1L;
                        dataBinding.keywordCard.setTag(null);
                        dataBinding.keywordText.setTag(null);
                        view.setTag(2131362199, dataBinding);
                        synchronized (dataBinding) {
                            dataBinding.dirtyFlags = 2L;
                        }
                        dataBinding.k();
                        return dataBinding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMKEYWORDMESSAGE: {
                    if ("layout/list_item_keyword_message_0".equals(tag)) {
                        // Four views are collected here, and all four are passed to the binding
                        // and have their tags cleared.
                        Object[] bindings = ViewDataBinding.j(view, 4, null);
                        MaterialCardView resultCard = (MaterialCardView) bindings[0];
                        MaterialTextView nameText = (MaterialTextView) bindings[1];
                        MaterialTextView messageText = (MaterialTextView) bindings[2];
                        MaterialTextView dateText = (MaterialTextView) bindings[3];
                        ChatSearchResultBinding dataBinding = new ChatSearchResultBinding(view, resultCard, nameText, messageText, dateText);
                        dataBinding.dirtyFlags = -1L;
                        dataBinding.resultCard.setTag(null);
                        dataBinding.nameText.setTag(null);
                        dataBinding.messageText.setTag(null);
                        dataBinding.dateText.setTag(null);
                        view.setTag(2131362199, dataBinding);
                        synchronized (dataBinding) {
                            // The value is 4 here, not 2; each binding class sets its own bit
                            // layout.
                            dataBinding.dirtyFlags = 4L;
                        }
                        dataBinding.k();
                        return dataBinding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_keyword_message is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSAVEDSTATUS: {
                    if ("layout/list_item_saved_status_0".equals(tag)) {
                        return new ImagePreviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_saved_status is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSTATUS: {
                    if ("layout/list_item_status_0".equals(tag)) {
                        return new FramedImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_status is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMVIEWPAGERSTATUS: {
                    if ("layout/list_item_view_pager_status_0".equals(tag)) {
                        return new ZoomImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_view_pager_status is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOVEREDMEDIAAUDIOPLAYERCONTROLVIEW: {
                    if ("layout/recovered_media_audio_player_control_view_0".equals(tag)) {
                        return new AudioPlayerControlViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for recovered_media_audio_player_control_view is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not handle layoutId.
        return null;
    }
}
