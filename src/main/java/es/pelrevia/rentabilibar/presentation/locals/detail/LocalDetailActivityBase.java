/*
 * Holds the dependency-injection component for the local detail screen and injects
 * LocalDetailActivity into it. The constructor adds a context-available listener that calls
 * inject(). inject() casts generatedComponent() to LocalDetailActivityInjector, and
 * generatedComponent() obtains the manager from getComponentManager(), which creates it on the
 * first call. The ViewModel factory is the superclass factory wrapped by
 * DefaultViewModelFactories.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.check.Casts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LocalDetailActivityBase extends app.ui.common.BaseActivity implements app.check.ObjectProvider {
    /**
     * Null until getComponentManager first runs; volatile for the check made without the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Per-instance guard: once it is true, inject() does nothing.
     */
    private boolean injected = false;

    LocalDetailActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Only one thread reaches this line for each activity, because the null check
                    // repeats inside the lock.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocalDetailActivityInjector) generatedComponent())
                    .inject((LocalDetailActivity) Casts.unsafeCast(this));
        }
    }
}
