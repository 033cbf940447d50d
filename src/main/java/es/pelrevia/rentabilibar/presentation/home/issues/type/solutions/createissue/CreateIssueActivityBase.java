/*
 * Gives the create issue activity its dependency injection. A listener added at construction calls
 * inject once a context exists. inject takes the component from a lazily created
 * ActivityComponentManager and injects this activity, cast to CreateIssueActivity, through
 * CreateIssueActivityInjector. That setup fills its dialog helper and presenter. The default
 * ViewModel factory is wrapped using the same manager.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.check.Casts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CreateIssueActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first null check in componentManager only ever sees a fully
     * built manager or null.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    CreateIssueActivityBase() {
        // Deferring injection to the context callback lets the component be looked up, which needs
        // a context, before onCreate code reads the injected fields.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CreateIssueActivityBase.this.inject();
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
                // Checked again inside the lock, so when two threads race on first use only one
                // manager is created.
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
        // One-shot guard: the flag flips before injecting, so any later call returns without
        // touching the fields again.
        if (!this.injected) {
            this.injected = true;
            ((CreateIssueActivityInjector) generatedComponent()).injectActivity((CreateIssueActivity) Casts.unsafeCast(this));
        }
    }
}
