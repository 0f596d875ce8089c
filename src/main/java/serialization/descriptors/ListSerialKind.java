/*
 * Holds the one ListSerialKind instance; the class adds no state.
 */
package serialization.descriptors;

public final class ListSerialKind extends SerialKind {
    public static final ListSerialKind INSTANCE = new ListSerialKind();
}
