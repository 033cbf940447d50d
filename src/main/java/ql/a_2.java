package ql;

import app.check.b_2;

/**
 * Looks up a component of a given type in a component or a component holder.
 */
public final class a_2 {

	/**
	 * Returns the holder cast to the given type if it is a {@link zl.a_2}, or repeats the lookup on the
	 * component of a {@link b_2} holder. Otherwise throws an exception.
	 */
	public static <T> T a(Object componentHolder, Class<T> componentType) {

		// Nested holders are unwrapped one level per call until a zl.a_2 is found.
		if (componentHolder instanceof zl.a_2) {
			// cast throws ClassCastException when the holder is not a componentType.
			return componentType.cast(componentHolder);
		}
		else if (componentHolder instanceof b_2) {
			return a(((b_2) componentHolder).X6(), componentType);
		}
		else {
			// A null holder fails here with a NullPointerException from getClass.
			throw new IllegalStateException(
				String.format(
					"Given component holder %s does not implement %s or %s", componentHolder.getClass(), zl.a_2.class,
					b_2.class
				)
			);
		}
	}
}
