package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a class reference to a type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ClassRef 	{
	
	/**
	 * The referenced class.
	 */
	Class<?> value();
	
	/**
	 * Whether null values are handled safely; true by default.
	 */
	boolean nullSafe() default true;
}
