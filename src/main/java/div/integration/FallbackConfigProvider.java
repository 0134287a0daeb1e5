/*
 * Instance provider that returns the result of a different static call on
 * DivKitConfiguration.Builder from the one DefaultConfigProvider uses.
 */
package div.integration;

import com.yandex.div.core.DivKitConfiguration;

import di.InstanceProvider;

public final class FallbackConfigProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return DivKitConfiguration.Builder.b();
    }
}
