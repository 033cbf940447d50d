package es.pelrevia.rentabilibar.presentation.login.salesforce;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseSalesforceActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Same lazy-manager injection setup as the other screens, but over BaseSalesforceActivity; the
 * concrete class must be SalesforceLoginActivity.
 */
public abstract class HiltSalesforceLoginActivity extends BaseSalesforceActivity implements zl.c_2 {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The listener is added before any context exists, so injection happens when the context first
     * becomes available.
     */
    HiltSalesforceLoginActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(
                new d.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                }
        );
    }

    @Override
    public final Object X6() {
        return componentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wl.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock so only one manager is ever created and stored.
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


    /**
     * Guarded by the flag so repeated context callbacks inject only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SalesforceLoginInjector) X6()).inject((SalesforceLoginActivity) zl.e_2.a(this));
        }
    }

}
