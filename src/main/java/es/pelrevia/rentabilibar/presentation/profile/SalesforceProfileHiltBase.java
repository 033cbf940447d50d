/*
 * Injects the members of an activity that extends SalesforceBaseActivity rather than BaseActivity.
 * A listener added in the constructor calls injectActivity once the context is available. It casts
 * the generated component of a lazily built, per-instance ActivityComponentManager to
 * SalesforceProfileInjector and passes this activity.
 */
package es.pelrevia.rentabilibar.presentation.profile;

import static dagger.hilt.internal.UnsafeCasts.unsafeCast;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import common.SalesforceBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SalesforceProfileHiltBase extends SalesforceBaseActivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Guards injectActivity so members are injected at most once per instance.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this base.
   */
  SalesforceProfileHiltBase() {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    // Hilt's activity factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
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

  protected void injectActivity() {
    if (!injected) {
      // Set before the call, so later calls skip injection even if this one threw.
      injected = true;
      ((SalesforceProfileInjector) generatedComponent()).injectSalesforceProfile(unsafeCast(this));
    }
  }
}
