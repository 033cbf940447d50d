/*
 * Hooks Hilt member injection into the shake animation activity. The constructor registers a
 * context-available listener whose callback runs inject(). inject() asks the lazily created
 * ActivityComponentManager for the activity component and hands the activity to
 * ShakeAnimationInjector once, guarded by a flag. Hilt's activity factory wraps the superclass's
 * default ViewModel factory.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.shake;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShakeAnimationActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  ShakeAnimationActivityBase (  ) {
    // Adding the listener in the constructor means injection runs when the context first arrives,
    // with nothing needed from subclasses.
    this.registerInjectionListener (  );
    }
  private void registerInjectionListener (  ) {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
  public void onContextAvailable(Context context) {
      ShakeAnimationActivityBase.this.inject();
      }
  });
    }
  @Override
  public final Object generatedComponent(  ) {
    return this.getComponentManager().generatedComponent();
    }
  public final ActivityComponentManager getComponentManager(  ) {
    // Double-checked creation: the volatile field makes the unlocked read reliable, and the check
    // inside the lock prevents two managers.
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
        // Flag first, then inject, so repeat callbacks do nothing.
        this.injected = true;
        ( (ShakeAnimationInjector) this.generatedComponent() ).injectActivity(
                (ShakeAnimationActivity) UnsafeCasts.unsafeCast(this)
        );
      }
    }
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  // Prevent double inject.
  private boolean injected = false;
  }
