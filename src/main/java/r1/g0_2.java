package r1;

public final class g0_2 {
	/*
	 * Packs a range that starts and ends at the given position
	 */
	public static final long a(int position) {

		// A collapsed range, whose start equals its end.
		return b(position, position);
	}

	/*
	 * Packs a range with the given start and end index
	 */
	public static final long b(int start, int end) {

		return f0_2.c(d(start, end));
	}

	/**
	 * Coerces the start and end of the packed range into [minimumValue, maximumValue].
	 * If both already lie within these bounds, the given range is returned as-is.
	 */
	public static final long c(long range, int minimumValue, int maximumValue) {

		// Each end is clamped on its own, which keeps start <= end if that held before. For
		// example, (2, 10) in [0, 5] becomes (2, 5). A negative minimum can make b throw.
		int start = cs.j_2.m(f0_2.n(range), minimumValue, maximumValue);
		int end = cs.j_2.m(f0_2.i(range), minimumValue, maximumValue);

		// The same long comes back when neither end moved.
		return (start == f0_2.n(range) && end == f0_2.i(range))
		       ? range
		       : b(start, end);
	}

	private static final long d(int start, int end) {

		// A negative end is rejected instead of being masked into a large value. For example,
		// start 1 and end 2 pack to 4294967298.
		if (start < 0) {
			String message = "start cannot be negative. [start: " + start + ", end: " + end + "]";
			throw new IllegalArgumentException(message.toString());
		}
		else if (end < 0) {
			String message = "end cannot be negative. [start: " + start + ", end: " + end + "]";
			throw new IllegalArgumentException(message.toString());
		}
		else {
			// start goes into the upper 32 bits, end into the lower 32 bits
			return ((long) start << 32) | ((long) end & 4294967295L);
		}
	}

}
