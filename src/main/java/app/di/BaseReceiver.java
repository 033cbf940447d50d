/*
 * Empty abstract type that combines Hilt's ViewModelComponent with its view-model factories entry
 * point.
 */
package app.di;

public abstract class BaseReceiver
    implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
