/*
 * Abstract base activity that wires the webview screen into Dagger Hilt. The constructor registers
 * a context-available listener that calls inject. inject gets the activity component through
 * componentManager and passes this activity, cast to WebviewActivity, to the component's injector
 * method. The manager is built lazily and only once, and both inject and generatedComponent share
 * it.
 */
package es.pelrevia.rentabilibar.presentation.common.webview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseWebviewActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile, so a manager published inside the lock is seen whole by threads that read it
    * without the lock.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Set before injecting, so any later call of inject does nothing.
    */
   private boolean injected;

   BaseWebviewActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseWebviewActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ActivityComponentManager componentManager() {
      // Checked once without the lock as the fast path and again inside it, so two racing threads
      // still create only one manager.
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
    * Called at most once per instance, from componentManager while holding the lock.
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
         ((WebviewActivityInjector)this.generatedComponent()).injectWebviewActivity((WebviewActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }
}
