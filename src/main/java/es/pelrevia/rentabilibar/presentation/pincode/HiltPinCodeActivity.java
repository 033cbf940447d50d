/*
 * Adds Hilt member injection to PinCodeActivity. The constructor's listener calls inject() when
 * the activity's context becomes available. inject() reads the generated component from a cached
 * ActivityComponentManager, casts it to PinCodeInjector and passes this object in as a
 * PinCodeActivity, guarded by a once-only flag. ViewModel creation defaults to Hilt's activity
 * factory wrapping the superclass factory.
 */
package es.pelrevia.rentabilibar.presentation.pincode;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltPinCodeActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltPinCodeActivity() {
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
        // Delegates to the manager, creating it on the first call; the returned component must
        // implement PinCodeInjector for inject() to succeed.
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
        // Hilt's factory handles Hilt view models and passes other requests to the superclass
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    protected void inject() {
        if (!injected) {
            injected = true;
            ((PinCodeInjector) generatedComponent()).inject((PinCodeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
