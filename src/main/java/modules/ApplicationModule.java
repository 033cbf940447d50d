/*
 * Holds the Application given at construction and returns that same instance on every
 * provideApplication call.
 */
package modules;

import android.app.Application;

/**
 * Hands the running Application to the application component, which builds everything else from it.
 */
public final class ApplicationModule {
  private final Application application;

  public ApplicationModule(Application application) {
    this.application = application;
  }

  public Application provideApplication() {
    return application;
  }
}
