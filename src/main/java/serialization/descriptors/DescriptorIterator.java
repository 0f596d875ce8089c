/*
 * Iterator that walks a SerialDescriptor's elements from position 0 upward. It yields element
 * descriptors in mode 0 and element names in any other mode. index counts the elements still to be
 * returned, and remove always throws.
 */
package serialization.descriptors;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorIterator implements Iterator, KMappedMarker {
    public final SerialDescriptor descriptor;
    public int index;
    public final int mode;

    public DescriptorIterator(SerialDescriptor serialDescriptor, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.descriptor = serialDescriptor;
            // index starts at the element count and counts down the remaining elements. Both
            // constructor paths set the same values.
            this.index = serialDescriptor.getElementsCount();
            return;
        }
        this.descriptor = serialDescriptor;
        this.index = serialDescriptor.getElementsCount();
    }

    @Override
    public boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Iteration ends when no elements remain, so a descriptor with zero elements
                // yields nothing.
                return this.index > 0;
            default:
                return this.index > 0;
        }
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 0:
                SerialDescriptor serialDescriptor = this.descriptor;
                // The position is the count minus the remaining elements. For example, with 3
                // elements index goes 3, 2, 1, giving positions 0, 1, 2. The count is read again
                // on each call.
                int elementsCount = serialDescriptor.getElementsCount() - this.index;
                this.index--;
                return serialDescriptor.getElementDescriptor(elementsCount);
            default:
                SerialDescriptor serialDescriptor2 = this.descriptor;
                int elementsCount2 = serialDescriptor2.getElementsCount() - this.index;
                this.index--;
                return serialDescriptor2.getElementName(elementsCount2);
        }
    }

    @Override
    public void remove() {
        switch (this.mode) {
            case 0:
                // Both modes reject removal, because the iterator only reads the descriptor.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
