/*
 * Describes a typed navigation destination: its route, deep links, named arguments, transition, a
 * render call with composer state, and parseArgs turning a Bundle into T. NavDestinationDefaults
 * holds static fallbacks that implementers can delegate to: no deep links, no arguments and
 * NoTransition.
 */
package app.nav;

import android.os.Bundle;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavDeepLink;

import androidx.compose.runtime.Composer;

import com.ramcosta.composedestinations.scope.DestinationScope;

public interface NavDestination<T> extends Route
{
  String getRoute();

  List<NavDeepLink> getDeepLinks();

  List<NamedNavArgument> getNamedArgs();

  DeepLinkOptions getTransition();

  void render(DestinationScope<T> scope, Composer composer, int changed);

  T parseArgs(Bundle args);

  @Override
  String getRouteName();

  final class NavDestinationDefaults
  {
    public static <T> List<NavDeepLink> getDefaultDeepLinks(NavDestination<T> navDestination)
    {
      // Returns Kotlin's emptyList rather than null, so callers can iterate the result directly.
      return CollectionsKt.emptyList();
    }

    public static <T> List<NamedNavArgument> getDefaultArguments(NavDestination<T> navDestination)
    {
      return CollectionsKt.emptyList();
    }

    public static <T> DeepLinkOptions getDefaultTransition(NavDestination<T> navDestination)
    {
      return DeepLinkOptions.NoTransition.INSTANCE;
    }
  }
}
