/*
 * Builds a HiltViewModelFactory for an activity or fragment: the activity or fragment and the
 * matching entry point interface are passed to ql.a_2.a, and getBuilder() on the result yields a
 * ViewModelFactoryBuilder. That builder holds the ViewModel key set and the component builder, and
 * it wraps the caller's default factory. The activity and fragment arguments are not used inside
 * the builder, so both paths produce the same kind of factory.
 */
package hilt.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

/**
 * Wraps a default ViewModelProvider.Factory in a HiltViewModelFactory for activities and fragments.
 */
public final class HiltViewModelFactories {
	public interface ActivityEntryPoint {
		HiltViewModelFactories.ViewModelFactoryBuilder getBuilder();
	}

	public interface FragmentEntryPoint {
		HiltViewModelFactories.ViewModelFactoryBuilder getBuilder();
	}

	public static final class ViewModelFactoryBuilder {
		private final Set<String> viewModelKeys;

		private final dagger.hilt.android.internal.builders.ViewModelComponentBuilder entryPoint;

		ViewModelFactoryBuilder(Set<String> viewModelKeys, dagger.hilt.android.internal.builders.ViewModelComponentBuilder entryPoint) {
			this.viewModelKeys = viewModelKeys;
			this.entryPoint = entryPoint;
		}

		/**
		 * Both createFor methods end here, so a null delegate fails checkNotNull before any
		 * factory is built.
		 */
		private ViewModelProvider.Factory wrapFactory(ViewModelProvider.Factory delegateFactory) {
			return new HiltViewModelFactory(
				viewModelKeys,
				dagger.hilt.internal.Preconditions.checkNotNull(delegateFactory),
				entryPoint);
		}

		ViewModelProvider.Factory createForActivity(
			ComponentActivity activity,
			ViewModelProvider.Factory delegateFactory) {
			return wrapFactory(delegateFactory);
		}

		ViewModelProvider.Factory createForFragment(
			Fragment fragment,
			ViewModelProvider.Factory delegateFactory) {
			return wrapFactory(delegateFactory);
		}
	}
	public static ViewModelProvider.Factory createForActivity(ComponentActivity activity,
		ViewModelProvider.Factory delegateFactory) {
		return ql.a_2.a(activity, ActivityEntryPoint.class)
			.getBuilder()
			.createForActivity(activity, delegateFactory);
	}

	public static ViewModelProvider.Factory createForFragment(Fragment fragment,
		ViewModelProvider.Factory delegateFactory) {
		return ql.a_2.a(fragment,
			FragmentEntryPoint.class)
			.getBuilder()
			.createForFragment(fragment, delegateFactory);
	}
}
