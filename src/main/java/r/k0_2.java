package r;

/**
 * Effect that wraps the handling of packed deltas and exposes an {@link r0.g_2} for it.
 */
public interface k0_2 {

	public abstract r0.g_2 d();

	/**
	 * b hands its packed value to the block as v0.f_2, and a hands it over as d2.u_2.
	 */
	public abstract boolean c();

	/**
	 * Passes the packed value through the given block, tagged with an int source.
	 */
	public abstract long b(long value, int source, xr.l_2<? super v0.f_2, v0.f_2> block);

	/**
	 * Suspending variant that hands the packed value to the given block.
	 */
	public abstract Object a(long value, xr.p_2<? super d2.u_2, ? super qr.d_2<? super d2.u_2>, ? extends Object> block, qr.d_2<? super mr.z_2> continuation);

}
