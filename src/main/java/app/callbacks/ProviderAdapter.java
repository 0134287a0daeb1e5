/*
 * Adapter over one untyped source whose meaning depends on the interface used: an mx0 config for
 * a_6, a Long for a, and an engine state for invoke. A method whose cast does not match the stored
 * source throws ClassCastException.
 */
package app.callbacks;

import engine.EngineState;

import mediacore.PlayerObserver;

import mediautil.ListenerRegistry;

import yads.ik1;
import yads.mx0;
import yads.vk1;
import yads.wk1;

public final class ProviderAdapter implements vk1, com.applovin.impl.s3_2.b_2, ListenerRegistry.Event {
    public final Object source;

    @Override
    public int a_6(Object o) {

        mx0 config = (mx0) this.source;
        ik1 item = (ik1) o;
        return wk1.a(config, item);
    }

    @Override
    public Object a(Object o) {
        Long value = (Long) this.source;
        Long other = (Long) o;

        return com.applovin.impl.u3_2.c(value, other);

    }

    public ProviderAdapter(Object source) {
        this.source = source;
    }

    @Override
    public void invoke(Object o) {
        PlayerObserver observer = (PlayerObserver) o;
        observer.onStateChanged(((EngineState) this.source).current.state);

    }
}
