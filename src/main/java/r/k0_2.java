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
	public abstract long b(long value, int source, kotlin.jvm.functions.Function1<? super v0.f_2, v0.f_2> block);

	/**
	 * Suspending variant that hands the packed value to the given block.
	 */
	public abstract Object a(long value, kotlin.jvm.functions.Function2<? super d2.u_2, ? super kotlin.coroutines.Continuation<? super d2.u_2>, ? extends Object> block, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

}
