package hilt.viewmodel;

import java.util.Set;

public final class ViewModelFactoryBuilderProvider implements lr.a_2 {

	/**
	 * The builder constructor is package-private; this is its public creation path.
	 */
	public static HiltViewModelFactories.ViewModelFactoryBuilder createBuilder(
		Set<String> viewModelKeys,
		vl.e_2 entryPoint) {
		return new HiltViewModelFactories.ViewModelFactoryBuilder(viewModelKeys, entryPoint);
	}
}
