package org.vwork.mobile.ui.utils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.vwork.mobile.ui.VAdapterBinder;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;

/**
 * Binds the @VViewTag and @VViewsTag fields of an owner's class chain to the views of a root,
 * gives them the owner's click listener and lets VAdapterBinder wire list and pager views.
 */
public final class ViewInjector {
	private ViewInjector() {
	}

	/**
	 * The value of the first @VLayoutTag up the class chain, -1 when there is none.
	 */
	public static int getLayoutId(Class<?> type) {
		// Walks up to Object, so a subclass's own tag wins over its base's.
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			VLayoutTag tag = c.getAnnotation(VLayoutTag.class);
			if (tag != null) {
				return tag.value();
			}
		}
		return -1;
	}

	/**
	 * A listener that calls the owner's onClick when it implements a click delegate, else null.
	 */
	public static View.OnClickListener clickListener(final Object owner) {
		final Method onClick;
		try {
			// getMethod sees only public methods, declared or inherited. A non-public onClick
			// counts as absent.
			onClick = owner.getClass().getMethod("onClick", View.class);
		} catch (NoSuchMethodException e) {
			return null;
		}
		// A screen that overrides the bases' onClick handles its views' clicks, as one that
		// implements a click delegate does.
		if (!(owner instanceof ViewClickDelegate) && onClick.getDeclaringClass().getName().startsWith("org.vwork.")) {
			return null;
		}
		// Lets invoke reach a public onClick declared on a non-public class, such as an anonymous
		// or package-private screen.
		onClick.setAccessible(true);
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					onClick.invoke(owner, v);
				} catch (InvocationTargetException e) {
					// Unwraps the reflection wrapper, so the handler's own exception surfaces,
					// still unchecked.
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}

	/**
	 * Inflates the activity's layout again and binds its fields anew (after a configuration change).
	 */
	public static void inject(Object owner) {
		// Owners that are not activities fail this cast.
		Activity activity = (Activity) owner;
		activity.setContentView(getLayoutId(owner.getClass()));
		inject(owner, activity.getWindow().getDecorView(), clickListener(owner));
	}

	public static void inject(Object owner, View root, View.OnClickListener clickListener) {
		// Fields of base classes are bound as well as the subclass's. The walk stops at Object and
		// at framework classes.
		for (Class<?> c = owner.getClass(); c != Object.class && !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				VViewTag tag = field.getAnnotation(VViewTag.class);
				VViewsTag tags = field.getAnnotation(VViewsTag.class);
				// A field carrying both tags is bound by @VViewTag only.
				if (tag != null) {
					set(owner, field, bind(owner, root.findViewById(tag.value()), tag.clickable(), clickListener));
				} else if (tags != null) {
					// The array takes the field's component type, so a TextView[] field gets a
					// TextView[]. A view of another type fails in Array.set.
					Object views = Array.newInstance(field.getType().getComponentType(), tags.value().length);
					for (int i = 0; i < tags.value().length; i++) {
						// Array items never get the forced clickable flag. They get the listener
						// only when the view is clickable itself.
						Array.set(views, i, bind(owner, root.findViewById(tags.value()[i]), false, clickListener));
					}
					set(owner, field, views);
				}
			}
		}
	}

	private static View bind(Object owner, View view, boolean clickable, View.OnClickListener clickListener) {
		// An id with no view leaves the field null and skips all binding.
		if (view == null) {
			return null;
		}
		// AdapterViews refuse click listeners; their rows are handled by the adapter.
		if (clickListener != null && (clickable || view.isClickable()) && !(view instanceof AdapterView)) {
			view.setOnClickListener(clickListener);
		}
		// Every found view goes to VAdapterBinder, whether or not it got a listener.
		VAdapterBinder.bind(owner, view);
		return view;
	}

	private static void set(Object owner, Field field, Object value) {
		try {
			// Needed so that private and protected tagged fields can be written.
			field.setAccessible(true);
			field.set(owner, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
