/*
 * Turns a k_2 screen state and a w_2 layout into a ScreenState for ServerDrivenViewModel. invoke
 * stores the two inputs in L$0 and L$1 on a fresh instance and then runs invokeSuspend, which
 * reads them back. A non-null layout gives ScreenState.Content with the layout, a text and two
 * callbacks. A null layout gives ScreenState.Empty.
 */
package app.premium.screen;

import Dd.I_2;
import Dd.s_2;

import Jd.i_2;

import Qb.k_2;

import Sd.q_2;

import java.util.Map;

import app.style.w_2;

// Builds the UI state from the screen state and the layout state.
@Jd.e_2(c = "com.telriro.premiumhelper.serverdriven.ui.ServerDrivenViewModel$uiState$2", f = "ServerDrivenViewModel.kt", l = {}, m = "invokeSuspend")
public final class UiStateCombiner extends i_2 implements q_2 {
    public k_2 L$0;
    public w_2 L$1;
    public final ServerDrivenViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object $result) {
        // These fields are only filled by invoke, so calling invokeSuspend on an instance built
        // elsewhere sees nulls and returns Empty.
        k_2 state = this.L$0;
        w_2 layoutState = this.L$1;
        s_2.b($result);
        Cg.a_2.b_2 logger = Cg.a_2.a;
        String value = null;
        // With no layout the message shows "null" for the variables instead of dereferencing a
        // null layoutState.
        Map variables = layoutState != null ? layoutState.a : null;
        logger.a("[SERVER_DRIVEN] uiState: " + state + ", layoutState.variables: " + variables);
        if (layoutState != null) {
            k_2.c_2 loaded;
            // Text comes only from a k_2.c_2 state whose a is non-null. For example, any other k_2
            // subtype leaves loaded null, value stays null and text becomes "".
            if (state instanceof k_2.c_2) {
                loaded = (k_2.c_2) state;
            } else {
                loaded = null;
            }
            if (loaded != null) {
                Qb.a_2 data = (Qb.a_2) loaded.a;
                if (data != null) {
                    value = data.d;
                }
            }
            // Content therefore never receives a null text.
            String text = value == null ? "" : value;
            // Both callbacks are rebuilt for every combination and are bound to the same view
            // model.
            ClearStateAction onClear = new ClearStateAction(this.viewModel);
            ShowOfferAction onShowOffer = new ShowOfferAction(this.viewModel);
            return new ScreenState.Content(layoutState, text, onClear, onShowOffer);
        }
        logger.m("[SERVER_DRIVEN] layoutState is null");
        return ScreenState.Empty.INSTANCE;
    }

    public UiStateCombiner(ServerDrivenViewModel viewModel, Hd.e_2<? super UiStateCombiner> completion) {
        super(3, (Hd.e_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state, Object layoutState, Object completion) {
        UiStateCombiner combiner = new UiStateCombiner(this.viewModel, (Hd.e_2) completion);
        // A value of another type fails these casts; a null passes and is handled by the null
        // check in invokeSuspend.
        combiner.L$0 = (k_2) state;
        combiner.L$1 = (w_2) layoutState;
        return combiner.invokeSuspend(I_2.a);
    }
}
