package app.nav;

import android.os.Bundle;

import kotlin.Unit;

/**
 * A destination whose arguments are {@link Unit}.
 */
public interface NamedDestination extends NavDestination<Unit>, DeepLink
{
  final class NamedDestinationDefaults
  {
    /**
     * A no-op, because Unit destinations have nothing to read from the Bundle.
     */
    public static void initialize(NamedDestination namedDestination, Bundle args)
    {
    }
  }
}
