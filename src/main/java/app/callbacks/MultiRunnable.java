/*
 * Defers one no-argument action on a stored target, picked by kind; four branches call static
 * helpers and kind 2 syncs a DropdownMenuDelegate with its popup.
 */
package app.callbacks;

import app.textinput.DropdownMenuDelegate;

import com.applovin.impl.e1_2;

import yads.fd0;
import yads.tk2;
import yads.zc0;

public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fd0.a((zc0) target);
                break;
            case 1:
                tk2.a((tk2) target);
                break;
            case 2: {
                // Reads whether the autocomplete popup is open, sets the checked state to match,
                // and stores the same value in lastPopupShowing.
                DropdownMenuDelegate delegate = (DropdownMenuDelegate) target;
                boolean isShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setChecked(isShowing);
                delegate.lastPopupShowing = isShowing;
                break;
            }
            case 3:
                e1_2.d((e1_2) target);
                break;
            default:
                com.vungle.ads.internal.presenter.f_2.e((com.vungle.ads.internal.presenter.f_2) target);
                break;
        }
    }
}
