/*
 * Exposes a Kodein container together with the context and trigger that go with it.
 */
package app.di2;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public interface InstanceScope {
    Kodein getKodein();

    KodeinContext<?> getKodeinContext();

    KodeinTrigger getKodeinTrigger();
}
