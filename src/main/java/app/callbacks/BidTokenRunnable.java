/*
 * Defers one of three calls into a Runnable chosen by kind: kind 0 and the default branch forward
 * target and argument to static helpers, while kind 1 reads the current state from a StateObserver
 * and hands it to a StateListener.
 */
package app.callbacks;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import observers.StateListener;

import playerutil.StateObserver;

import yads.v02;
import yads.w02;

public final class BidTokenRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public BidTokenRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v02.a((v02) target, (w02) argument);
                break;
            case 1:
                // The state is read when run() executes, not when the runnable is built, so the
                // listener gets the value current at that moment.
                int state = ((StateObserver) target).getState();
                ((StateListener) argument).onStateChanged(state);
                break;
            default:
                com.applovin.impl.t2_2.y((AppLovinBidTokenCollectionListener) target, (String) argument);
                break;
        }
    }
}
