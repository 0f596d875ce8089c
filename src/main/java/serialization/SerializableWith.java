package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the serializer class to use for the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
    /**
     * With no class given, this names the Serializer interface itself.
     */
    Class with() default Serializer.class;
}
