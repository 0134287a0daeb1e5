/*
 * Declares how a binding is produced for a given key and receiver object.
 */
package app.di2;

import org.kodein.di.Kodein;
import org.kodein.di.bindings.Binding;

public interface BindingFactory {

    public interface BindingFactoryMarker {
    }

    Binding bindingFor(Kodein.Key key, Object receiver);
}
