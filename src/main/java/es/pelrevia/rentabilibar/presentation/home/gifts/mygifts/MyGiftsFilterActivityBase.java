/*
 * Base activity that connects the my-gifts filter screen to Hilt. A listener registered in the
 * constructor calls inject() once the context is available. inject() acts only once and uses the
 * component of a lazily created ActivityComponentManager, cast to MyGiftsFilterActivityInjector,
 * to set the subclass's fields. The manager is also the source of generatedComponent().
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyGiftsFilterActivityBase extends app.ui.common.BaseActivity implements app.check.ObjectProvider {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * A dedicated private lock, so code outside this class cannot contend on it while the manager is
   * created.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  MyGiftsFilterActivityBase() {
    super();
    // Register injection listener
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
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
    // Protected so a subclass can supply a different manager; componentManager() calls it at most
    // once.
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @java.lang.Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivityInjector) generatedComponent()).injectActivity(app.check.Casts.unsafeCast(this));
    }
  }
}
