/*
 * Gives the gift detail activity its dependency injection. A listener added in the constructor
 * calls inject once the activity has a context. inject asks a lazily built
 * ActivityComponentManager for its component and hands this activity, as MyGiftDetailActivity, to
 * that component's MyGiftDetailActivityInjector view. The same manager backs the default ViewModel
 * factory.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.check.Casts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MyGiftDetailActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked read in componentManager never sees a half-built manager from
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    MyGiftDetailActivityBase() {
        // Runs inject as soon as a context is available during creation, so injected fields are
        // set before subclass code in onCreate reads them.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MyGiftDetailActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models built through it can also take dependencies
        // from this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Dependencies are injected only once.
    protected void inject() {
        // The flag is set before the injector call, so a repeated context callback or re-entry
        // does not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((MyGiftDetailActivityInjector) generatedComponent()).injectActivity((MyGiftDetailActivity) Casts.unsafeCast(this));
        }
    }
}
