/*
 * Empty abstract type that joins Hilt entry points with AppConfigurer, the type BaseApplication
 * casts its component to.
 */
package app.di;

public abstract class BaseService implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AppConfigurer {
}
