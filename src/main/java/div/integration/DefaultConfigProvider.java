/*
 * Instance provider whose get builds nothing itself and returns the result of a static call on
 * DivKitConfiguration.Builder.
 */
package div.integration;

import com.yandex.div.core.DivKitConfiguration;

import di.InstanceProvider;

public final class DefaultConfigProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return DivKitConfiguration.Builder.a();
    }
}
