/*
 * Annotation kept at runtime, with separate serialize and deserialize switches that both default
 * to true.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationFlags {
    boolean deserialize() default true;
    boolean serialize() default true;
}
