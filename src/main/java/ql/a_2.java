package ql;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Looks up a component of a given type in a component or a component holder.
 */
public final class a_2 {

	/**
	 * Returns the holder cast to the given type if it is a {@link dagger.hilt.internal.GeneratedComponent}, or repeats the lookup on the
	 * component of a {@link GeneratedComponentManager} holder. Otherwise throws an exception.
	 */
	public static <T> T a(Object componentHolder, Class<T> componentType) {

		// Nested holders are unwrapped one level per call until a dagger.hilt.internal.GeneratedComponent is found.
		if (componentHolder instanceof dagger.hilt.internal.GeneratedComponent) {
			// cast throws ClassCastException when the holder is not a componentType.
			return componentType.cast(componentHolder);
		}
		else if (componentHolder instanceof GeneratedComponentManager) {
			return a(((GeneratedComponentManager) componentHolder).generatedComponent(), componentType);
		}
		else {
			// A null holder fails here with a NullPointerException from getClass.
			throw new IllegalStateException(
				String.format(
					"Given component holder %s does not implement %s or %s", componentHolder.getClass(), dagger.hilt.internal.GeneratedComponent.class,
					GeneratedComponentManager.class
				)
			);
		}
	}
}
