/*
 * Provides UserManagementActivity with a Hilt activity component built on first use and a one-time
 * injection of its fields. A context-available listener added in the constructor starts the
 * injection, so it happens when the activity first gets a context. generatedComponent and
 * injectIfNeeded both call componentManager, which holds one manager created under a lock. The
 * default ViewModel factory is handed to Hilt, which builds the one returned.
 */
package es.pelrevia.rentabilibar.presentation.userManagement;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UserManagementHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the fast path in componentManager never sees a half-published manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    UserManagementHiltActivity() {
        super();
        // Without this listener nothing here would call injectIfNeeded, and the injected fields
        // would stay unset.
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
        // Double-checked locking keeps creation to a single manager while later calls avoid the
        // lock entirely.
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
        // Hilt receives the superclass factory and builds the one returned here from it.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {

        if (!injected) {
            // Set before injecting so repeated context callbacks inject the activity only once.
            injected = true;
            ((UserManagementActivityInjector) generatedComponent()).inject(
                    UnsafeCasts.<UserManagementActivity>unsafeCast(this));
        }
    }

}
