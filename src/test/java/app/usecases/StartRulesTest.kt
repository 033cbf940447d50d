/*
 * Checks two use-case interactors against fake repositories: the splash status of a logged-out
 * user on the first and later starts, and how the config fetch falls back to its cache. Most fakes
 * are JDK dynamic proxies built by repository, which answer only the methods a test names. Each
 * test runs the suspending fetch to its end with runBlocking.
 */
package app.usecases

import api.AccountApi
import api.ClientApi
import api.FlagHolder
import api.SessionState
import api.UserApi
import app.exception.TokenException
import app.model4.ConfigModel
import app.model6.ConfigResult
import app.model6.InitialStatusResult
import app.model6.InitialStatusResult.UserLoginState
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The rules the start rests on: which status the splash routes by, and which config it gets when the
 * config call fails.
 */
class StartRulesTest {
    /** A repository whose every call answers from [answers] by method name; any other call fails the test. */
    private inline fun <reified T> repository(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T {
        // Names are the only key, so overloads of one name share an answer, and a later pair with
        // the same name replaces an earlier one.
        val byName = answers.toMap()
        // equals, hashCode and toString also reach this handler, so they fail too unless a test
        // answers them.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val answer = byName[method.name] ?: throw AssertionError("unexpected call ${method.name}")
            // A method with no parameters reaches the handler with null args, which is passed on
            // as an empty array.
            answer(args ?: emptyArray())
        } as T
    }

    /**
     * Every status test starts logged out: isUserLogged answers false and any other SessionState
     * call fails.
     */
    private val loggedOut: SessionState = repository("isUserLogged" to { _ -> false })

    private class Flags : FlagHolder {
        var shown = false
        override fun isTutorialShown() = shown
        override fun setTutorialShown(shown: Boolean) {
            this.shown = shown
        }
    }

    private fun status(interactor: InitialStatusInteractor<InitialStatusResult>) =
        runBlocking { interactor.fetch() }.status

    @Test
    fun firstStartWithoutLoginShowsTheTutorialOnceThenLogin() {
        val flags = Flags()
        // The account and user repositories answer nothing, so any call to them fails the test.
        val interactor = InitialStatusInteractor<InitialStatusResult>(
            loggedOut, flags, repository<AccountApi>(), repository<UserApi>())

        // The first fetch finds the tutorial not yet shown, returns the tutorial status and sets
        // the flag; the second fetch sees the flag set and routes straight to login.
        assertEquals(UserLoginState.USER_UNLOGGED_TUTORIAL, status(interactor))
        assertEquals(true, flags.shown)
        assertEquals(UserLoginState.USER_UNLOGGED, status(interactor))
    }

    /**
     * Only minVersion differs between the tests that use this config.
     */
    private fun configWithMinVersion(minVersion: String) = ConfigModel(
        "https://img.example/%s",
        ConfigModel.VersionMessageModel(
            backgroundColor = null, id = "m1", image = null, kind = 1, maxVersion = null,
            message = "Actualiza la app", minVersion = minVersion, textColor = null, title = null, buttons = null))

    @Test
    fun aFailedConfigCallFallsBackToTheCachedConfigAndSavesItsTranscoder() {
        val cached = configWithMinVersion("2.0.0")
        val saved = ArrayList<ConfigModel?>()
        val client: ClientApi = repository(
            "getConfig" to { _ -> throw IOException("no network") },
            "fetchConfig" to { _ -> ConfigResult(cached) },
            "saveTranscoder" to { args -> saved.add(args[0] as ConfigModel?) })

        // getConfig throws an IOException, so fetch falls back to fetchConfig and hands that
        // config to saveTranscoder, as the assertions below check.
        val result = runBlocking { GetConfigInteractor<ConfigResult>(client).fetch() }

        assertSame(cached, result.config)
        assertEquals(listOf(cached), saved)
    }

    @Test
    fun aCachedVersionMessageForOldVersionsIsDropped() {
        val client: ClientApi = repository(
            "getConfig" to { _ -> throw IOException("no network") },
            "fetchConfig" to { _ -> ConfigResult(configWithMinVersion("1.51.0")) },
            "saveTranscoder" to { _ -> Unit })

        val result = runBlocking { GetConfigInteractor<ConfigResult>(client).fetch() }

        // A cached message with minVersion 1.51.0 must not reach the result.
        assertNull(result.config?.versionMessage)
    }

    @Test(expected = TokenException::class)
    fun anExpiredSessionIsNotHiddenByTheCachedConfig() {
        // An object, not a proxy: a proxy would wrap the checked exception that Kotlin code throws freely.
        val client = object : ClientApi {
            // A TokenException from getConfig must reach the caller; fetchConfig fails the test if
            // the interactor turns to the cache.
            override fun getConfig(): ConfigResult = throw TokenException()
            override fun fetchConfig(): ConfigResult = throw AssertionError("the cache must not answer an expired session")
            override fun saveTranscoder(config: ConfigModel?) = Unit
            override fun saveConfigMetadata(messageId: String?) = Unit
            override fun fetchRemoteConfig(onFinish: Function1<ConfigResult, Unit>?) = Unit
        }

        runBlocking { GetConfigInteractor<ConfigResult>(client).fetch() }
    }
}
