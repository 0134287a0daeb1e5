/*
 * Wraps a Kodein container that is built only on first use. The context and trigger are fixed
 * values, and only binding lookups touch the lazily built instance.
 */
package app.di2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyKodein implements Kodein {
    public final Lazy kodeinLazy;

    public LazyKodein(KodeinInitializer kodeinInitializer) {
        // The wrapped instance is only created on first access.
        this.kodeinLazy = LazyKt.lazy(kodeinInitializer);
    }

    @Override
    public final Kodein getKodein() {
        return this;
    }

    @Override
    public final KodeinContext<?> getKodeinContext() {
        return DefaultKodeinContext.INSTANCE;
    }

    @Override
    public final KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public final BindingFactory getBindingFactory() {
        // The first call runs the initializer; the value it produces must be a Kodein, or this
        // cast fails.
        return ((Kodein) this.kodeinLazy.getValue()).getBindingFactory();
    }
}
