/*
 * Maps the formation_detail_home route to FormationContent with the same three arguments and route
 * shape as FormationDetailDestination, but a different base route and screen. Values travel from
 * buildRoute through the route string and Bundle to argsFrom, whose NavArgs feeds Content. slug
 * and idPremise are required path segments, and totalPoints is an optional query parameter.
 * FormationContent also receives a navigator for returning a Boolean result.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import app.formations4.FormationContent
import app.navtype.IntNavType
import app.navtype.StringNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

/**
 * Destination keyed by "formation_detail_home" whose content is FormationContent, with a
 * Boolean-state view model built from this entry.
 */
object FormationDetailHomeDestination :
    ArgsAppDestination<FormationDetailHomeDestination.NavArgs> {
  /**
   * The rest of the route is the same as FormationDetailDestination's, so only this prefix tells
   * the two destinations apart when routes are matched.
   */
  override val baseRoute = "formation_detail_home"

  override val route = "$baseRoute/{slug}/{idPremise}?totalPoints={totalPoints}"

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    val args = navArgs
    // totalPoints is passed on as the points parameter.
    FormationContent(
        slug = args.slug,
        points = args.totalPoints,
        idPremise = args.idPremise,
        navigator = destinationsNavigator,
        resultNavigator = resultBackNavigator<Boolean>(),
      )
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("slug") {
          type = StringNavType
        },
        navArgument("totalPoints") {
          type = IntNavType
          nullable = true
        },
        navArgument("idPremise") {
          type = StringNavType
        },
      )

  override fun argsFrom(bundle: Bundle?): NavArgs {
    // A null Bundle stops here with a NullPointerException.
    bundle!!
    val slug = StringNavType[bundle, "slug"] ?: throw RuntimeException("'slug' argument is " +
        "mandatory, but was not present!")
    // Unlike slug and idPremise, this value gets no missing-value check, because
    // NavArgs.totalPoints accepts null.
    val totalPoints = IntNavType.get(bundle, "totalPoints")
    val idPremise = StringNavType[bundle, "idPremise"] ?: throw RuntimeException("'idPremise' " +
        "argument is mandatory, but was not present!")
    return NavArgs(slug = slug, totalPoints = totalPoints, idPremise = idPremise)
  }

  /**
   * The output must follow the shape of route: slug, a slash and idPremise as path segments, then
   * totalPoints as the query value. IntNavType.valueToString produces that value for both a number
   * and null.
   */
  fun buildRoute(
    slug: String,
    totalPoints: Int?,
    idPremise: String,
  ): Direction = Direction(baseRoute + "/" +
      StringNavType.encodeArgument("slug", slug) + "/" +
      StringNavType.encodeArgument("idPremise", idPremise) + "?totalPoints=" +
      IntNavType.valueToString(totalPoints))

  override fun invoke(navArgs: NavArgs): Direction =
    buildRoute(navArgs.slug, navArgs.totalPoints, navArgs.idPremise)

  data class NavArgs(
    val slug: String,
    val totalPoints: Int?,
    val idPremise: String,
  )
}
