// Stand-in for the API-gateway client library (not served here): the annotation that marks a client
// interface and names its default endpoint. Written from the app's KinderParentAPIClient.
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    String endpoint() default "";
}
