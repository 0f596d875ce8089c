/*
 * Declares a value source with typed getters, hasNext and reset, a readValue that takes a
 * Deserializer, and beginStruct and withDescriptor, which open a ValueDecoder or another
 * ValueDescriptor for a SerialDescriptor.
 */
package codec;

import serialization.descriptors.SerialDescriptor;

import serialization.Deserializer;

public interface ValueDescriptor {
  ValueDecoder beginStruct(SerialDescriptor descriptor);

  int indexOf(SerialDescriptor descriptor);

  void reset();

  ValueDescriptor withDescriptor(SerialDescriptor descriptor);

  boolean getBoolean();

  byte getByte();

  char getChar();

  double getDouble();

  float getFloat();

  int getInt();

  long getLong();

  short getShort();

  String getString();

  boolean hasNext();

  Object readValue(Deserializer deserializer);
}
