/*
 * Continuation frame that lets FullscreenAdLoader.waitForAd resume after suspending: invokeSuspend
 * stores the resumed value in result, raises the sign bit of label, and calls waitForAd again with
 * this frame as its continuation.
 */
package app.ads;

import adunits.AdPayload;

import coroutines.ContinuationFrame;
import coroutines.DebugInfo;

@DebugInfo(c = "com.telriro.ads.fullscreen.FullscreenAdProvider", f = "FullscreenAdProvider.kt", l = 31, m = "waitForFullscreenAd$premium_helper_5_2_1_regularRelease")
public final class WaitForFullscreenAdContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final FullscreenAdLoader<Object, AdPayload> this$0;

    public WaitForFullscreenAdContinuation(FullscreenAdLoader loader, ContinuationFrame completion) {
        super(completion);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label turns negative while its
        // lower bits keep whatever state they held.
        this.label |= Integer.MIN_VALUE;
        // The long argument is passed as 0L on re-entry, so the frame itself is all that carries
        // the call's context.
        return this.this$0.waitForAd(0L, this);
    }
}
