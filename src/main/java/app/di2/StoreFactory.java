package app.di2;

import app.inject.InjectFactory;
import app.network.UrlDecodeInterceptor;
import app.provision.ProvisionChecks;

public final class StoreFactory implements InjectFactory {
  /**
   * The URL decode interceptor is built by the module without arguments.
   */
  public static UrlDecodeInterceptor provideStore(NetworkModule instance) {
    return ProvisionChecks.checkProvided(instance.provideDecodeUrlInterceptor());
  }
}
