/*
 * Defers one of three calls as a Runnable, chosen by the type code. Type 0 calls e() on an ek2,
 * type 1 hands a communicator message to MessagingServiceImpl.d, and any other type passes the
 * e2_2 target to e2_2.a.
 */
package app.callbacks;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;

import io.appmetrica.analytics.impl.e2_2;

import yads.ek2;

public final class MessageDispatcher implements Runnable {
    public final int type;
    public final Object target;

    public MessageDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ek2) this.target).e();
                return;
            case 1:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                return;
            default:
                e2_2.a((e2_2) this.target);
                return;
        }
    }
}
