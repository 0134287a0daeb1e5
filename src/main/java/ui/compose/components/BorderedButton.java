/*
 * Captured call to BorderedButtonKt.BorderedButton. The constructor stores every argument, and
 * invoke, given a Composer and an Integer, replays the call with that Composer, so the button can
 * be composed again with the same inputs. The trailing changed argument of the constructor is not
 * stored.
 */
package ui.compose.components;

import C.InteractionSource;

import Dd.Unit;

import F.Indication;

import H.Arrangement;
import H.BorderStroke;

import I0.ChangedFlags;

import Sd.DialogFunction;
import Sd.ValueProvider;

import c0.ButtonLayout;

import ui.graphics.android.BaseHook;

import Y.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BorderedButton implements DialogFunction {

    public final ValueProvider onClick;

    public final boolean enabled;

    public final BaseHook baseHook;

    public final long backgroundColor;

    public final long contentColor;

    public final BorderStroke border;

    public final long disabledColor;

    public final float elevation;

    public final Modifier modifier;

    public final InteractionSource interactionSource;

    public final Indication indication;

    public final Arrangement.d_2 arrangement;

    public final ButtonLayout.PaddingValues paddingValues;

    public final ComposableLambda content;

    /**
     * The constructor takes interactionSource before indication, the reverse of the call;
     * backgroundColor, contentColor and disabledColor are all long, so misordering them would
     * still compile.
     */
    public BorderedButton(ValueProvider valueProvider, boolean enabled, BaseHook baseHook, long backgroundColor, long contentColor, BorderStroke borderStroke, long disabledColor, float elevation, Modifier modifier, InteractionSource interactionSource, Indication indication, Arrangement.d_2 arrangement, ButtonLayout.PaddingValues paddingValues, ComposableLambda composableLambda, int changed) {
        this.onClick = valueProvider;
        this.enabled = enabled;
        this.baseHook = baseHook;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.border = borderStroke;
        this.disabledColor = disabledColor;
        this.elevation = elevation;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.arrangement = arrangement;
        this.paddingValues = paddingValues;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is dereferenced right after this, so a null second argument fails here; its value
        // is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments keep the function's order, indication before the interaction source. Changed
        // flags come from ChangedFlags with 1, not from the incoming value.
        BorderedButtonKt.BorderedButton(this.onClick, this.enabled, this.baseHook, this.backgroundColor, this.contentColor, this.border, this.disabledColor, this.elevation, this.modifier, this.indication, this.interactionSource, this.arrangement, this.paddingValues, this.content, composer, ChangedFlags.updateChangedFlags(1));
        // Unit is returned to meet the two-argument function contract.
        return Unit.INSTANCE;
    }
}
