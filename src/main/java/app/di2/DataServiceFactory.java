package app.di2;

import android.app.Application;
import app.http.Invitation;
import app.inject.InjectFactory;
import app.logging.LoggingInterceptor;
import app.network.AuthHeaderInterceptor;
import app.network.LocaleHeaderInterceptor;
import app.network.SessionErrorInterceptor;
import app.network.TokenCaptureInterceptor;
import app.network.UrlDecodeInterceptor;
import app.provision.ProvisionChecks;
import app.ssl.SslHandler;

public final class DataServiceFactory implements InjectFactory {
  /**
   * Builds the HTTP client from the logger, SSL handler, the two timeouts in seconds and five
   * interceptors. The arguments go to the module in the same order they arrive, so two of the same
   * type must not be swapped.
   */
  public static Invitation provideDataService(NetworkModule instance,
      Application application, LoggingInterceptor logger, SslHandler remoteConfig, int connectTimeoutSec,
      int readTimeoutSec, TokenCaptureInterceptor cacheInterceptor,
      AuthHeaderInterceptor settingsInterceptor, LocaleHeaderInterceptor preferencesInterceptor,
      UrlDecodeInterceptor storeInterceptor, SessionErrorInterceptor settingsStoreInterceptor) {
    return ProvisionChecks.checkProvided(instance.provideOkHttpClient(application, logger, remoteConfig, connectTimeoutSec, readTimeoutSec, cacheInterceptor, settingsInterceptor, preferencesInterceptor, storeInterceptor, settingsStoreInterceptor));
  }
}
