/*
 * The public methods a to h each delegate one-to-one to the private methods i to p. i adds a span
 * to non-empty text, copying it into a SpannableString first when it is not already Spannable. j
 * finds a line index by scanning the layout's lines in order. k decides a boolean from a style and
 * a flag. l to p each map a style value to a small int by comparing it with its companion's
 * constants in a fixed order; null and unmatched values give 0.
 */
package r1;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Text helpers: span setup, line lookup and mapping of style values to int flags.
 */
public final class b_2 {

	public static final CharSequence a(CharSequence text) {

		return i(text);
	}

	public static final int b(s1.l0_2 layout, int offset) {

		return j(layout, offset);
	}

	public static final boolean c(h0_2 style, boolean enabled) {

		return k(style, enabled);
	}

	public static final int d(c2.j_2 value) {

		return l(value);
	}

	public static final int e(c2.f_2.b_2 value) {

		return m(value);
	}

	public static final int f(c2.e_2 value) {

		return n(value);
	}

	public static final int g(c2.f_2.c_2 value) {

		return o(value);
	}

	public static final int h(c2.f_2.d_2 value) {

		return p(value);
	}

	private static final CharSequence i(CharSequence text) {

		// Empty text is returned as is; without this check the span below would get start and end
		// of -1.
		if (text.length() == 0) {
			return text;
		}

		Spannable spannable;
		if (text instanceof Spannable) {
			spannable = (Spannable) text;
		}
		else {
			spannable = new SpannableString(text);
		}

		// Attach a u1.c_2 span at the last index
		a2.d_2.t(spannable, new u1.c_2(), spannable.length() - 1, spannable.length() - 1);
		return spannable;
	}

	private static final int j(s1.l0_2 layout, int offset) {

		final int numLines = layout.k();

		// Returns the first line whose layout.j value is greater than offset. Example: with j(0)=5
		// and j(1)=10, offset 7 gives 1, while offset 12 matches no line and falls through.
		for (int index = 0; index < numLines; ++index) {
			if (layout.j(index) > offset) {
				return index;
			}
		}

		// No line passed the test, so the line count is returned, one past the last valid index.
		return layout.k();
	}

	private static final boolean k(h0_2 style, boolean enabled) {

		boolean result = false;
		// True only when enabled is set, style.s() equals neither d2.s_2.e(0) nor d2.r_2.b.a(),
		// style.B() is non-null, and B()'s m() value matches neither companion.f() nor
		// companion.c(); any other case gives false.
		if (enabled
			&& !d2.r_2.e(style.s(), d2.s_2.e(0))
			&& !d2.r_2.e(style.s(), d2.r_2.b.a())
			&& style.B() != null) {
			c2.j_2 first = style.B();
			c2.j_2.a_2 companion = c2.j_2.b;
			int matchFirst = companion.f();
			if (first == null || !c2.j_2.j(first.m(), matchFirst)) {
				c2.j_2 second = style.B();
				int matchSecond = companion.c();
				if (second == null || !c2.j_2.j(second.m(), matchSecond)) {
					result = true;
				}
			}
		}

		return result;
	}

	private static final int l(c2.j_2 value) {

		c2.j_2.a_2 companion = c2.j_2.b;
		int matchThree = companion.d();
		int flags = 0;
		// Checked in order: companion d gives 3, e gives 4, a gives 2, b gives 1. A match on f, a
		// null value or no match gives 0.
		if (value != null && c2.j_2.j(value.m(), matchThree)) {
			flags = 3;
		}
		else {
			int matchFour = companion.e();
			if (value != null && c2.j_2.j(value.m(), matchFour)) {
				flags = 4;
			}
			else {
				int matchTwo = companion.a();
				if (value != null && c2.j_2.j(value.m(), matchTwo)) {
					flags = 2;
				}
				else {
					int matchNone = companion.f();
					if (value == null || !c2.j_2.j(value.m(), matchNone)) {
						int matchOne = companion.b();
						if (value != null && c2.j_2.j(value.m(), matchOne)) {
							flags = 1;
						}
					}
				}
			}
		}
		return flags;
	}

	private static final int m(c2.f_2.b_2 value) {

		c2.f_2.b_2.a_2 companion = c2.f_2.b_2.b;
		int matchNone = companion.c();
		int flags = 0;
		// A match on companion c, a null value or no match gives 0; otherwise b gives 1 and a
		// gives 2.
		if (value == null || !c2.f_2.b_2.g(value.j(), matchNone)) {
			int matchOne = companion.b();
			if (value != null && c2.f_2.b_2.g(value.j(), matchOne)) {
				flags = 1;
			}
			else {
				int matchTwo = companion.a();
				if (value != null && c2.f_2.b_2.g(value.j(), matchTwo)) {
					flags = 2;
				}
			}
		}
		return flags;
	}

	private static final int n(c2.e_2 value) {

		c2.e_2.a_2 companion = c2.e_2.b;
		int matchFirst = companion.a();
		int flags = 0;
		// A match on companion a gives 1 up to API 32 and 3 above; every other value, including
		// null, gives 0.
		if (value != null && c2.e_2.f(value.i(), matchFirst)) {
			flags = Build.VERSION.SDK_INT <= 32 ? 1 : 3;
		}
		else {
			int matchSecond = companion.b();
			if (value != null) {
				c2.e_2.f(value.i(), matchSecond);
			}
		}
		return flags;
	}

	private static final int o(c2.f_2.c_2 value) {

		c2.f_2.c_2.a_2 companion = c2.f_2.c_2.b;
		int matchNone = companion.a();
		int flags = 0;
		// A match on companion a or a null value gives 0; otherwise b gives 1, c gives 2 and d
		// gives 3.
		if (value == null || !c2.f_2.c_2.h(value.k(), matchNone)) {
			int matchOne = companion.b();
			if (value != null && c2.f_2.c_2.h(value.k(), matchOne)) {
				flags = 1;
			}
			else {
				int matchTwo = companion.c();
				if (value != null && c2.f_2.c_2.h(value.k(), matchTwo)) {
					flags = 2;
				}
				else {
					int matchThree = companion.d();
					if (value != null && c2.f_2.c_2.h(value.k(), matchThree)) {
						flags = 3;
					}
				}
			}
		}
		return flags;
	}

	private static final int p(c2.f_2.d_2 value) {

		c2.f_2.d_2.a_2 companion = c2.f_2.d_2.b;
		int matchNone = companion.a();
		int flags = 0;
		// Only a match on companion b gives 1; a match on a, a null value or anything else gives
		// 0.
		if (value == null || !c2.f_2.d_2.f(value.i(), matchNone)) {
			int matchOne = companion.b();
			if (value != null && c2.f_2.d_2.f(value.i(), matchOne)) {
				flags = 1;
			}
		}
		return flags;
	}

}
