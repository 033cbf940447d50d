/*
 * Wires Hilt member injection into an activity. The constructor registers a context-available
 * listener that calls inject(). inject() gets the activity component from a lazily built
 * ActivityComponentManager, casts it to AvailableSolutionsFilterInjector and uses it to populate
 * this object as an AvailableSolutionsFilterActivity. A double-checked lock creates the manager at
 * most once. View models are obtained through Hilt's activity factory, which wraps the framework
 * default.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.available;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AvailableSolutionsFilterActivityBase extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Read outside the lock in componentManager(), so volatile is what lets a thread that sees a
   * non-null value also see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. Registering the listener here means
   * a subclass needs no extra code to get injected.
   */
  AvailableSolutionsFilterActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        AvailableSolutionsFilterActivityBase.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the unlocked null test keeps the usual path lock-free, and the second
   * test inside the lock stops two racing threads from each creating a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // Hands the framework's own default factory to Hilt, which wraps it rather than replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the members once through the generated component.
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a reentrant call returns at once, and a call
      // after a failed injection does not retry.
      injected = true;
      AvailableSolutionsFilterInjector injector = ((AvailableSolutionsFilterInjector) generatedComponent());
      // Holds only when this object really is an AvailableSolutionsFilterActivity; for any other
      // subclass the explicit cast throws ClassCastException here.
      AvailableSolutionsFilterActivity unsafeActivity = (AvailableSolutionsFilterActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectFilterActivity(unsafeActivity);
    }
  }
}
