/*
 * Hooks Hilt member injection into the microplan promo detail activity. The constructor registers
 * a context-available listener that calls inject(). inject() takes the activity component from a
 * lazily created ActivityComponentManager and passes the activity to MicroplanPromoDetailInjector,
 * guarded by a flag so it runs once. The default ViewModel factory is replaced by Hilt's activity
 * factory, which wraps the one the superclass provides.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MicroplanPromoDetailActivityBase extends BaseActivity implements app.check.ObjectProvider {
  MicroplanPromoDetailActivityBase (  ) {
    // Registering in the constructor means the listener exists before the activity first gets its
    // context, so injection happens at that point and needs no call from the subclass.
    this.registerInjectionListener (  );
    }
  private void registerInjectionListener (  ) {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
  public void onContextAvailable(Context context) {
      MicroplanPromoDetailActivityBase.this.inject();
      }
  });
    }
  @Override
  public final Object generatedComponent(  ) {
    return this.getComponentManager().generatedComponent();
    }
  public final ActivityComponentManager getComponentManager(  ) {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two racing threads from each building a manager.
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
        // The flag is set before the injector runs, so a repeated context-available callback
        // returns at once and fields are assigned a single time.
        this.injected = true;
        ( (MicroplanPromoDetailInjector) this.generatedComponent() ).injectActivity(
                (MicroplanPromoDetailActivity) UnsafeCasts.unsafeCast(this)
        );
      }
    }
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  // Prevent double inject.
  private boolean injected = false;
  }
