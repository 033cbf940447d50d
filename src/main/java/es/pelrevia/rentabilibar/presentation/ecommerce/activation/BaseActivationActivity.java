/*
 * Abstract base activity that links the store activation screen to Dagger Hilt. A
 * context-available listener added in the constructor calls inject. inject obtains the activity
 * component from a component manager that is created lazily and only once, then gives the
 * activity, cast to StoreActivationActivity, to that component's injector method.
 * generatedComponent uses the same manager.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.activation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseActivationActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile, so a manager published inside the lock is seen completely by threads that read it
    * without locking.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Set before the injector runs, so any later inject call returns at once.
    */
   private boolean injected;

   BaseActivationActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseActivationActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ActivityComponentManager componentManager() {
      // Checked outside the lock for speed and again inside it, so only one manager is ever
      // created even when threads race.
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
    * Called at most once per instance, from componentManager while the lock is held.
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
         ((StoreActivationActivityInjector)this.generatedComponent()).injectStoreActivationActivity((StoreActivationActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }
}
