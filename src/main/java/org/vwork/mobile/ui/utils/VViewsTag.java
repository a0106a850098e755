package org.vwork.mobile.ui.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An array field bound to the views with these ids, in id order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface VViewsTag {
	/**
	 * The field's array has one slot per id. An id with no view leaves a null slot.
	 */
	int[] value();
}
