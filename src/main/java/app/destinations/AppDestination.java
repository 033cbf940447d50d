package app.destinations;

import android.os.Bundle;

import java.util.List;

import m3.o_2;

import kotlin.Unit;

public interface AppDestination extends ArgsAppDestination<Unit>, bi.d_2 {

	/**
	 * Static forwards to the bi.d_2 and ArgsAppDestination defaults. They add no logic of their
	 * own.
	 */
	public final class DestinationDefaults {

		public static void restoreState(AppDestination destination, Bundle defaultInitializer) {
			// The Bundle is passed through unchanged.
			bi.d_2.a_2.a(destination, defaultInitializer);
		}

		public static List<m3.d_2> getSelectedItems(AppDestination destination) {
			return ArgsAppDestination.ArgsDestinationDefaults.getSelectedItems(destination);
		}

		public static List<o_2> getAllItems(AppDestination destination) {
			return ArgsAppDestination.ArgsDestinationDefaults.getAllItems(destination);
		}

		public static bi.b_2 getSelectionState(AppDestination destination) {
			return ArgsAppDestination.ArgsDestinationDefaults.getSelectionState(destination);
		}
	}
}
