/*
 * Declares, without implementing, the queries and drawing calls of laid-out text: overall sizes,
 * per-line and per-offset lookups, a range-to-path query and two draw calls.
 */
package r1;

import java.util.List;

import w0.h2_2;
import w0.x0_2;
import w0.x1_2;
import w0.z0_2;

/**
 * Laid-out text that can be drawn and queried by offset and line.
 */
public interface l_2 {

	public abstract float a();

	public abstract c2.i_2 b(int index);

	public abstract float c(int index);

	public abstract v0.h_2 d(int index);

	public abstract long e(int index);

	public abstract float f();

	/**
	 * Draws with a brush and an alpha value; the overload below takes a packed long color instead.
	 */
	public abstract void g(z0_2 canvas, x0_2 brush, float alpha, h2_2 shadow, c2.k_2 decoration, y0.f_2 drawStyle, int blendMode);

	public abstract float getHeight();

	public abstract float getWidth();

	public abstract int h(long position);

	public abstract int i(int index);

	public abstract int j(int index, boolean flag);

	public abstract int k();

	public abstract float l(int index);

	public abstract boolean m();

	public abstract int n(float position);

	public abstract x1_2 o(int start, int end);

	public abstract float p(int index, boolean flag);

	public abstract float q(int index);

	public abstract void r(z0_2 canvas, long color, h2_2 shadow, c2.k_2 decoration, y0.f_2 drawStyle, int blendMode);

	public abstract float s();

	public abstract int t(int index);

	public abstract c2.i_2 u(int index);

	public abstract float v(int index);

	public abstract v0.h_2 w(int index);

	public abstract List<v0.h_2> x();
}
