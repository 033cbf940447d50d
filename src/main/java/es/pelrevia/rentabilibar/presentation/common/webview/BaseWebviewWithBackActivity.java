package es.pelrevia.rentabilibar.presentation.common.webview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import common.BaseActivity;
import d.b_2;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseWebviewWithBackActivity extends BaseActivity implements zl.c_2 {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   /**
    * Registering in the constructor means inject runs once the first Context becomes available.
    */
   BaseWebviewWithBackActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new b_2() {
         @Override
         public void a(Context context) {
            BaseWebviewWithBackActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * The volatile field plus the second null check under the lock ensure a single manager, visible
    * to every thread once built.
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
    * Runs at most once per instance, inside the lock in getComponentManager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return wl.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag flips before the call, so later or reentrant calls skip injection. A failed
      // injection is not attempted again.
      if (!this.injected) {
         // generatedComponent() must implement WebviewWithBackActivityInjector, or this cast
         // throws.
         this.injected = true;
         ((WebviewWithBackActivityInjector)this.generatedComponent()).injectWebviewWithBackActivity((WebviewWithBackActivity)zl.e_2.a(this));
      }
   }
}
