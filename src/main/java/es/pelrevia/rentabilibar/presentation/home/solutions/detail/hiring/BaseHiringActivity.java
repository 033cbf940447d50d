/*
 * Wires Hilt member injection into the hiring activity. A context-available listener registered in
 * the constructor calls inject(). inject() casts the lazily built activity component to
 * HiringsDataInjector and injects this object as a HiringsDataActivity. A double-checked lock
 * creates the component manager only once. View models are obtained through Hilt's activity
 * factory.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseHiringActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free read in componentManager() sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must be in this package; the listener handles injection for
   * them.
   */
  BaseHiringActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseHiringActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Skips the lock once the manager exists; the inner check prevents duplicate creation under
   * contention.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the members once through the generated component.
  protected void inject() {
    if (!injected) {
      // Set before injecting, so reentry or a retry after a failed injection does nothing.
      injected = true;
      HiringsDataInjector injector = ((HiringsDataInjector) generatedComponent());
      // Throws ClassCastException unless this object is a HiringsDataActivity.
      HiringsDataActivity unsafeActivity = (HiringsDataActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectActivity(unsafeActivity);
    }
  }
}
