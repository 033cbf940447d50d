/*
 * Base activity that wires the redeem-gift screen into Hilt injection. A context-available
 * listener calls inject(), which takes the component from a lazily created
 * ActivityComponentManager and has it fill the subclass through RedeemGiftActivityInjector. That
 * same manager backs generatedComponent(), and the default ViewModel factory is wrapped for Hilt.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

public abstract class RedeemGiftActivityBase extends app.ui.common.BaseActivity implements app.check.ObjectProvider {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * across threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  RedeemGiftActivityBase() {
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
          // Reached at most once per instance, because the re-check under the lock stops a racing
          // thread from building a second manager.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a repeated context callback does nothing.
      injected = true;
      ((es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivityInjector) generatedComponent()).injectActivity(app.check.Casts.unsafeCast(this));
    }
  }
}
