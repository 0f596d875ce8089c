/*
 * Holds one map whose kind each constructor picks: a plain HashMap, a ConcurrentHashMap for use
 * across threads, or a read-only copy taken from another registry.
 */
package app.language.utils;

import com.bumptech.glide.g_2;

import mapping.CornerMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry {

    public final Map map;

    public ComponentRegistry(Set components) {
        this.map = new HashMap() ;
        new HashMap();

        for (Object component : components) {
            CornerMapper.checkElement(component);
            throw null;
        }
    }
    public ComponentRegistry() {
        this.map = new ConcurrentHashMap();
    }
    public ComponentRegistry(g_2 registry) {
        // Copying before wrapping means later changes to the source map do not show through this
        // registry's view.
        this.map = Collections.unmodifiableMap(new HashMap(registry.a));
    }
}
