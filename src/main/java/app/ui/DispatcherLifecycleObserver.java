/*
 * Forwards every lifecycle event of an observed owner to BackPressedHost.handleStateChange, along
 * with the stored dispatcher and host.
 */
package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class DispatcherLifecycleObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final BackPressedHost host;

    public DispatcherLifecycleObserver(BackPressedHost backPressedHost, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
        this.host = backPressedHost;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The dispatcher comes first and the host second, which is the reverse of the
        // constructor's parameter order.
        BackPressedHost.handleStateChange(this.dispatcher, this.host, lifecycleOwner, event);
    }
}
