package app.di2;

import app.inject.InjectFactory;
import app.network.LocaleHeaderInterceptor;
import app.provision.ProvisionChecks;

public final class PreferencesFactory implements InjectFactory {
  /**
   * The locale header interceptor is built by the module without arguments.
   */
  public static LocaleHeaderInterceptor providePreferences(NetworkModule instance) {
    return ProvisionChecks.checkProvided(instance.provideAcceptLanguageInterceptor());
  }
}
