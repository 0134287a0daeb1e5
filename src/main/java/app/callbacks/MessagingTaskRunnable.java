/*
 * Runnable with three modes chosen by kind. Kind 0 hands a pa0 to cl.d. Kind 1 completes a
 * TaskCompletionSource with the value of FirebaseMessaging.a(). Any higher kind passes a Context
 * to m3_2.b.
 */
package app.callbacks;

import android.content.Context;

import com.applovin.impl.m3_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import yads.cl;
import yads.pa0;

public final class MessagingTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MessagingTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                ((cl) obj2).d((pa0) obj);
                return;
            case 1:
                TaskCompletionSource source = (TaskCompletionSource) obj;
                com.google.firebase.messaging.a_2 instance = FirebaseMessaging.l;
                FirebaseMessaging messaging = (FirebaseMessaging) obj2;
                // getClass throws NullPointerException when the messaging object is null, before
                // a() is attempted.
                messaging.getClass();
                // An exception from a() is stored on the source instead of escaping run. This way
                // the Task's listeners receive the failure and the executing thread does not.
                try {
                    source.setResult(messaging.a());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            default:
                m3_2.b((m3_2) obj2, (Context) obj);
                return;
        }
    }
}
