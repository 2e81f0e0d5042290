// Stands for kotlinx.serialization.Serializable(with = ...) on Java classes, whose raw serializer classes the real annotation refuses.
package ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface k_2 {
    Class<?> with();
}
