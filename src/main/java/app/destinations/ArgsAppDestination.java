package app.destinations;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import androidx.core.os.BundleKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDeepLink;

import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationStyle;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * A compose-destinations destination of the app whose arguments are read into T. By default it has
 * no deep links, no named arguments and the default style, and reads its arguments from a back
 * stack entry or a saved state handle through the Bundle form of argsFrom.
 */
public interface ArgsAppDestination<T> extends DestinationSpec<T> {

	@Override
	default List<NavDeepLink> getDeepLinks() {
		return CollectionsKt.emptyList();
	}

	@Override
	default List<NamedNavArgument> getArguments() {
		return CollectionsKt.emptyList();
	}

	@Override
	default DestinationStyle getStyle() {
		return DestinationStyle.Default.INSTANCE;
	}

	@Override
	default T argsFrom(NavBackStackEntry navBackStackEntry) {
		return argsFrom(navBackStackEntry.getArguments());
	}

	@Override
	default T argsFrom(SavedStateHandle savedStateHandle) {
		List<Pair<String, Object>> values = new ArrayList<>();
		for (String key : savedStateHandle.keys()) {
			values.add(new Pair<>(key, savedStateHandle.get(key)));
		}
		@SuppressWarnings("unchecked")
		Pair<String, Object>[] pairs = values.toArray(new Pair[0]);
		return argsFrom(BundleKt.bundleOf(pairs));
	}

}
