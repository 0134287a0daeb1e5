/*
 * No-argument Sd.a_2 callback that calls screenModel.c(null) on the held view model and returns
 * I_2.a; UiStateCombiner builds one per Content state.
 */
package app.premium.screen;

import Dd.I_2;

public final class ClearStateAction implements Sd.a_2 {
    public final ServerDrivenViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.screenModel.c(null);
        return I_2.a;
    }

    public ClearStateAction(ServerDrivenViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
