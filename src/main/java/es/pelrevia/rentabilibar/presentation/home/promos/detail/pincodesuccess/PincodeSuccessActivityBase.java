/*
 * Hooks Hilt member injection into the pincode success activity. A listener added in the
 * constructor calls inject() once the activity has a context. inject() takes the activity
 * component from a lazily built ActivityComponentManager and passes the activity to
 * PincodeSuccessInjector, and a flag keeps this from running twice. ViewModels are created through
 * Hilt's activity factory, which wraps the factory the superclass provides.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PincodeSuccessActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  PincodeSuccessActivityBase (  ) {
    // Because the listener is added during construction, it is already registered when the context
    // first arrives, so subclasses need no extra call.
    this.registerInjectionListener (  );
    }
  private void registerInjectionListener (  ) {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
  public void onContextAvailable(Context context) {
      PincodeSuccessActivityBase.this.inject();
      }
  });
    }
  @Override
  public final Object generatedComponent(  ) {
    // Implements GeneratedComponentManager by delegating to the manager, which builds the
    // component on first use.
    return this.getComponentManager().generatedComponent();
    }
  public final ActivityComponentManager getComponentManager(  ) {
    // The first null check avoids the lock once the manager exists; the second, inside the lock,
    // ensures only one manager is created when threads race.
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
        // Set before injecting, so any later call returns at once.
        this.injected = true;
        ( (PincodeSuccessInjector) this.generatedComponent() ).injectActivity(
                (PincodeSuccessActivity) UnsafeCasts.unsafeCast(this)
        );
      }
    }
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  // Prevent double inject.
  private boolean injected = false;
  }
