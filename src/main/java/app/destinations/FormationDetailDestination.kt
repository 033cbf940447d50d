/*
 * Maps the formation_detail route to FormationScreen with three arguments: slug and idPremise as
 * required path segments and totalPoints as an optional query parameter. buildRoute and invoke
 * encode the values into a route, argsFrom decodes the Bundle back into NavArgs, and Content hands
 * them to the screen. FormationScreen also gets a result navigator that can send a Boolean back to
 * the entry that opened it.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import app.navtype.IntNavType
import app.navtype.StringNavType
import app.formations5.FormationScreen
import com.ramcosta.composedestinations.scope.resultBackNavigator

/**
 * Destination keyed by "formation_detail" whose content is FormationScreen, with a Boolean-state
 * view model built from this entry.
 */
object FormationDetailDestination : ArgsAppDestination<FormationDetailDestination.NavArgs> {
  override val baseRoute = "formation_detail"

  /**
   * This must use the same names as arguments, with the values in the same positions that
   * buildRoute writes them.
   */
  override val route = "$baseRoute/{slug}/{idPremise}?totalPoints={totalPoints}"

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    val args = navArgs
    // totalPoints is passed on as the status parameter.
    FormationScreen(
        slug = args.slug,
        status = args.totalPoints,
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
    // A null Bundle ends here with a NullPointerException, and a missing slug or idPremise below
    // ends with a RuntimeException.
    bundle!!
    val slug = StringNavType[bundle, "slug"] ?: throw RuntimeException("'slug' argument is " +
        "mandatory, but was not present!")
    val totalPoints = IntNavType.get(bundle, "totalPoints")
    val idPremise = StringNavType[bundle, "idPremise"] ?: throw RuntimeException("'idPremise' " +
        "argument is mandatory, but was not present!")
    return NavArgs(slug = slug, totalPoints = totalPoints, idPremise = idPremise)
  }

  /**
   * For slug "x", no totalPoints and idPremise "y", this gives formation_detail/, the encoded x, a
   * slash and the encoded y, then ?totalPoints= followed by whatever IntNavType.valueToString
   * returns for null.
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
