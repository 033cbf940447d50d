package api;

import app.model4.ConfigModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model6.ConfigResult;

/**
 * Client configuration fetch, storage and change notification.
 */
public interface ClientApi {
  ConfigResult getConfig();

  /**
   * Stores the image transcoder URL pattern of the given configuration.
   */
  void saveTranscoder(ConfigModel config);

  /**
   * Fallback configuration, fetched from the forced-stores file instead of the backend.
   */
  ConfigResult fetchConfig();

  /**
   * Remembers that the version message with this id was shown, so it is hidden for a day.
   */
  void saveConfigMetadata(String messageId);

  /**
   * Kotlin callback type; the listener receives the remote configuration result.
   */
  void fetchRemoteConfig(Function1<? super ConfigResult, Unit> onFinish);
}
