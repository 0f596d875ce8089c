/*
 * Two separate stateless ObjectSerialKind instances that can only be distinguished by reference.
 */
package serialization.descriptors;

public final class ObjectSerialKind extends SerialKindBase {
    public static final ObjectSerialKind INSTANCE = new ObjectSerialKind();
    public static final ObjectSerialKind INSTANCE_ALT = new ObjectSerialKind();
}
