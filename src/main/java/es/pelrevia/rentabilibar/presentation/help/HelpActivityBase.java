/*
 * Adds Hilt field injection to the help screen activity. A listener added in the constructor runs
 * injectActivity when the context becomes available. That method asks the activity component for a
 * HelpActivityInjector and passes this object as a HelpActivity. The component manager is created
 * lazily, at most once per instance, and also backs the wrapped default ViewModel factory.
 */
package es.pelrevia.rentabilibar.presentation.help;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.check.Casts;
import app.check.ObjectProvider;
import app.ui.common.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HelpActivityBase extends BaseActivity implements ObjectProvider  {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before the activity's context
   * becomes available.
   */
  HelpActivityBase() {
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
        // The second null test inside the lock keeps two racing threads from each building a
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
      // Flipped first so a repeated callback does not inject twice; the cast only succeeds when
      // the runtime object is a HelpActivity.
      injected = true;
      ((HelpActivityInjector) generatedComponent())
          .injectHelpActivity((HelpActivity) Casts.unsafeCast(this));
    }
  }
}
