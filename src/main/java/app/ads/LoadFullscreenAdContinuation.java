/*
 * Continuation frame that lets FullscreenAdLoader.loadAd resume after suspending: invokeSuspend
 * stores the resumed value in result, raises the sign bit of label, and calls loadAd again with
 * this frame as its continuation.
 */
package app.ads;

import adunits.AdPayload;

import coroutines.ContinuationFrame;
import coroutines.DebugInfo;

@DebugInfo(c = "com.telriro.ads.fullscreen.FullscreenAdProvider", f = "FullscreenAdProvider.kt", l = 64, m = "loadFullscreenAd")
public final class LoadFullscreenAdContinuation extends ContinuationFrame {
    public FullscreenAdLoader L$0;
    public Object result;
    public int label;
    public final FullscreenAdLoader<Object, AdPayload> this$0;

    public LoadFullscreenAdContinuation(FullscreenAdLoader loader, ContinuationFrame completion) {
        super(completion);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label turns negative while its
        // lower bits keep whatever state they held.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null here, so this re-entry hands loadAd nothing but
        // this frame.
        return this.this$0.loadAd(null, null, null, this);
    }
}
