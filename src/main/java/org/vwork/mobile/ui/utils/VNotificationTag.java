package org.vwork.mobile.ui.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The notification names a screen, virtual screen or dialog receives while it lives.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VNotificationTag {
	/**
	 * RUNTIME retention lets the names be read by reflection while the app runs.
	 */
	String[] value();
}
