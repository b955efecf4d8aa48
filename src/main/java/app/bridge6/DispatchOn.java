/*
 * Kept at runtime so the chosen DispatchMode can be read by reflection from annotated types or
 * from other annotations.
 */
package app.bridge6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明被标注类型的调度方式，默认为 CURRENT
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface DispatchOn {
    DispatchMode value() default DispatchMode.CURRENT;
}
