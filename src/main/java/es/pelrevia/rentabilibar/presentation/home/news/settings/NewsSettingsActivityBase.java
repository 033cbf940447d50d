/*
 * Injects dependencies into the news settings activity through Hilt. A context-available listener
 * registered in the constructor triggers inject(). inject() asks the lazily built
 * ActivityComponentManager for the component and passes the activity, as NewsSettingsActivity, to
 * NewsSettingsInjector. One manager is kept per instance behind a lock. The injected flag keeps a
 * second inject() call from filling the fields again.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import app.check.Casts;
import app.check.ObjectProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NewsSettingsActivityBase extends BaseActivity implements ObjectProvider {

    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set to true on the first inject() call and never reset, so injection runs once for the life
     * of this instance.
     */
    private boolean injected = false;

    NewsSettingsActivityBase() {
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
        // The first check avoids locking on every call; the check repeated under the lock makes
        // sure only one manager is created even if two threads race here.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; componentManager() calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed into Hilt's activity factory, so ViewModels created
        // through the default provider go through Hilt's factory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            final NewsSettingsInjector settingsInjector = (NewsSettingsInjector) generatedComponent();
            // A ClassCastException is thrown here if the component lacks NewsSettingsInjector or
            // this object is not a NewsSettingsActivity.
            settingsInjector.injectNewsSettings((NewsSettingsActivity) Casts.unsafeCast(this));
        }
    }
}
