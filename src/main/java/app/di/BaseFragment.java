package app.di;

/**
 * Abstract with no body, so concrete fragments must supply every inherited interface method.
 */
public abstract class BaseFragment implements components.FragmentActions,
		dagger.hilt.android.internal.managers.a_2.a_3,
		dagger.hilt.android.internal.managers.b_2.d_2,
		app.check.InjectionMarker {
}
