/*
 * Abstract SerialKind subclass with no members, extended by StructuredSerialKind.
 */
package serialization.descriptors;

public abstract class StructuredSerialKindBase extends SerialKind {
}
