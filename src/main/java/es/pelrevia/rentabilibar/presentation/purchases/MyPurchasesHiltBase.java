/*
 * Injects the purchases activity's members. The constructor registers a listener that calls
 * injectActivity when the context becomes available. That method casts the generated component
 * from a per-instance ActivityComponentManager, built lazily under a lock, to MyPurchasesInjector
 * and passes in this activity, cast to MyPurchasesActivity.
 */
package es.pelrevia.rentabilibar.presentation.purchases;

import static dagger.hilt.internal.UnsafeCasts.unsafeCast;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MyPurchasesHiltBase extends BaseActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first check in getComponentManager never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  MyPurchasesHiltBase() {
    _init();
  }

  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // ComponentActivity fires this during onCreate, so fields are set before code that follows
        // super.onCreate.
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
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      // Set first, so repeat calls, including after a thrown injection, do nothing.
      injected = true;
      ((MyPurchasesInjector) generatedComponent()).injectMyPurchases(unsafeCast(this));
    }
  }
}
