/*
 * Gives SplashActivity a lazily built Hilt activity component and injects the activity's fields
 * once. The constructor registers a context-available listener, so injection runs as soon as the
 * activity first has a context. Both generatedComponent and injectIfNeeded go through
 * componentManager, which creates the manager at most once. The default ViewModel factory is
 * handed to Hilt so view models can come from its bindings.
 */
package es.pelrevia.rentabilibar.presentation.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SplashHiltActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager published under the lock is seen by threads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    SplashHiltActivity() {
        super();
        // Registered here so injection is tied to the context becoming available rather than to a
        // later lifecycle method.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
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
        // Passes the framework's default factory to Hilt, which wraps it when building the
        // activity's factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {

        if (!injected) {
            // The flag is set before injecting, so a repeated context callback or a re-entrant
            // call skips injection.
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject(
                    UnsafeCasts.<SplashActivity>unsafeCast(this));
        }
    }

}
