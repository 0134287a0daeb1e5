/*
 * Returns a value by kind: an ImageView from the splash activity, the keyword chats built for a
 * WatcherKeywordRepositoryImpl, or a one-element list of a TrackChoice.Spec. A this$0 of the wrong
 * type for the kind throws ClassCastException.
 */
package app.splash;

import android.widget.ImageView;

import collections.ListFactory;

import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepositoryImpl;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import functions.ValueProvider;

import tracks.TrackChoice;

public final class ViewSupplier implements ValueProvider {
    public final int kind;
    public final Object this$0;

    public ViewSupplier(Object obj, int kind) {
        this.kind = kind;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ImageView) ((PHSplashActivity) this.this$0).findViewById(2131362794);
            case 1:
                // Delegates to the repository's static builder, passing the held instance as its
                // argument.
                return WatcherKeywordRepositoryImpl.buildKeywordChats((WatcherKeywordRepositoryImpl) this.this$0);
            default:
                return ListFactory.single((TrackChoice.Spec) this.this$0);
        }
    }
}
