/*
 * Maps the course_home route to FormationDetailScreen.Content and carries seven navigation
 * arguments in both directions. buildRoute, and invoke which delegates to it, turn typed values
 * into a route string. The navigation library matches that string against route and stores the
 * values in a Bundle, using the types declared in arguments. argsFrom then turns that Bundle back
 * into NavArgs for Content. slug and idPremise are path segments and must be present, while the
 * other five are optional query parameters. The names in route, arguments, argsFrom and buildRoute
 * must all agree, or a value is dropped or read as missing.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import app.formations5.FormationDetailScreen
import app.navtype.IntNavType
import app.navtype.StringNavType

object CourseHomeDestination : ArgsAppDestination<CourseHomeDestination.NavArgs> {
  override val baseRoute = "course_home"

  /**
   * Placeholders before the ? are path segments and those after it are query keys; every name in
   * braces must match a navArgument name below.
   */
  override val route = "$baseRoute/{slug}/{idPremise}?namePrefix={namePrefix}&" +
      "name={name}&instructorName={instructorName}&url={url}&totalPoints={totalPoints}"

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    val args = navArgs
    FormationDetailScreen.Content(
      namePrefix = args.namePrefix,
      name = args.name,
      instructorName = args.instructorName,
      slug = args.slug,
      url = args.url,
      totalPoints = args.totalPoints,
      idPremise = args.idPremise,
      navigator = destinationsNavigator,
    )
  }

  /**
   * This is a getter, so a new list is built on each read. Only slug and idPremise lack nullable =
   * true, which matches their place as required path segments.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("namePrefix") {
          type = StringNavType
          nullable = true
        },
        navArgument("name") {
          type = StringNavType
          nullable = true
        },
        navArgument("instructorName") {
          type = StringNavType
          nullable = true
        },
        navArgument("slug") {
          type = StringNavType
        },
        navArgument("url") {
          type = StringNavType
          nullable = true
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
    // A null Bundle stops here with a NullPointerException, and every later read relies on the
    // Bundle being non-null.
    bundle!!
    val namePrefix = StringNavType.get(bundle, "namePrefix")
    val name = StringNavType.get(bundle, "name")
    val instructorName = StringNavType.get(bundle, "instructorName")
    // A missing slug ends navigation with a RuntimeException, and the same happens for idPremise
    // below; the five optional arguments may come back null instead.
    val slug = StringNavType[bundle, "slug"] ?: throw RuntimeException("'slug' argument is " +
        "mandatory, but was not present!")
    val url = StringNavType.get(bundle, "url")
    val totalPoints = IntNavType.get(bundle, "totalPoints")
    val idPremise = StringNavType[bundle, "idPremise"] ?: throw RuntimeException("'idPremise' " +
        "argument is mandatory, but was not present!")
    return NavArgs(namePrefix = namePrefix,
        name = name,
        instructorName = instructorName,
        slug = slug,
        url = url,
        totalPoints = totalPoints,
        idPremise = idPremise)
  }

  /**
   * Pieces go in the same order as route: slug, then idPremise, then the query pairs. For slug
   * "a", idPremise "b" and totalPoints 5, the result is course_home/, the encoded a, a slash and
   * the encoded b, then ?namePrefix= and the other pairs, ending with &totalPoints= and the string
   * form of 5.
   */
  fun buildRoute(
    namePrefix: String?,
    name: String?,
    instructorName: String?,
    slug: String,
    url: String?,
    totalPoints: Int?,
    idPremise: String,
  ): Direction = Direction(baseRoute + "/" + StringNavType
      .encodeArgument("slug", slug) + "/" + StringNavType.encodeArgument("idPremise", idPremise)
      + "?namePrefix=" + StringNavType.encodeArgument("namePrefix", namePrefix) + "&name=" +
      StringNavType.encodeArgument("name", name) + "&instructorName=" +
      StringNavType.encodeArgument("instructorName", instructorName) + "&url=" +
      StringNavType.encodeArgument("url", url) + "&totalPoints=" +
      IntNavType.valueToString(totalPoints))

  /**
   * with(navArgs) lets the fields be passed by bare name, but they are passed by position, so
   * their order must match buildRoute's parameters.
   */
  override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
    buildRoute(namePrefix, name, instructorName, slug, url, totalPoints, idPremise)
  }

  /**
   * Nullability mirrors arguments, so only slug and idPremise are non-null.
   */
  data class NavArgs(
    val namePrefix: String?,
    val name: String?,
    val instructorName: String?,
    val slug: String,
    val url: String?,
    val totalPoints: Int?,
    val idPremise: String,
  )
}
