/*
 * Builds the app's ConfigResult from one of three sources: the backend config endpoint, a
 * forced-stores endpoint, or a Firebase Remote Config JSON value. The backend call uses the user
 * variant or the anonymous one depending on login state. Each successful result is mapped to a
 * ConfigModel and passed through applyCacheValidity. That check reads the date and id that
 * saveConfigMetadata writes to disk, so a version message whose id was saved is hidden for a day.
 * Remote config is asynchronous and reports through a callback, while the other loaders return
 * directly; saveTranscoder stores a URL template and falls back to a built-in default.
 */
package app.repository

import api.ClientApi
import app.api.model.ConfigResponse
import app.storage.DiskDataStore
import app.mapper.toConfigModel
import app.model4.ConfigModel
import app.network2.BackendApi
import app.network2.ForcedStoresApi
import app.model6.ConfigResult
import app.session.HomeDependencyFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import java.util.Calendar

class ConfigDataRepository(
    apiService: BackendApi,
    private val doersService: ForcedStoresApi,
    private val diskStore: DiskDataStore,
    private val sessionManager: HomeDependencyFactory
) : BaseRepository(apiService), ClientApi {

    // Drops the version message if the same one was already stored less than a day ago
    private fun applyCacheValidity(config: ConfigModel): ConfigModel {
        val now = Calendar.getInstance().timeInMillis
        val lastVersionMessageCheck = diskStore.getLong("key_config_date")
        val lastMessageId = diskStore.getString("key_config_id")
        // Any missing stored value, a gap of 86400000 ms (24 h) or more, or a different message id
        // clears both keys and keeps the message. For example, id "a" saved at time T and fetched
        // again at T+1 h has its message nulled, but at T+25 h it is kept.
        if (lastVersionMessageCheck == 0L || lastMessageId.isNullOrEmpty() || (now - lastVersionMessageCheck) >= 86400000L || lastMessageId != config.versionMessage?.id) {
            diskStore.remove("key_config_date")
            diskStore.remove("key_config_id")
        } else {
            config.versionMessage = null
        }
        return config
    }

    private fun onRemoteConfigFetched(
        remoteConfig: FirebaseRemoteConfig,
        onFinish: (result: ConfigResult) -> Unit,
        task: Task<Boolean>
    ) {
        if (task.isSuccessful) {
            val configResponse = Gson().fromJson(
                remoteConfig["android_version_update"].asString(),
                ConfigResponse::class.java
            )
            val config = applyCacheValidity(configResponse.toConfigModel())
            onFinish(ConfigResult(config))
        } else {
            // On a failed fetch the caller gets an empty ConfigModel, which skips the cache check.
            onFinish(ConfigResult(ConfigModel()))
        }
    }

    override fun getConfig(): ConfigResult {
        // "1.51.0" has no whitespace, so platform is the whole string.
        val platform = "1.51.0".split("\\s".toRegex()).first()
        val call =
            if (sessionManager.isLogged()) apiService.getUserConfig("ANDROID", platform)
            else apiService.getConfig("ANDROID", platform)
        val config = execute(call).body() as ConfigResponse
        return ConfigResult(applyCacheValidity(config.toConfigModel()))
    }

    override fun saveTranscoder(config: ConfigModel?) {
        diskStore.putString(
            "key_transcoder",
            config?.transcoder ?: "https://img.cdn.example/%w/%rw/%d/%s"
        )
    }

    override fun fetchConfig(): ConfigResult {
        val config =
            execute(doersService.getForcedStores("ANDROID")).body() as ConfigResponse
        return ConfigResult(applyCacheValidity(config.toConfigModel()))
    }

    override fun saveConfigMetadata(messageId: String) {
        val now = Calendar.getInstance().timeInMillis
        diskStore.putLong("key_config_date", now)
        diskStore.putString("key_config_id", messageId)
    }

    override fun fetchRemoteConfig(onFinish: (result: ConfigResult) -> Unit) {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            onRemoteConfigFetched(remoteConfig, onFinish, it)
        }
    }

}
