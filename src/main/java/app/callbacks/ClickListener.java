/*
 * Click listener that dispatches on a fixed kind. Kind 0 passes the target, the u90 argument and
 * the view to n0_2.a. Any other kind opens the delete dialog of a recovered-media fragment for the
 * stored media item.
 */
package app.callbacks;

import android.view.View;

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment;
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem;

import yads.u90;

public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                yads.n0_2.a((yads.n0_2) this.target, (u90) this.argument, view);
                break;
            default:
                RecoveredMediasFragment recoveredMediasFragment = (RecoveredMediasFragment) this.target;
                // When the fragment target is null the click is skipped, so it does nothing
                // instead of throwing.
                if (recoveredMediasFragment != null) {
                    recoveredMediasFragment.showDeleteDialog((WAMediaItem) this.argument);
                    break;
                }
                break;
        }
    }


}
