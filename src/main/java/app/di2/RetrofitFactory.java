/*
 * Passes the client straight to the network module's provideRetrofit; the only work added here is
 * Dagger's NullPointerException on a null result.
 */
package app.di2;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitFactory {
  /**
   * Builds the Retrofit on top of the shared OkHttpClient.
   */
  public static Retrofit provideRetrofit(NetworkModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
