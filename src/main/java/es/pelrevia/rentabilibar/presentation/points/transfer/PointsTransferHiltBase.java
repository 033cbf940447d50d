/*
 * Injects the points-transfer activity's members. The constructor registers a listener that calls
 * injectActivity once the activity's context is available. injectActivity takes the generated
 * component from a lazily built, per-instance ActivityComponentManager, casts it to
 * PointsTransferInjector and hands over this activity.
 */
package es.pelrevia.rentabilibar.presentation.points.transfer;

import static dagger.hilt.internal.UnsafeCasts.unsafeCast;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PointsTransferHiltBase extends BaseActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first check in getComponentManager never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  PointsTransferHiltBase() {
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
        // Rechecked under the lock so two threads that both passed the first check still create
        // only one manager.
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
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    // Hilt's activity factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      // Set first, so later calls skip injection, including after an injection that threw.
      injected = true;
      ((PointsTransferInjector) generatedComponent()).injectPointsTransfer(unsafeCast(this));
    }
  }
}
