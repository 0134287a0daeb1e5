/*
 * Turns one of four deferred actions into a Runnable, chosen by the type code. These are
 * forwarding an argument to a target, delivering a payload to a receiver, running a task under a
 * thread configuration, and recording a false flag.
 */
package app.callbacks;

import android.os.StrictMode;

import config.FlagRecorder;

import dispatch.Payload;
import dispatch.Receiver;

import threads.ThreadConfig;

import yads.ek2;
import yads.vw2;

public final class DelegatedRunner implements Runnable {
    public final Object target;
    public final Object argument;
    public final int type;

    public DelegatedRunner(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ek2) this.target).b((vw2) this.argument);
                return;
            case 1:
                ((Receiver) this.target).receive((Payload) this.argument);
                return;
            case 2:
                // The priority and StrictMode policy are set on whichever thread calls run(),
                // before the wrapped task runs. They are not restored afterwards.
                ThreadConfig config = (ThreadConfig) this.target;
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            // Any type above 2 lands here and records the argument string with Boolean.FALSE.
            default:
                FlagRecorder recorder = (FlagRecorder) this.target;
                Boolean bool = Boolean.FALSE;
                recorder.record((String) this.argument, bool);
                return;
        }
    }
}
