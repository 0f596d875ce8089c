/*
 * Holds the one MapSerialKind instance; the class adds no state.
 */
package serialization.descriptors;

public final class MapSerialKind extends SerialKind {
    public static final MapSerialKind INSTANCE = new MapSerialKind();
}
