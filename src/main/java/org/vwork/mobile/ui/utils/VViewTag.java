package org.vwork.mobile.ui.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field bound to the view with this id; clickable gives it the owner's click listener even
 * when the view is not clickable by default.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface VViewTag {
	int value();

	/**
	 * Without this flag, ViewInjector gives the listener only to views whose isClickable() is
	 * true. AdapterViews never get it.
	 */
	boolean clickable() default false;
}
