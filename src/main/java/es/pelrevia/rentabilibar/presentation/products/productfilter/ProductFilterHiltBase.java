/*
 * Injects the product-filter activity's members. A listener registered in the constructor calls
 * injectActivity when the context becomes available. That method casts the generated component
 * from a lazily created, per-instance ActivityComponentManager to ProductFilterInjector and passes
 * it this activity, cast to ProductFilterActivity.
 */
package es.pelrevia.rentabilibar.presentation.products.productfilter;

import static dagger.hilt.internal.UnsafeCasts.unsafeCast;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProductFilterHiltBase extends BaseActivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock used only by getComponentManager, so outside code synchronizing on the activity
   * cannot block manager creation.
   */
  private final Object lock = new Object();

  private boolean injected = false;

  ProductFilterHiltBase() {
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
    // Fast path: after the first call the manager is read without locking.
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
    // The superclass factory is handed to Hilt's activity factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      // Marked before the call, so later calls do nothing, including after an injection that
      // threw.
      injected = true;
      ((ProductFilterInjector) generatedComponent()).injectProductFilter(unsafeCast(this));
    }
  }
}
