package api;

import app.model4.ConfigModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import results.ConfigResult;

/**
 * Client configuration fetch, storage and change notification.
 */
public interface ClientApi {
  ConfigResult fetchConfig();

  void setConfig(ConfigModel config);

  ConfigResult getConfig();

  void saveToken(String token);

  /**
   * Kotlin callback type; the listener receives every configuration result.
   */
  void onConfig(Function1<? super ConfigResult, Unit> listener);
}
