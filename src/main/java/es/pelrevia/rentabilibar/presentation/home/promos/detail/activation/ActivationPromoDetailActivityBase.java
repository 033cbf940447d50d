/*
 * Injects dependencies into the activation promo detail activity through Hilt. The constructor
 * adds a context-available listener, so inject() runs during creation. inject() gets the component
 * from a lazily created ActivityComponentManager, casts it to ActivationPromoDetailInjector, and
 * passes itself in as an ActivationPromoDetailActivity. The manager is created once and reused.
 * generatedComponent() and the ViewModel factory both read through that same manager, and a flag
 * keeps injection to one run.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import app.check.Casts;
import app.check.ObjectProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ActivationPromoDetailActivityBase extends BaseActivity implements ObjectProvider {

    /**
     * Null until componentManager() first runs. Being volatile, it is read safely by the unlocked
     * check in that method.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Private lock object used only for creating the manager, so outside code cannot synchronize
     * on it.
     */
    private final Object lock = new Object();
    private boolean injected = false;

    ActivationPromoDetailActivityBase() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Only callers that saw null take the lock. The inner null check means a second thread
            // waiting here reuses the manager the first thread built.
            synchronized (lock) {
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
        // Hilt's activity factory wraps the superclass default, so ViewModels obtained through the
        // default provider go through Hilt.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    protected void inject() {
        if (!injected) {
            // Marked first, so a second listener call or a direct call makes no second injection.
            injected = true;
            final ActivationPromoDetailInjector promoDetailInjector = (ActivationPromoDetailInjector) generatedComponent();
            promoDetailInjector.injectActivationPromoDetail((ActivationPromoDetailActivity) Casts.unsafeCast(this));
        }
    }
}
