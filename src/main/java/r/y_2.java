package r;

/**
 * Creates a {@link z_2} for the given inputs.
 */
public interface y_2 {

	public z_2 a(t.k_2 source, g0.k_2 composer, int changed);
}
