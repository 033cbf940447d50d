/*
 * Defines a navigation destination that takes course data as route arguments and shows the premise
 * dialog. The route template puts slug and idPremise in the path and the other five values in
 * query parameters. The arguments list declares their types and nullability, argsFrom reads them
 * back from a Bundle into NavArgs, and invoke or buildRoute serializes NavArgs into a concrete
 * route. Content reads the parsed NavArgs and hands them, with a navigator and a Boolean result
 * navigator, to showPremiseDialog.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import app.ui4.showPremiseDialog
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

object RefreshKey : ArgsAppDestination<RefreshKey.NavArgs> {

    override val baseRoute = "course"
        /**
         * The path segments slug and idPremise are required, while the five query parameters may
         * be absent, matching the nullable NavArgs fields.
         */
        override val route = "$baseRoute/{slug}/{idPremise}?namePrefix={namePrefix}&name={name}&instructorName={instructorName}&url={url}&totalPoints={totalPoints}"

    data class NavArgs(
            val namePrefix: String?, val name: String?,
            val instructorName: String?, val slug: String,
            val url: String?, val totalPoints: Int?,
        val idPremise: String
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        val namePrefix = args.namePrefix
        val name = args.name
        val instructorName = args.instructorName
        val slug = args.slug
        val url = args.url
        val totalPoints = args.totalPoints
        val idPremise = args.idPremise

        val navigator = destinationsNavigator

        /**
         * Typing the result navigator as Boolean lets the dialog send a Boolean back to the
         * destination that opened it.
         */
        val resultNavigator = resultBackNavigator<Boolean>()

        showPremiseDialog(namePrefix, name, instructorName, slug, url,
            totalPoints, idPremise, navigator, resultNavigator)
    }

    /**
     * Declared as a getter, so a new list is built on each access; every name here must match a
     * placeholder in route, and each nullable flag must line up with the matching NavArgs field.
     */
    override val arguments get() = listOf(
            navArgument("namePrefix") {
                type = DestinationsStringNavType
                nullable = true
            },
            navArgument("name") {
                type = DestinationsStringNavType
                nullable = true
            },
            navArgument("instructorName") {
                type = DestinationsStringNavType
                nullable = true
            },
            navArgument("slug") {
                type = DestinationsStringNavType
            },
            navArgument("url") {
                type = DestinationsStringNavType
                nullable = true
            },
            navArgument("totalPoints") {
                type = DestinationsIntNavType
                nullable = true
            },
            navArgument("idPremise") {
                type = DestinationsStringNavType
            },
    )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val namePrefix = DestinationsStringNavType.safeGet(bundle, "namePrefix")

        val name = DestinationsStringNavType.safeGet(bundle, "name")

        val instructorName = DestinationsStringNavType.safeGet(bundle, "instructorName")

        // A missing slug or idPremise stops parsing with a RuntimeException, since NavArgs cannot
        // hold null for them, while missing optional values simply stay null.
        val slug = DestinationsStringNavType.safeGet(bundle, "slug")
                ?: throw RuntimeException("'slug' argument is mandatory, but was not present!")

        val url = DestinationsStringNavType.safeGet(bundle, "url")

        val totalPoints = DestinationsIntNavType.safeGet(bundle, "totalPoints")

        val idPremise = DestinationsStringNavType.safeGet(bundle, "idPremise")
            ?: throw RuntimeException("'idPremise' argument is mandatory, but was not present!")

        return NavArgs(namePrefix, name, instructorName, slug, url, totalPoints, idPremise)
    }

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        buildRoute(namePrefix, name, instructorName, slug, url, totalPoints, idPremise)
    }

    fun buildRoute(
        namePrefix: String?,
        name: String?,
        instructorName: String?,
        slug: String,
        url: String?,
        totalPoints: Int?,
        idPremise: String
    ): Direction {
        // Each value goes through its NavType serializer before it is placed in the route; for
        // example slug "intro" and idPremise "p1" give a route starting
        // "course/intro/p1?namePrefix=", followed by each query value in the order of the
        // template.
        val route = baseRoute +
                "/${DestinationsStringNavType.serializeValue("slug", slug)}" +
                "/${DestinationsStringNavType.serializeValue("idPremise", idPremise)}" +
                "?namePrefix=${DestinationsStringNavType.serializeValue("namePrefix", namePrefix)}" +
                "&name=${DestinationsStringNavType.serializeValue("name", name)}" +
                "&instructorName=${DestinationsStringNavType.serializeValue("instructorName", instructorName)}" +
                "&url=${DestinationsStringNavType.serializeValue("url", url)}" +
            "&totalPoints=${DestinationsIntNavType.serializeValue(totalPoints)}"

        return Direction(route)
    }
}
