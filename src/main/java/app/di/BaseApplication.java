/*
 * Lazily builds the application's dependency component through ApplicationComponentManager, then
 * configures this application with it once, before Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import es.pelrevia.rentabilibar.RentabilibarApplication;

public abstract class BaseApplication extends Application implements app.check.ObjectProvider {
  /**
   * Guards inject so configure runs at most once per instance, even if inject is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // Runs only when a component is first requested; the module receives this
              // application instance.
              return AppComponentHolder.newBuilder().applicationModule(new modules.ApplicationModule(BaseApplication.this)).build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppConfigurer) generatedComponent()).configure((RentabilibarApplication) app.check.Casts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so dependencies are set before any lifecycle code uses
    // them.
    inject();
    super.onCreate();
  }
}
