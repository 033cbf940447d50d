/*
 * Picks a magnifier implementation. a_2.a() throws UnsupportedOperationException when c0_2.c(0, 1,
 * null) is false, and otherwise returns t0_2.b on exactly API 28 and c1_2.b on any other level.
 * The shared holder is exposed as the constant a.
 */
package r;

import android.os.Build;
import android.view.View;

public interface n0_2 {

	public abstract boolean a();

	public abstract m0_2 b(d0_2 style, View view, d2.d_2 density, float zoom);

	public static final class a_2 {

		static final a_2 a = new a_2();

		private a_2() {
		}

		public final n0_2 a() {

			if (!c0_2.c(0, 1, null)) {
				String message = "Magnifier is only supported on API level 28 and higher.";
				throw new UnsupportedOperationException(message);
			}
			// API 28 uses t0_2, later levels use c1_2
			return (Build.VERSION.SDK_INT == 28) ? t0_2.b : c1_2.b;
		}
	}

	a_2 a = a_2.a;
}
