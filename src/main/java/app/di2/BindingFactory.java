package app.di2;

/**
 * Produces the binding for a key and receiver on request.
 */
public interface BindingFactory {

    public interface BindingFactoryMarker {
    }

    Binding bindingFor(Kodein.Key key, Object receiver);
}
