/*
 * Annotation kept at runtime, holding an adapter class and a nullSafe flag that defaults to true.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterOverride {
    Class<?> value();
    boolean nullSafe() default true;
}
