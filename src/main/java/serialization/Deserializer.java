/*
 * Reads an object from a ValueDescriptor and exposes, through getDescriptor, the SerialDescriptor
 * it works with.
 */
package serialization;

import codec.ValueDescriptor;
import serialization.descriptors.SerialDescriptor;

public interface Deserializer {

    Object deserialize(final ValueDescriptor valueDescriptor);

    SerialDescriptor getDescriptor();
}
