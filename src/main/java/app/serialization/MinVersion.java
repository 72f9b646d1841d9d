/*
 * Annotation kept at runtime, carrying a single double lower version value.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MinVersion {
    double value();
}
