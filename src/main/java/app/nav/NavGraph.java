/*
 * A route that groups named destinations and nested child graphs under one start route.
 */
package app.nav;

import java.util.List;
import java.util.Map;

public interface NavGraph extends Route, DeepLink
{
  Map<String, NavDestination<?>> getDestinations();

  List<NavGraph> getChildren();

  Route getStartDestination();

  @Override
  String getRouteName();
}
