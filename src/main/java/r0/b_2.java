/*
 * Defines three position calculators and keeps fixed preset instances of them in the nested holder
 * a_2. The two-axis type b_2 combines two packed longs with a q_2. c_2 works on one axis with int
 * sizes, and b_3 is the one-axis form that also takes a q_2. The static block builds all fifteen
 * presets from factors of -1, 0 and 1. The accessor names do not follow field order: for example,
 * o() returns the (-1, -1) preset, e() returns (0, 0) and c() returns (1, 1).
 */
package r0;

import d2.q_2;

/**
 * Computes a packed position from two packed sizes and a {@link q_2}.
 */
public interface b_2 {

	public abstract long a(long size, long space, q_2 direction);

	public static final class a_2 {

		static final a_2 a = new a_2();

		private static final b_2 b;

		private static final b_2 c;

		private static final b_2 d;

		private static final b_2 e;

		private static final b_2 f;

		private static final b_2 g;

		private static final b_2 h;

		private static final b_2 i;

		private static final b_2 j;

		private static final c_2 k;

		private static final c_2 l;

		private static final c_2 m;

		private static final b_3 n;

		private static final b_3 o;

		private static final b_3 p;

		private a_2() {
		}

		public final c_2 a() {
			return m;
		}

		public final b_2 b() {
			return i;
		}

		public final b_2 c() {
			return j;
		}

		public final b_2 d() {
			return h;
		}

		public final b_2 e() {
			return f;
		}

		public final b_2 f() {
			return g;
		}

		public final b_3 g() {
			return o;
		}

		public final b_2 h() {
			return e;
		}

		public final c_2 i() {
			return l;
		}

		public final b_3 j() {
			return p;
		}

		public final b_3 k() {
			return n;
		}

		public final c_2 l() {
			return k;
		}

		public final b_2 m() {
			return c;
		}

		public final b_2 n() {
			return d;
		}

		public final b_2 o() {
			return b;
		}

		static {
			// The nine two-axis presets cover every pair of factors from -1, 0 and 1, with the
			// first factor varying fastest and the second factor increasing from -1 to 1 in steps
			// of three.
			b = new r0.c_2(-1.0F, -1.0F);
			c = new r0.c_2(0.0F, -1.0F);
			d = new r0.c_2(1.0F, -1.0F);
			e = new r0.c_2(-1.0F, 0.0F);
			f = new r0.c_2(0.0F, 0.0F);
			g = new r0.c_2(1.0F, 0.0F);
			h = new r0.c_2(-1.0F, 1.0F);
			i = new r0.c_2(0.0F, 1.0F);
			j = new r0.c_2(1.0F, 1.0F);
			// The one-axis c_2 presets come from r0.c_2.b_2 and the q_2-aware b_3 presets from
			// r0.c_2.a_2, each with one factor of -1, 0 or 1.
			k = new r0.c_2.b_2(-1.0F);
			l = new r0.c_2.b_2(0.0F);
			m = new r0.c_2.b_2(1.0F);
			n = new r0.c_2.a_2(-1.0F);
			o = new r0.c_2.a_2(0.0F);
			p = new r0.c_2.a_2(1.0F);
		}
	}

	public static interface b_3 {

		/**
		 * Computes a position along one axis that depends on the {@link q_2}.
		 */
		public abstract int a(int size, int space, q_2 direction);
	}

	public static interface c_2 {

		/**
		 * Computes a position along one axis.
		 */
		public abstract int a(int size, int space);
	}

	/**
	 * Shared holder, so callers reach the presets as b_2.a.
	 */
	a_2 a = a_2.a;
}
