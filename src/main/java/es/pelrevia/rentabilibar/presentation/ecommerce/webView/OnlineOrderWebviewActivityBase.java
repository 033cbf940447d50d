/*
 * Wires Hilt injection into the online order web view activity. The constructor registers a
 * context-available listener that calls injectActivity. That method takes the component from a
 * lazily built ActivityComponentManager and injects the concrete OnlineOrderWebviewActivity.
 * generatedComponent and getComponentManager share that single manager, and the default ViewModel
 * factory is wrapped so it draws on the same activity component.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.webView;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.check.Casts;
import app.check.ObjectProvider;
import app.ui.common.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OnlineOrderWebviewActivityBase extends BaseActivity implements ObjectProvider  {
  /**
   * Volatile so a thread that reads it without taking the lock still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  OnlineOrderWebviewActivityBase() {
    this.addInjectionListener();
  }

  private void addInjectionListener() {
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
      synchronized (componentLock) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // manager.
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects member injected dependencies into the activity.
   * <p>
   * Called in the injection listener when the base activity's context becomes
   * available.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set before the injection call, so a second context-available callback skips injection; the
      // cast assumes this object really is an OnlineOrderWebviewActivity.
      injected = true;
      ((OnlineOrderWebviewActivityInjector) generatedComponent())
          .injectOnlineOrderWebviewActivity((OnlineOrderWebviewActivity) Casts
              .unsafeCast(this));
    }
  }
}
