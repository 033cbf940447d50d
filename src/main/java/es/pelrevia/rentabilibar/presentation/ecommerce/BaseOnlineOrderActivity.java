/*
 * Abstract base activity that connects the online order screen to Dagger Hilt. The constructor
 * adds a context-available listener that calls inject. inject takes the activity component from
 * the lazily created component manager and passes the activity, cast to OnlineOrderActivity, to
 * its injector method. generatedComponent and inject share the same single manager.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseOnlineOrderActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile, so a manager written inside the lock is fully visible to readers that skip the
    * lock.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Marked before the injector is called, so inject runs its body at most once.
    */
   private boolean injected;

   BaseOnlineOrderActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseOnlineOrderActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ActivityComponentManager componentManager() {
      // The first test avoids locking on the common path, and the second, inside the lock, keeps
      // racing threads from each building a manager.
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
    * Invoked at most once per instance, under the lock in componentManager.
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
         ((OnlineOrderActivityInjector)this.generatedComponent()).injectOnlineOrderActivity((OnlineOrderActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }
}
