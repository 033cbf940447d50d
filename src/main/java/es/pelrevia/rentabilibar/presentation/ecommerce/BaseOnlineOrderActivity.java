package es.pelrevia.rentabilibar.presentation.ecommerce;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import common.BaseActivity;
import d.b_2;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseOnlineOrderActivity extends BaseActivity implements zl.c_2 {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   /**
    * The listener is added in the constructor so that injection follows the first Context becoming
    * available.
    */
   BaseOnlineOrderActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new b_2() {
         @Override
         public void a(Context context) {
            BaseOnlineOrderActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Double-checked locking. The volatile read avoids taking the lock after the first call, and
    * only one manager is ever created.
    */
   public final ActivityComponentManager getComponentManager() {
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
    * Invoked at most once per instance, under the lock in getComponentManager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return wl.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag is set first, so injection happens at most once even if this method is reentered
      // or fails partway.
      if (!this.injected) {
         // The component must implement OnlineOrderActivityInjector, or this cast throws
         // ClassCastException.
         this.injected = true;
         ((OnlineOrderActivityInjector)this.generatedComponent()).injectOnlineOrderActivity((OnlineOrderActivity)zl.e_2.a(this));
      }
   }
}
