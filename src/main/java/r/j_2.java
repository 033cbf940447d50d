package r;

import w0.k2_2;

/**
 * Factory for {@link i_2} values.
 */
public final class j_2 {

	/**
	 * Creates an {@link i_2} from a width and a color wrapped in a {@link k2_2}.
	 */
	public static final i_2 a(float width, long color) {

		// Wraps the color in a new k2_2 on every call. Nothing is cached.
		return new i_2(width, new k2_2(color, null), null);
	}
}
