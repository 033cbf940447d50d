/*
 * Hooks Hilt member injection into the solutions package's activity. The constructor adds a
 * context-available listener that calls inject(). inject() gets the component from a lazily
 * created ActivityComponentManager and passes the activity to WebViewInjector, guarded so it runs
 * once. Hilt's activity factory wraps the default ViewModel factory.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SolutionsActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  SolutionsActivityBase (  ) {
    // Adding the listener in the constructor makes injection run when the context first arrives.
    this.registerInjectionListener (  );
    }
  private void registerInjectionListener (  ) {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
  public void onContextAvailable(Context context) {
      SolutionsActivityBase.this.inject();
      }
  });
    }
  @Override
  public final Object generatedComponent(  ) {
    return this.getComponentManager().generatedComponent();
    }
  public final ActivityComponentManager getComponentManager(  ) {
    // Double-checked locking on the volatile field, so only one manager is ever built.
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
    // Set before injecting so repeat callbacks return at once. The cast target is
    // WebViewWithInjectedJsActivity, so at run time this instance must be of that type, or the
    // checked cast throws ClassCastException.
    if (!this.injected) {
        this.injected = true;
        ( (WebViewInjector) this.generatedComponent() ).injectActivity(
                (WebViewWithInjectedJsActivity) UnsafeCasts.unsafeCast(this)
        );
      }
    }
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  // Prevent double inject.
  private boolean injected = false;
  }
