/*
 * Describes a serializable type: its name, kind, nullability and inline flag, plus element names,
 * descriptors, annotations and optional flags read by index. DescriptorIterator relies on
 * getElementsCount, getElementName and getElementDescriptor.
 */
package serialization.descriptors;

import java.util.List;

public interface SerialDescriptor {
    List getAnnotations();

    List getElementAnnotations(int i);

    SerialDescriptor getElementDescriptor(int i);

    int getElementIndex(String str);

    String getElementName(int i);

    int getElementsCount();

    SerialKind getKind();

    String getSerialName();

    boolean isElementOptional(int i);

    boolean isInline();

    boolean isNullable();
}
