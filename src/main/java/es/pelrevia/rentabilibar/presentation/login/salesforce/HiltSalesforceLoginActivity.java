/*
 * Connects Hilt member injection to SalesforceLoginActivity on top of BaseSalesforceActivity. The
 * constructor registers a context-available listener, so inject() runs when the activity first
 * gets its context. inject() obtains the generated component from an ActivityComponentManager that
 * is created once and cached, casts it to SalesforceLoginInjector and injects this object, guarded
 * by a once-only flag.
 */
package es.pelrevia.rentabilibar.presentation.login.salesforce;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseSalesforceActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltSalesforceLoginActivity extends BaseSalesforceActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltSalesforceLoginActivity() {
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
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so Hilt view models come from
        // the component and other classes fall back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: only the first thread to find the field still null under the
            // lock creates the manager, so createComponentManager() runs at most once.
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


    protected void inject() {
        if (!injected) {
            injected = true;
            ((SalesforceLoginInjector) generatedComponent()).inject((SalesforceLoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
