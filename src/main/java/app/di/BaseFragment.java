package app.di;

/**
 * Abstract with no body, so concrete fragments must supply every inherited interface method.
 */
public abstract class BaseFragment implements components.FragmentActions,
		dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
		dagger.hilt.internal.GeneratedComponent {
}
