package app.di2;

import app.http.Invitation;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;
import app.rest.RestClient;

public final class NetworkFactory implements InjectFactory {
  /**
   * Builds the RestClient on top of the shared Invitation client.
   */
  public static RestClient provideNetwork(NetworkModule instance,
      Invitation client) {
    return ProvisionChecks.checkProvided(instance.provideRetrofit(client));
  }
}
