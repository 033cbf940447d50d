/*
 * Hooks Hilt member injection into the promo order activity. A context-available listener
 * registered in the constructor triggers inject(). inject() hands the activity to
 * PromoOrderInjector, using the component that a lazily built ActivityComponentManager supplies,
 * and a flag keeps injection to one run. The default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PromoOrderActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  PromoOrderActivityBase (  ) {
    // Registering during construction means the listener is in place before the context first
    // becomes available.
    this.registerInjectionListener (  );
    }
  private void registerInjectionListener (  ) {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
  public void onContextAvailable(Context context) {
      PromoOrderActivityBase.this.inject();
      }
  });
    }
  @Override
  public final Object generatedComponent(  ) {
    return this.getComponentManager().generatedComponent();
    }
  public final ActivityComponentManager getComponentManager(  ) {
    // The unlocked check on the volatile field skips locking after creation; the locked recheck
    // stops racing threads from each creating a manager.
    if (this.componentManager == null) {
        synchronized(this.componentLock) {
            if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
              }
          }
      }
    return this.componentManager;
    }
  protected ActivityComponentManager createComponentManager(  ) {
    return new ActivityComponentManager(this);
    }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(  ) {
    return DefaultViewModelFactories.getActivityFactory
        (this, super.getDefaultViewModelProviderFactory())
        ;
    }
  protected void inject(  ) {
    if (!this.injected) {
        // Marked before the injector call, so a second callback is a no-op.
        this.injected = true;
        ( (PromoOrderInjector) this.generatedComponent() ).injectActivity(
                (PromoOrderActivity) UnsafeCasts.unsafeCast(this)
        );
      }
    }
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  // Prevent double inject.
  private boolean injected = false;
  }
