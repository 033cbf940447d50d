package app.destinations

import ai.a_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.nav.b_2
import app.nav.c_2
import app.nav.f_2
import es.pelrevia.rentabilibar.ui.loans.WebPageScreen
import m3.d_2
import m3.e_2
import m3.o_2

object WebViewDestination : ArgsAppDestination<WebViewDestination.NavArgs> {
    @Composable
    override fun a_2<NavArgs>.Render() {
        WebPageScreen(e().url, d())
    }

    private const val baseRoute: String = "web_view_screen"

    override val route: String
        get() = WebViewDestination.baseRoute

    /**
     * Gives "web_view_screen/{url}"; the {url} slot matches the "url" key that parseArgs reads.
     */
    override val routeName: String
        get() = "${WebViewDestination.baseRoute}/{url}"

    override val namedArgs: List<o_2>
        get() = ArgsDestinationDefaults.getAllItems(this)

    /**
     * A missing url throws instead of falling back, so every navigation here must supply it.
     */
    override fun parseArgs(instructions: Bundle?): NavArgs {
        val url = vh.b_2.o.i(instructions, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
        return NavArgs(url)
    }

    override val deepLinks: List<d_2>
        get() = listOf(
            e_2.a("url") {
                c(vh.b_2.o)
            }
        )

    override val transition: b_2
        get() = ArgsDestinationDefaults.getSelectionState(this)

    data class NavArgs(val url: String)

    /**
     * Navigation target for [WebViewDestination] with the given url.
     */
    fun buildRoute(url: String): c_2 {
        // Fills the {url} slot using the same vh.b_2.o object that parseArgs reads from.
        return f_2.a(
            WebViewDestination.route +
                    '/' + vh.b_2.o.n("url", url)
        )
    }
}
