/*
 * Abstract SerialKind subclass with no members, extended by ContextualSerialKind.
 */
package serialization.descriptors;

public abstract class PrimitiveSerialKindBase extends SerialKind {
}
