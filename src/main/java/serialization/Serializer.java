/*
 * Extends Deserializer with writing a value into a ValueSink.
 */
package serialization;

import codec.ValueSink;

public interface Serializer extends Deserializer {

    void serialize(ValueSink valueSink, Object value);
}
