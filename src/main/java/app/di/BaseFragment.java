/*
 * Abstract, bodiless type that combines Hilt's activity-retained component interfaces and entry
 * points but extends no fragment class; subclasses supply their methods.
 */
package app.di;

public abstract class BaseFragment implements dagger.hilt.android.components.ActivityRetainedComponent,
		dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
		dagger.hilt.internal.GeneratedComponent {
}
