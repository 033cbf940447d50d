/*
 * Hooks Hilt member injection into LoginActivity. The constructor registers a listener that calls
 * inject() once the activity's context is available. inject() gets the generated component from a
 * lazily built ActivityComponentManager, casts it to LoginInjector and passes this instance in as
 * a LoginActivity. A flag limits injection to once per instance, and the default ViewModel factory
 * goes through Hilt.
 */
package es.pelrevia.rentabilibar.presentation.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltLoginActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built on first use by componentManager(); volatile so the unlocked null check never sees a
     * half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltLoginActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    protected void inject() {
        if (!injected) {
            // The flag is set first so any later call is a no-op; the cast assumes this object
            // really is a LoginActivity.
            injected = true;
            ((LoginInjector) generatedComponent()).inject((LoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
