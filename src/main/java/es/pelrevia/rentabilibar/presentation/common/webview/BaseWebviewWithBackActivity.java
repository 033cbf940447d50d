/*
 * Abstract base activity that hooks the webview-with-back screen into Dagger Hilt. A
 * context-available listener added in the constructor triggers inject. inject resolves the
 * activity component through the lazily built component manager and hands the activity, cast to
 * WebviewWithBackActivity, to that component's injector method. generatedComponent reads from the
 * same manager.
 */
package es.pelrevia.rentabilibar.presentation.common.webview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseWebviewWithBackActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile, so a manager assigned under the lock becomes visible in full to later unlocked
    * reads.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Flipped to true before the injector runs, which turns repeat calls of inject into no-ops.
    */
   private boolean injected;

   BaseWebviewWithBackActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseWebviewWithBackActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked: the unlocked test skips locking once the manager exists, and the locked
      // test stops a second creation in a race.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Runs at most once per instance, inside the lock in componentManager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WebviewWithBackActivityInjector)this.generatedComponent()).injectWebviewWithBackActivity((WebviewWithBackActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }
}
