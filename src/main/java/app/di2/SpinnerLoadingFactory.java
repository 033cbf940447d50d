/*
 * Returns the app module's provideSpinnerLoading result unchanged except for Dagger's check, which
 * throws a NullPointerException if it is null.
 */
package app.di2;

import dagger.internal.Factory;
import loading.SpinnerLoading;
import dagger.internal.Preconditions;

public final class SpinnerLoadingFactory {
  /**
   * The method name does not match the module call; it returns the module's SpinnerLoading.
   */
  public static SpinnerLoading provideSpinnerLoading(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpinnerLoading());
  }
}
