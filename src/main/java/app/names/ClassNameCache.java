package app.names;

import java.util.concurrent.ConcurrentHashMap;

import reflect.ClassRef;

import runtime.Intrinsics;

import classes.CoroutineUtils;

/**
 * Process-wide map from a class reference to its Java class name; this class only adds entries.
 */
public abstract class ClassNameCache {
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap<>();

    public static final String getClassName(ClassRef classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        ConcurrentHashMap concurrentHashMap = nameCache;
        String className = (String) concurrentHashMap.get(classRef);
        // On a miss the name is resolved and stored; concurrent misses may each resolve it, and
        // the later put overwrites.
        if (className == null) {
            className = CoroutineUtils.toJavaClass(classRef).getName();
            concurrentHashMap.put(classRef, className);
        }
        return className;
    }
}
