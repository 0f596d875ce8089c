/*
 * Abstract SerialKind subclass with no members, extended by ObjectSerialKind.
 */
package serialization.descriptors;

public abstract class SerialKindBase extends SerialKind {
}
