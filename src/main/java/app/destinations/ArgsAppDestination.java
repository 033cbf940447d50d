package app.destinations;

import java.util.List;

import m3.o_2;

public interface ArgsAppDestination<T> extends bi.a_2<T> {

	/**
	 * Each method passes the destination unchanged to the matching bi.a_2.a_3 helper.
	 */
	final class ArgsDestinationDefaults {
		public static <T> List<m3.d_2> getSelectedItems(ArgsAppDestination<T> destination) {
			return bi.a_2.a_3.a(destination);
		}

		public static <T> List<o_2> getAllItems(ArgsAppDestination<T> destination) {
			return bi.a_2.a_3.b(destination);
		}

		public static <T> bi.b_2 getSelectionState(ArgsAppDestination<T> destination) {
			return bi.a_2.a_3.c(destination);
		}
	}

}
