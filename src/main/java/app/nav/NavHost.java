/*
 * Abstracts a Compose navigation host that runs in one of three modes. render draws the host from
 * an initial root, a route tree, a controller and a builder setup. createRenderer makes a
 * NavHostController from navigators. navigate and compose each take a NavGraphBuilder along with a
 * graph or a destination and their content callbacks.
 */
package app.nav;

import compat.Emitter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCalls;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import androidx.compose.runtime.Composer;

public interface NavHost
{
  enum NavHostMode {
    DEFAULT,
    ANIMATED,
    WEAR
  }

  NavHostMode getMode();

  void render(Modifier mod, String initialRoot, Route routes, NavHostController manager, Function1<? super NavGraphBuilder, Unit> setup, Composer composer, int changed);

  void navigate(NavGraphBuilder source, NavGraph dest, Function1<? super NavGraphBuilder, Unit> builder);

  NavHostController createRenderer(Navigator<? extends androidx.navigation.NavDestination>[] cadents, Composer composer, int changed);

  <T> void compose(NavGraphBuilder source, NavDestination<T> dest, NavHostController owner, Function3<? super Emitter<?>, ? super Composer, ? super Integer, Unit> base,
      ManualComposableCalls outlet);
}
