/*
 * Injects the profile activity's members. The constructor registers a context-available listener
 * that calls injectActivity. That method takes the generated component of a per-instance
 * ActivityComponentManager, created lazily under a lock, casts it to ProfileInjector and passes it
 * this activity, cast to ProfileActivity.
 */
package es.pelrevia.rentabilibar.presentation.profile;

import static dagger.hilt.internal.UnsafeCasts.unsafeCast;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProfileHiltBase extends BaseActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in getComponentManager never observes a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  ProfileHiltBase() {
    _init();
  }

  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Rechecked inside the lock so only one of several racing callers creates the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   Creates a new component manager for this activity. Subclasses can override to provide their
   own implementation.
   */
  protected ActivityComponentManager createComponentManager() {
    // Runs at most once per instance, under getComponentManager's lock; an override calling
    // getComponentManager would recurse endlessly because the field is still null.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ProfileInjector) generatedComponent()).injectProfile(unsafeCast(this));
    }
  }
}
