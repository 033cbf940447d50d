/*
 * Gives the in-progress issues activity its dependency injection. The constructor adds a
 * context-available listener that calls inject. inject looks up the component through a lazily
 * built ActivityComponentManager and injects this activity, cast to IssuesInProgressActivity,
 * through IssuesInProgressActivityInjector. getDefaultViewModelProviderFactory also draws on that
 * manager, keeping view models and fields on one component.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.progress;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.check.Casts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class IssuesInProgressActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile pairs with the double-checked lock in componentManager so a manager created on one
     * thread is fully visible on others.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    IssuesInProgressActivityBase() {
        // Injection waits for the context callback because the component cannot be resolved before
        // the activity has a context.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                IssuesInProgressActivityBase.this.inject();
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
                // Re-checked under the lock so concurrent first calls create exactly one manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Dependencies are injected only once.
    protected void inject() {
        // Set before the injector call, so a second trigger, such as a repeated context callback,
        // leaves existing fields untouched.
        if (!this.injected) {
            this.injected = true;
            ((IssuesInProgressActivityInjector) generatedComponent()).injectActivity((IssuesInProgressActivity) Casts.unsafeCast(this));
        }
    }
}
