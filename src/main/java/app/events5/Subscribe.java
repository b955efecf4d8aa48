/*
 * Runtime-retained class marker that EventBus.registerIfAnnotated checks by reflection before
 * registering an object.
 */
package app.events5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
}
