/*
 * Gives the news list filter activity its dependency injection. A listener added at construction
 * calls inject when a context becomes available. inject resolves the component through a lazily
 * built ActivityComponentManager and injects this activity, cast to NewsListFilterActivity,
 * through NewsListFilterActivityInjector. getDefaultViewModelProviderFactory wraps the inherited
 * factory using that same manager.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.check.Casts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NewsListFilterActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, pairing with the lock below, so a manager published by one thread is seen fully
     * built by the rest.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    NewsListFilterActivityBase() {
        // Injection is deferred to the context callback, since the component lookup needs a
        // context that does not exist yet in the constructor.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                NewsListFilterActivityBase.this.inject();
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
                // The inner check keeps two threads that both saw null from each building a
                // manager.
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
        // Flag set before the injector call, so injection happens once even if inject is reached
        // again.
        if (!this.injected) {
            this.injected = true;
            ((NewsListFilterActivityInjector) generatedComponent()).injectActivity((NewsListFilterActivity) Casts.unsafeCast(this));
        }
    }
}
