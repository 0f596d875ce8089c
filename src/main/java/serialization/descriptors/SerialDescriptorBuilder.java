/*
 * Collects element definitions for a descriptor in parallel lists, with one entry per element at
 * the same index: name, descriptor, annotations and optional flag. addElement registers each name
 * once, recording an empty annotation list and false for optional. A repeated name throws
 * IllegalArgumentException before any list changes, so the lists stay aligned.
 */
package serialization.descriptors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class SerialDescriptorBuilder {
    public List annotations = EmptyList.INSTANCE;
    public final ArrayList elementAnnotations;
    public final ArrayList elementDescriptors;
    public final HashSet elementNameSet;
    public final ArrayList elementNames;
    public final ArrayList elementOptional;

    public SerialDescriptorBuilder(String s) {
        // The serial name is checked for null here but is not kept by the builder.
        Intrinsics.checkNotNullParameter(s, "serialName");
        this.elementNames = new ArrayList();
        this.elementNameSet = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptional = new ArrayList();
    }

    public static void addElement(SerialDescriptorBuilder serialDescriptorBuilder, String str, SerialDescriptor serialDescriptor) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Calling getClass makes a null builder fail with NullPointerException before any other
        // work.
        serialDescriptorBuilder.getClass();
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        // HashSet.add returns false for a name already present. For example, adding "id" twice
        // fails on the second call and leaves all lists as they were after the first.
        if (serialDescriptorBuilder.elementNameSet.add(str)) {
            serialDescriptorBuilder.elementNames.add(str);
            serialDescriptorBuilder.elementDescriptors.add(serialDescriptor);
            serialDescriptorBuilder.elementAnnotations.add(emptyList);
            serialDescriptorBuilder.elementOptional.add(false);
            return;
        }
        throw new IllegalArgumentException(("Element with name '" + str + "' is already registered").toString());
    }
}
