/*
 * Describes the serial form of a JSON object as a map from strings to JSON elements, reported
 * under the JsonObject serial name. w_2 returns the shared instance b as its descriptor, so
 * structure queries come from a built map descriptor while the name identifies JsonObject.
 */
package h9;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.jvm.internal.Intrinsics;

// Descriptor that delegates every query to the map descriptor, reporting its own serial name.
public final class v_2 implements SerialDescriptor {
    public static final v_2 b = new v_2();
    public static final String c;
    /**
     * Descriptor of a String-to-JsonElement map, built in the constructor of each instance. Every
     * method except getSerialName forwards to it.
     */
    public final SerialDescriptor a;

    static {
        // Returned by getSerialName in place of the map descriptor's own name.
        c = "kotlinx.serialization.json.JsonObject";
    }

    public v_2() {
        StringSerializer marker = StringSerializer.INSTANCE;
        this.a = BuiltinSerializersKt.MapSerializer(marker, JsonElementSerializer.INSTANCE).getDescriptor();
    }

    @Override
    public final boolean isNullable() {
        return a.isNullable();
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return a.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        return a.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return a.getElementName(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return a.getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return a.getElementDescriptor(i);
    }

    @Override
    public final List getAnnotations() {
        return a.getAnnotations();
    }

    @Override
    public final SerialKind getKind() {
        return a.getKind();
    }

    @Override
    public final String getSerialName() {
        return c;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return a.isElementOptional(i);
    }

    @Override
    public final boolean isInline() {
        return a.isInline();
    }
}
