/*
 * Builds the shared OkHttpClient by forwarding every argument unchanged to the network module's
 * provideOkHttpClient. The only thing this class adds is Dagger's null check on the result.
 */
package app.di2;

import android.app.Application;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import app.network.AuthHeaderInterceptor;
import app.network.LocaleHeaderInterceptor;
import app.network.SessionErrorInterceptor;
import app.network.TokenCaptureInterceptor;
import app.network.UrlDecodeInterceptor;
import dagger.internal.Preconditions;
import app.ssl.SslHandler;

public final class OkHttpClientFactory {
  /**
   * Builds the HTTP client from the logger, SSL handler, the two timeouts in seconds and five
   * interceptors. The arguments go to the module in the same order they arrive, so two of the same
   * type must not be swapped.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Application application, HttpLoggingInterceptor logger, SslHandler remoteConfig, int connectTimeoutSec,
      int readTimeoutSec, TokenCaptureInterceptor cacheInterceptor,
      AuthHeaderInterceptor settingsInterceptor, LocaleHeaderInterceptor preferencesInterceptor,
      UrlDecodeInterceptor storeInterceptor, SessionErrorInterceptor settingsStoreInterceptor) {
    // Arguments keep their position: the connect timeout comes before the read timeout. The
    // interceptors follow as token capture, auth header, locale header, URL decode and session
    // error.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application, logger, remoteConfig, connectTimeoutSec, readTimeoutSec, cacheInterceptor, settingsInterceptor, preferencesInterceptor, storeInterceptor, settingsStoreInterceptor));
  }
}
