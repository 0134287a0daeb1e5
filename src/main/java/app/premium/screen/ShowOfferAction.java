/*
 * Activity-taking callback that asks x_2.U for an offer from screenModel.o and passes that offer
 * with the activity to screenModel.d. When x_2.U yields null it calls screenModel.c(null), the
 * same call ClearStateAction makes.
 */
package app.premium.screen;

import Dd.I_2;

import Ed.x_2;

import Sd.l;

import Xb.G_2;

import android.app.Activity;

public final class ShowOfferAction implements l {
    public final ServerDrivenViewModel viewModel;

    @Override
    public final Object invoke(Object arg) {
        // The argument must be an Activity; anything else fails this cast with ClassCastException.
        Activity activity = (Activity) arg;
        G_2 offer = x_2.U(this.viewModel.screenModel.o);
        if (offer != null) {
            this.viewModel.screenModel.d(offer, activity);
        } else {
            this.viewModel.screenModel.c(null);
        }

        return I_2.a;
    }

    public ShowOfferAction(ServerDrivenViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
