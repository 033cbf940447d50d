/*
 * Immutable value of two packed longs and an int, labelled width, height and
 * placeholderVerticalAlign in toString. Equality compares a and b through d2.r_2.e and c through
 * u_2.i; hashCode combines the matching hash helpers.
 */
package r1;

/**
 * Width, height and vertical alignment of a placeholder.
 */
public final class t_2 {

	private long a;
	private long b;
	private int  c;

	/**
	 * Argument order is width, height, alignment, but the accessors are named differently: a()
	 * returns b, b() returns c and c() returns a.
	 */
	public t_2(long a, long b, int c) {

		this.a = a;
		this.b = b;
		this.c = c;
	}

	/**
	 * Returns the height.
	 */
	public final long a() {

		return b;
	}

	/**
	 * Returns the vertical alignment.
	 */
	public final int b() {

		return c;
	}

	/**
	 * Returns the width.
	 */
	public final long c() {

		return a;
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {return true;}
		if (!(o instanceof t_2)) {return false;}

		t_2 that = (t_2) o;

		if (!d2.r_2.e(a, that.a)) {return false;}
		if (!d2.r_2.e(b, that.b)) {return false;}
		if (!u_2.i(c, that.c)) {return false;}

		return true;
	}

	@Override
	public int hashCode() {

		// Each field is folded in with factor 31 in the same order equals compares them, so equal
		// values hash equally.
		int result = d2.r_2.i(a);
		result = 31 * result + d2.r_2.i(b);
		result = 31 * result + u_2.j(c);

		return result;
	}

	@Override
	public String toString() {

		return "Placeholder(width=" + d2.r_2.j(a) + ", height=" + d2.r_2
			.j(b) + ", placeholderVerticalAlign=" + u_2.k(c) + ")";
	}
}
