/*
 * Injects dependencies into the podcast detail activity through Hilt. The constructor registers a
 * listener that calls inject() once the activity's Context is available. inject() builds or reuses
 * the activity component through componentManager() and passes the activity, as
 * PodcastDetailActivity, to PodcastDetailInjector. The component manager is shared by every later
 * call, and the injected flag limits injection to one run per instance.
 */
package es.pelrevia.rentabilibar.presentation.home.news.podcast;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import app.check.Casts;
import app.check.ObjectProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PodcastDetailActivityBase extends BaseActivity implements ObjectProvider {

    /**
     * Created at most once. It is volatile so that a manager assigned inside the lock is seen
     * fully built by threads that read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering the listener
     * here means injection happens during creation, before later code uses the injected fields.
     */
    PodcastDetailActivityBase() {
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
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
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
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant call returns at once.
            injected = true;
            // The cast fails with ClassCastException unless the component implements
            // PodcastDetailInjector, and the activity must really be a PodcastDetailActivity.
            final PodcastDetailInjector podcastDetailInjector = (PodcastDetailInjector) generatedComponent();
            podcastDetailInjector.injectPodcastDetail((PodcastDetailActivity) Casts.unsafeCast(this));
        }
    }
}
