package app.di;

/**
 * No body here, so each concrete receiver implements every inherited interface method.
 */
public abstract class BaseReceiver
    implements components.WorkerActions,
        viewmodel.ViewModelFactoryProvider.FactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
