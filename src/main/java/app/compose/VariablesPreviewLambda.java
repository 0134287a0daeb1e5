/*
 * Callback that VariablesRenderer stores on its scope so the same map and content can be rendered
 * again; invoke takes the Composer and an Integer and calls render with flags from
 * ChangedFlags.update(49).
 */
package app.compose;

import androidx.compose.runtime.Composer;

import composition.ContentLambda;

import functions.DialogFunction;

import java.util.Map;

import lang.Unit;

import recompose.ChangedFlags;

public final class VariablesPreviewLambda implements DialogFunction {
    public final VariablesRenderer renderer;
    public final Map variables;
    public final ContentLambda content;

    public VariablesPreviewLambda(VariablesRenderer renderer, Map variables, ContentLambda content, int changed) {
        this.renderer = renderer;
        this.variables = variables;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked through getClass(), which throws
        // NullPointerException on null; its value never reaches the flags.
        int flags = ChangedFlags.update(49);
        this.renderer.render(this.variables, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
