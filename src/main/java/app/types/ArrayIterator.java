/*
 * Walks the names by counting the remaining elements down from elementsCount, which is read once
 * at construction; removal is refused.
 */
package app.types;

import descriptors.BaseDescriptor;
import descriptors.NamedDescriptor;

import markers.MappedMarker;

import java.util.Iterator;

// Yields the descriptor's element names from first to last
public final class ArrayIterator implements Iterator, MappedMarker {
    public final NamedDescriptor array;
    public int remaining;

    public ArrayIterator(NamedDescriptor array) {
        this.array = array;
        int size = array.elementsCount;
        this.remaining = size;
    }

    @Override
    public final boolean hasNext() {
        int remaining = this.remaining;
        return remaining > 0;
    }

    @Override
    public final Object next() {
        BaseDescriptor descriptor = this.array;
        // The index is elementsCount minus remaining before the decrement: with 3 elements,
        // remaining goes 3, 2, 1 and gives indexes 0, 1, 2. next does not call hasNext itself, so
        // callers must.
        int i = this.remaining;
        this.remaining = i - 1;
        int index = descriptor.elementsCount - i;
        return descriptor.names[index];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
