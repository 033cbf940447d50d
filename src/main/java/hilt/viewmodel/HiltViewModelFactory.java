/*
 * Routes ViewModel creation by class name: create() sends classes named in viewModelKeys to an
 * inner AbstractSavedStateViewModelFactory and all others to the delegate factory. For each
 * creation, the inner factory builds a fresh ViewModel component from the entry point, passing it
 * the SavedStateHandle and a new ViewModelCloseables. It then looks up a Provider by class name in
 * that component's ViewModelFactoryMap. The closeables are attached to the ViewModel, so clearing
 * the ViewModel notifies the listeners registered on its lifecycle.
 */
package hilt.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

/**
 * A ViewModelProvider.Factory that creates the ViewModels whose class names are in viewModelKeys
 * through Hilt and delegates all other ViewModels to a fallback factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Class names of the ViewModels created through Hilt.
     */
    private final Set<String> viewModelKeys;

    /**
     * Fallback factory for ViewModels that are not in viewModelKeys.
     */
    private final ViewModelProvider.Factory delegateFactory;

    /**
     * Creates the ViewModels listed in viewModelKeys from the component built by the entry point.
     */
    private final AbstractSavedStateViewModelFactory hiltFactory;

    /**
     * Supplies the key set and the component builder that createFromActivity passes to the
     * constructor.
     */
    interface ActivityDependencies {

        Set<String> getViewModelKeys();
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder getEntryPoint();
    }

    /**
     * Maps a ViewModel class name to its provider; it is read from each freshly built ViewModel
     * component.
     */
    public static interface ViewModelFactoryMap {
        Map<String, javax.inject.Provider<ViewModel>> getFactoryMap();
    }

    public HiltViewModelFactory(Set<String> viewModelKeys,
                                ViewModelProvider.Factory delegateFactory,
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder entryPoint) {
        this.viewModelKeys = viewModelKeys;
        this.delegateFactory = delegateFactory;

        this.hiltFactory = new AbstractSavedStateViewModelFactory() {
            @Override
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                // Each ViewModel gets its own closeables, closed through the ViewModel's addCloseable.
                ViewModelCloseables closeables = new ViewModelCloseables();
                javax.inject.Provider<ViewModel> provider =
                    ql.a_2.a(
                        entryPoint
                            .savedStateHandle(handle)
                            .viewModelLifecycle(closeables)
                            .build(),
                        ViewModelFactoryMap.class)
                        .getFactoryMap().get(modelClass.getName());

                // A class listed in viewModelKeys but missing from the map means the keys and the
                // bindings disagree, and failing here names that class.
                if (provider == null) {
                    throw new IllegalStateException(
                        "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of "
                            + "@HiltViewModelMap but none was found.");
                }

                ViewModel viewModel = provider.get();
                // Clearing the ViewModel runs closeAll(), which notifies every OnClearedListener
                // added to this ViewModel's closeables.
                viewModel.addCloseable(closeables::closeAll);

                return (T) viewModel;
            }
        };
    }

    public static ViewModelProvider.Factory createFromActivity(Activity activity,
                                           ViewModelProvider.Factory delegateFactory) {
        ActivityDependencies activityDependencies =
            ql.a_2.a(
                activity, ActivityDependencies.class);

        return new HiltViewModelFactory(
            activityDependencies.getViewModelKeys(),
            delegateFactory,
            activityDependencies.getEntryPoint());
    }

    /**
     * The owner and the saved state bundle are ignored, so this returns the same result as
     * createFromActivity.
     */
    public static ViewModelProvider.Factory createFromActivityState(
        Activity activity, androidx.savedstate.SavedStateRegistryOwner owner, Bundle savedInstanceState,
        ViewModelProvider.Factory delegateFactory
    ) {
        return createFromActivity(activity, delegateFactory);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Example: a class whose name is in viewModelKeys goes to hiltFactory; any other class is
        // passed unchanged to delegateFactory.
        if (viewModelKeys.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass);
        }

        return delegateFactory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        if (viewModelKeys.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass, extras);
        }

        return delegateFactory.create(modelClass, extras);
    }
}
