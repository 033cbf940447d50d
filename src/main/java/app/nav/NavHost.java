package app.nav;

import compat.Emitter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import support.lang.Unit;

import r0.Modifier2;

import outlet.Outlet;

import routing.NavBuilder;
import routing.NavController;
import routing.NavNode;
import routing.Navigator;

import androidx.compose.runtime.Composer;

public interface NavHost
{
  /**
   * The kind of host that getMode reports.
   */
  enum NavHostMode {
    DEFAULT,
    ANIMATED,
    WEAR
  }

  NavHostMode getMode();

  /**
   * Composer and changed come last, matching the order in NavDestination.render.
   */
  void render(Modifier2 mod, String initialRoot, Route routes, NavController manager, Function1<? super NavBuilder, Unit> setup, Composer composer, int changed);

  void navigate(NavBuilder source, NavGraph dest, Function1<? super NavBuilder, Unit> builder);

  NavController createRenderer(Navigator<? extends NavNode>[] cadents, Composer composer, int changed);

  <T> void compose(NavBuilder source, NavDestination<T> dest, NavController owner, Function3<? super Emitter<?>, ? super Composer, ? super Integer, Unit> base,
      Outlet outlet);
}
