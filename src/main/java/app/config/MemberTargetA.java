/*
 * Marker annotation allowed on parameters, methods and fields, with default CLASS retention.
 */
package app.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberTargetA {
}
