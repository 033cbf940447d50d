package app.di2;

import android.app.Application;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;
import app.ssl.SslHandler;

public final class RemoteConfigFactory implements InjectFactory {
  /**
   * Builds the SslHandler from the client certificate material and its password; checkProvided
   * wraps the module result.
   */
  public static SslHandler provideRemoteConfig(NetworkModule instance,
      Application application, String clientCertP12, String clientCertP12Password,
      String clientCertPem1, String clientCertPem2) {
    return ProvisionChecks.checkProvided(instance.provideSslHandler(application, clientCertP12, clientCertP12Password, clientCertPem1, clientCertPem2));
  }
}
