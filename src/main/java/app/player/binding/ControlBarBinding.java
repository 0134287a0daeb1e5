/*
 * Abstract base that passes its constructor arguments unchanged to ViewBindingUtils.
 */
package app.player.binding;

import android.view.View;

import app.coroutines.ViewBindingUtils;

public abstract class ControlBarBinding extends ViewBindingUtils {

    public ControlBarBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);

    }

}
