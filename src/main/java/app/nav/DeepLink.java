/*
 * Declares the route name a deep link target exposes. NamedDestination and NavGraph both extend
 * it.
 */
package app.nav;

public interface DeepLink
{
  String getRouteName();
}
