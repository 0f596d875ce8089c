/*
 * Four distinct stateless StructuredSerialKind instances. With no fields of their own, they can
 * only be distinguished by reference.
 */
package serialization.descriptors;

public final class StructuredSerialKind extends StructuredSerialKindBase {
    public static final StructuredSerialKind INSTANCE_A = new StructuredSerialKind();
    public static final StructuredSerialKind INSTANCE_B = new StructuredSerialKind();
    public static final StructuredSerialKind INSTANCE_C = new StructuredSerialKind();
    public static final StructuredSerialKind INSTANCE_D = new StructuredSerialKind();
}
