/*
 * Continuation frame for PHSplashActivity.C: it keeps a long, an object and the resumed result
 * between calls, and invokeSuspend re-enters C with the activity and itself after setting the sign
 * bit of label.
 */
package app.splash;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import coroutines.ContinuationFrame;
import coroutines.DebugInfo;

@DebugInfo(c = "com.telriro.premiumhelper.ui.splash.PHSplashActivity", f = "PHSplashActivity.kt", l = {98, 101, 110}, m = "waitForInitComplete")
public final class WaitForInitContinuation extends ContinuationFrame {
    public long J$0;
    public com.telriro.premiumhelper.util.b_2 L$0;
    public Object result;
    public int label;
    public final PHSplashActivity this$0;

    public WaitForInitContinuation(PHSplashActivity activity, ContinuationFrame completion) {
        super(completion);
        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever C returns is handed back unchanged to the caller of invokeSuspend.
        return PHSplashActivity.C(this.this$0, this);
    }
}
