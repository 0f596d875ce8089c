/*
 * Declares an output for single values and field headers that can open a ValueEncoder with
 * beginGroup or beginMessage, or a further ValueSink with beginNested, so sinks and encoders nest
 * in turn with ValueEncoder.writeNested.
 */
package codec;

import serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

import serialization.Serializer;

public interface ValueSink {
  ValueEncoder beginGroup(SerialDescriptor descriptor);

  ValueEncoder beginMessage(SerialDescriptor descriptor);

  ValueSink beginNested(SerialDescriptor descriptor);

  SerializersModule getSchema();

  void close();

  void finish();

  void writeObject(Serializer serializer, Object value);

  void writeBoolean(boolean value);

  void writeByte(byte value);

  void writeChar(char value);

  void writeDouble(double value);

  /**
   * Takes a descriptor and index, while the single-value writes take neither.
   */
  void writeFieldHeader(SerialDescriptor descriptor, int index);

  void writeFloat(float value);

  void writeLong(long value);

  void writeShort(short value);

  void writeString(String value);

  void writeTag(int value);
}
