/*
 * Two callback classes for ServerDrivenViewModel. When the outer one runs, it builds an inner
 * loader that calls resourceLoader.b(false, isStartLikePro), pairs it with an Ed.e_2 handler over
 * the same view model, and wraps both with screenModel in a Tb.h_2 block. That block goes to
 * nf.f_2.c together with screenModel.a and screenModel.e. Both classes share one pattern: invoke
 * calls create for a fresh instance bound to the same view model, then runs invokeSuspend on that
 * instance.
 */
package app.premium.screen;

import Dd.I_2;
import Dd.s_2;

import Jd.i_2;

import Sd.l;
import Sd.p_2;

@Jd.e_2(c = "com.telriro.premiumhelper.serverdriven.ui.ServerDrivenViewModel$uiState$1", f = "ServerDrivenViewModel.kt", l = {}, m = "invokeSuspend")
public final class UiStateCollector extends i_2 implements p_2 {
    public final ServerDrivenViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object $result) {
        s_2.b($result);
        ServerDrivenViewModel viewModel = this.viewModel;
        Tb.g_2 screenModel = viewModel.screenModel;
        // The loader gets a null completion, and every run of the outer callback builds a new one.
        UiStateInnerCollector loadAction = new UiStateInnerCollector(viewModel, null);
        Ed.e_2 handler = new Ed.e_2(viewModel, 2);
        Tb.h_2 block = new Tb.h_2(screenModel, loadAction, handler, null, null);
        // Whatever nf.f_2.c returns is dropped; this method returns I_2.a either way.
        nf.f_2.c(screenModel.a, screenModel.e, null, block, 2);
        return I_2.a;
    }

    public UiStateCollector(ServerDrivenViewModel viewModel, Hd.e_2<? super UiStateCollector> completion) {
        // The 2 handed to super matches the two arguments invoke takes; the inner loader passes 1
        // and UiStateCombiner passes 3 for the same reason.
        super(2, (Hd.e_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value argument is ignored here and in create, so every call starts from a fresh
        // instance and this one is never reused.
        return ((UiStateCollector) (Object) create(value, (Hd.e_2) completion)).invokeSuspend(I_2.a);
    }

    @Override
    public final Hd.e_2<I_2> create(Object value, Hd.e_2<?> completion) {
        return (Hd.e_2<I_2>) (Hd.e_2) new UiStateCollector(this.viewModel, (Hd.e_2) completion);
    }

    @Jd.e_2(c = "com.telriro.premiumhelper.serverdriven.ui.ServerDrivenViewModel$uiState$1$1", f = "ServerDrivenViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class UiStateInnerCollector extends i_2 implements l {
        public final ServerDrivenViewModel viewModel;

        @Override
        public final Object invokeSuspend(Object $result) {
            s_2.b($result);
            ServerDrivenViewModel viewModel = this.viewModel;
            // isStartLikePro is read when the loader runs, not when it is built, so a change made
            // in between is seen; the first argument is always false.
            return viewModel.resourceLoader.b(false, viewModel.isStartLikePro);
        }

        @Override
        public final Hd.e_2<I_2> create(Hd.e_2<?> completion) {
            return (Hd.e_2<I_2>) (Hd.e_2) new UiStateInnerCollector(this.viewModel, (Hd.e_2) completion);
        }

        public UiStateInnerCollector(ServerDrivenViewModel viewModel, Hd.e_2<? super UiStateInnerCollector> completion) {
            super(1, (Hd.e_2) completion);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke(Object completion) {
            return ((UiStateInnerCollector) (Object) create((Hd.e_2) completion)).invokeSuspend(I_2.a);
        }
    }
}
