/*
 * Gives the article detail activity its dependency injection. The constructor adds a
 * context-available listener that calls inject. inject gets the component from a lazily built
 * ActivityComponentManager and injects this activity, cast to ArticleDetailActivity, through
 * ArticleDetailActivityInjector. The default ViewModel factory is built on the same manager, so
 * injected fields and view models come from one component.
 */
package es.pelrevia.rentabilibar.presentation.home.news.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.check.Casts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ArticleDetailActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so a manager created under the lock is seen whole by threads taking the unlocked
     * path.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    ArticleDetailActivityBase() {
        // Ties injection to the moment a context is available early in creation, before onCreate
        // code reads the image loader or presenter.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ArticleDetailActivityBase.this.inject();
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
                // Re-checked after taking the lock so racing first callers share one manager
                // instead of each creating their own.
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
        // The flag is raised first, so only the first call injects and re-entrant or repeated
        // calls do nothing.
        if (!this.injected) {
            this.injected = true;
            ((ArticleDetailActivityInjector) generatedComponent()).injectActivity((ArticleDetailActivity) Casts.unsafeCast(this));
        }
    }
}
