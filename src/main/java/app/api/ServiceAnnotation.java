/*
 * Runtime-retained annotation for types that names the ServiceType a class belongs to, so it can
 * be read through reflection.
 */
package app.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ServiceAnnotation {
   ServiceType service();
}
