/*
 * Iterable over a descriptor's element names. Each call to iterator() starts a fresh
 * ArrayIterator, so loops can repeat on their own.
 */
package app.types;

import descriptors.NamedDescriptor;

import markers.MappedMarker;

import java.util.Iterator;

public final class ArrayIterable implements Iterable<String>, MappedMarker {
    public final NamedDescriptor array;

    public ArrayIterable(NamedDescriptor array) {
        this.array = array;
    }

    @Override
    public final Iterator<String> iterator() {
        NamedDescriptor array = this.array;
        return new ArrayIterator(array);
    }
}
