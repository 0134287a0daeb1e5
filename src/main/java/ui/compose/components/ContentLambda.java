/*
 * Two-argument wrapper that runs a ComposableLambda with Scope.INSTANCE as receiver and 0 as its
 * flags, or calls composer.D instead.
 */
package ui.compose.components;

import Dd.Unit;

import H.Scope;

import Sd.DialogFunction;

import Y.ComposableLambda;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements DialogFunction {

    public final ComposableLambda content;

    public ContentLambda(ComposableLambda composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits decide: changed 2 passes 0 and false to composer.r, while changed 3
        // passes 1 and true.
        int changed = (Integer) obj2;
        // Runs the content unless the composer allows skipping it
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            this.content.invoke(Scope.INSTANCE, composer, 0);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
