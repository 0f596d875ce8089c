/*
 * Nine distinct instances of one primitive serial kind. The class declares no fields or methods of
 * its own, so the constants can only be told apart by reference, and each one must be used through
 * its own static field.
 */
package serialization.descriptors;

public final class ContextualSerialKind extends PrimitiveSerialKindBase {
    public static final ContextualSerialKind INSTANCE_A = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_B = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_C = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_D = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_E = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_F = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_G = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_H = new ContextualSerialKind();
    public static final ContextualSerialKind INSTANCE_I = new ContextualSerialKind();
}
