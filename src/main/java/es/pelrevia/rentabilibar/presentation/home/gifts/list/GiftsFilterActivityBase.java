/*
 * Base activity that hooks the gifts filter screen into Hilt. Its constructor registers a listener
 * so inject() runs when the activity context becomes available. inject() casts the component of a
 * single, lazily built ActivityComponentManager to GiftsFilterActivityInjector and uses it to fill
 * the subclass's fields.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

public abstract class GiftsFilterActivityBase extends app.ui.common.BaseActivity implements app.check.ObjectProvider {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend this base.
   */
  GiftsFilterActivityBase() {
    super();
    // Register injection listener
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs on each context-available event, and the injected flag in inject() keeps the fields
        // from being set more than once.
        inject();
      }
    });
  }

  @java.lang.Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Metodo para crear el ComponentManager
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @java.lang.Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the activity's normal factory in as the fallback for view models that Hilt does not
    // provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivityInjector) generatedComponent()).injectActivity(app.check.Casts.unsafeCast(this));
    }
  }
}
