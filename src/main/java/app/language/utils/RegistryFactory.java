/*
 * Firebase component factory that collects the AppExtensionsKt instances from the container's set
 * and wraps them in a new ComponentRegistry; INSTANCE is the shared stateless factory.
 */
package app.language.utils;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class RegistryFactory implements ComponentFactory {
    public static final RegistryFactory INSTANCE = new RegistryFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set components = componentContainer.setOf(AppExtensionsKt.class);
        return new ComponentRegistry(components);
    }
}
