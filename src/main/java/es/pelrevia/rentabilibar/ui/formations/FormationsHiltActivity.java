/*
 * Injects FormationsActivity through its activity component the first time the activity's context
 * becomes available during onCreate, and builds that component lazily on first request.
 */
package es.pelrevia.rentabilibar.ui.formations;

import androidx.lifecycle.ViewModelProvider;
import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FormationsActivity that owns its activity component, injects it once its context is available
 * and gives its view models the component's factory.
 */
public abstract class FormationsHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    /**
     * Keeps the same instance from being injected a second time.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package, such as FormationsActivity, can call
     * it.
     */
    FormationsHiltActivity() {
        super();
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((FormationsActivityInjector) generatedComponent()).inject(UnsafeCasts.<FormationsActivity>unsafeCast(this));
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this activity's view models are built from the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
