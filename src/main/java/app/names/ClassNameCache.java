/*
 * Caches the JVM class name for each Kotlin class reference in a shared concurrent map. The name
 * is computed from the Java class on first request, and the stored string is returned afterward.
 */
package app.names;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.JvmClassMappingKt;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        ConcurrentHashMap concurrentHashMap = nameCache;
        String className = (String) concurrentHashMap.get(classRef);
        if (className == null) {
            className = JvmClassMappingKt.getJavaClass(classRef).getName();
            concurrentHashMap.put(classRef, className);
        }
        return className;
    }
}
