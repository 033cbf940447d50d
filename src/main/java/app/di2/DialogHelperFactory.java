/*
 * Dagger's null check runs on the module's result, so a null from the module throws a
 * NullPointerException here instead of being returned.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui2.DialogHelper;

public final class DialogHelperFactory {
  /**
   * The method name does not match the module call; the result is what provideClock returns.
   */
  public static DialogHelper provideDialogHelper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
