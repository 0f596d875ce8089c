/*
 * Declares a decoder that reads a structure's fields by descriptor and field index: primitives and
 * strings directly, nested values through the ValueDescriptor that readNested returns, and whole
 * objects through a Serializer or Deserializer that also receives the field's previous value.
 */
package codec;

import serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;


import serialization.Deserializer;
import serialization.Serializer;

public interface ValueDecoder {
  SerializersModule getSchema();

  void close();

  Object readMessage(SerialDescriptor descriptor, int index, Serializer serializer, Object previousValue);

  Object readObject(SerialDescriptor descriptor, int index, Deserializer deserializer, Object previousValue);

  ValueDescriptor readNested(SerialDescriptor descriptor, int index);

  boolean readBoolean(SerialDescriptor descriptor, int index);

  byte readByte(SerialDescriptor descriptor, int index);

  char readChar(SerialDescriptor descriptor, int index);

  double readDouble(SerialDescriptor descriptor, int index);

  float readFloat(SerialDescriptor descriptor, int index);

  int readInt(SerialDescriptor descriptor, int index);

  long readLong(SerialDescriptor descriptor, int index);

  short readShort(SerialDescriptor descriptor, int index);

  String readString(SerialDescriptor descriptor, int index);

  /**
   * Takes only the descriptor, with no field index, unlike the per-field reads.
   */
  int readSize(SerialDescriptor descriptor);

  void skipValue(SerialDescriptor descriptor);
}
