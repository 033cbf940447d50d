/*
 * Turns the Application into a Context through AppModule.provideAppContext, failing fast if the
 * module returns null.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory {
  public static Context provideContextProvider(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(application));
  }
}
