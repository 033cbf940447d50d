/*
 * Maps the route "web_view_screen/{url}" to WebPageScreen, which carries one mandatory string url.
 * Outgoing navigation serializes the url into the route's slot, and incoming bundles are read back
 * into NavArgs with the same string nav type, so both directions must agree on the "url" key.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import es.pelrevia.rentabilibar.ui.loans.WebPageScreen
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object WebViewDestination : ArgsAppDestination<WebViewDestination.NavArgs> {
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        WebPageScreen(navArgs.url, destinationsNavigator)
    }

    override val baseRoute: String = "web_view_screen"

    override val route: String
        get() = "${WebViewDestination.baseRoute}/{url}"

    /**
     * Throws a RuntimeException when no url value is found instead of falling back to a default,
     * so the screen is never shown without an address.
     */
    override fun argsFrom(instructions: Bundle?): NavArgs {
        val url = DestinationsStringNavType.safeGet(instructions, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
        return NavArgs(url)
    }

    /**
     * Declares "url" with the same key and nav type used by route, argsFrom and buildRoute;
     * renaming it in one place alone breaks the lookup.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("url") {
                type = DestinationsStringNavType
            }
        )

    data class NavArgs(val url: String)

    /**
     * Navigation target for [WebViewDestination] with the given url.
     */
    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.url)

    fun buildRoute(url: String): Direction {
        // Fills the {url} slot using the same DestinationsStringNavType object that parseArgs reads from.
        return Direction(
            WebViewDestination.baseRoute +
                    '/' + DestinationsStringNavType.serializeValue("url", url)
        )
    }
}
