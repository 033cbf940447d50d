/*
 * Gives the shortcuts settings activity its dependency injection. A context-available listener
 * added in the constructor triggers inject. inject fetches the component from a lazily created
 * ActivityComponentManager, casts it to ShortcutsSettingsActivityInjector and injects this
 * activity as ShortcutsSettingsActivity. The default ViewModel factory is routed through the same
 * manager, so fields and view models share one component.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.check.Casts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ShortcutsSettingsActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Read without a lock on the fast path; volatile makes the manager published under
     * componentManagerLock visible to every thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    ShortcutsSettingsActivityBase() {
        // The listener fires when the activity gains a context early in creation, so the presenter
        // is in place before onCreate code uses it.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ShortcutsSettingsActivityBase.this.inject();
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
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from building two managers.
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
        // Only the first call injects; the flag is raised before injecting, so later or nested
        // calls return at once.
        if (!this.injected) {
            this.injected = true;
            ((ShortcutsSettingsActivityInjector) generatedComponent()).injectActivity((ShortcutsSettingsActivity) Casts.unsafeCast(this));
        }
    }
}
