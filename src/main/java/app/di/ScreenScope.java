/*
 * The two accessors an implementing component supplies; the default methods of the injection
 * interfaces call graph() for every dependency they hand out.
 */
package app.di;

import android.app.Activity;

/**
 * What each area's injections reach: the application component's bindings and the activity whose
 * component (and whose fragments' and views' component) this is. The *Injections interfaces of this
 * package inject the screens of one area each, as default methods, through the screens' own setters.
 */
interface ScreenScope {
  AppComponentHolder graph();

  Activity activity();
}
