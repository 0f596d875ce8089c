/*
 * Read-only Iterable over a SerialDescriptor's elements. Mode 0 yields element descriptors and any
 * other mode yields element names. Each call to iterator starts a fresh DescriptorIterator, so
 * loops over the same Iterable do not interfere.
 */
package serialization.descriptors;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorIterable implements Iterable, KMappedMarker {
    public final SerialDescriptor descriptor;
    public final int mode;

    public DescriptorIterable(SerialDescriptor serialDescriptor, int mode) {
        this.mode = mode;
        this.descriptor = serialDescriptor;
    }

    @Override
    public Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new DescriptorIterator(this.descriptor, 0);
            default:
                return new DescriptorIterator(this.descriptor, 1);
        }
    }
}
