/*
 * Rebuilds a registrar's component list in the same order. Each component whose field a is
 * non-null gets a copy with its factory replaced by a ComponentFactoryWrapper.
 */
package app.firebase.registry;

import app.callbacks.ComponentFactoryWrapper;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ComponentMapper {
    public final List<Component<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        Component drop;
        List components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        Iterator it = components.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            String str = component.a;
            // Named components get their factory wrapped; unnamed ones are kept as they are.
            if (str != null) {
                ComponentFactoryWrapper componentFactoryWrapper = new ComponentFactoryWrapper(str, component);
                int i = component.e;
                Set set = component.g;
                // The copy takes every other field from the original, so only the factory changes.
                // The wrapper is built from the field a value and the original component.
                drop = new Component(str, component.b, component.c, component.d, i, componentFactoryWrapper, set);
            } else {
                drop = component;
            }
            arrayList.add(drop);
        }
        // Returns a new list with the same size as the input, so an empty component list yields an
        // empty list.
        return arrayList;
    }
}
