/*
 * Declares the write side that mirrors ValueDecoder: values go in by descriptor and field index,
 * whole objects through a Serializer, nested structures through the ValueSink from writeNested,
 * and flush takes the descriptor being written.
 */
package codec;

import serialization.descriptors.SerialDescriptor;


import serialization.Serializer;

public interface ValueEncoder {
  boolean isEmpty(SerialDescriptor descriptor);

  void writeGroup(SerialDescriptor descriptor, int index, Serializer serializer, Object value);

  void writeMessage(SerialDescriptor descriptor, int index, Serializer serializer, Object value);

  ValueSink writeNested(SerialDescriptor descriptor, int index);

  void flush(SerialDescriptor descriptor);

  void writeBoolean(SerialDescriptor descriptor, int index, boolean value);

  void writeByte(SerialDescriptor descriptor, int index, byte value);

  void writeChar(SerialDescriptor descriptor, int index, char value);

  void writeDouble(SerialDescriptor descriptor, int index, double value);

  void writeFloat(SerialDescriptor descriptor, int index, float value);

  /**
   * Takes index and value before the descriptor, unlike the other writes, so callers must keep
   * this argument order.
   */
  void writeIntPair(int index, int value, SerialDescriptor descriptor);

  void writeLong(SerialDescriptor descriptor, int index, long value);

  void writeShort(SerialDescriptor descriptor, int index, short value);

  /**
   * Same index, value, descriptor order as writeIntPair.
   */
  void writeString(int index, String value, SerialDescriptor descriptor);
}
