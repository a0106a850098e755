package org.vwork.mobile.ui.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout a screen, dialog or list item inflates; -1 when the class has none of its own.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VLayoutTag {
	/**
	 * A layout resource id. getLayoutId returns the first one it finds, starting at the class
	 * itself and going up.
	 */
	int value();

	boolean initParent() default false;
}
