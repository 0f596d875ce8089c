package serialization.descriptors;

/**
 * Base of the serial kinds (list, map, structured, primitive, object kinds): what a
 * SerialDescriptor describes. Kinds are compared by identity.
 */
public abstract class SerialKind {
}
