/*
 * Lets code outside hilt.viewmodel reach the package-private ViewModelFactoryBuilder constructor,
 * returning a new builder on each call.
 */
package hilt.viewmodel;

import java.util.Set;

public final class ViewModelFactoryBuilderProvider {

	public static HiltViewModelFactories.ViewModelFactoryBuilder createBuilder(
		Set<String> viewModelKeys,
		dagger.hilt.android.internal.builders.ViewModelComponentBuilder entryPoint) {
		return new HiltViewModelFactories.ViewModelFactoryBuilder(viewModelKeys, entryPoint);
	}
}
