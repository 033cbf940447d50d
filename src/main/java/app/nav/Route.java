/*
 * Declares the single contract that every navigation graph and destination meets: giving its route
 * name.
 */
package app.nav;

/**
 * Anything reached through a route name: navigation graphs and destinations both are one, and a
 * graph's start destination is given as one.
 */
public interface Route
{
  String getRouteName();
}
