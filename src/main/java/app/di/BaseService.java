package app.di;

/**
 * AppConfigurer has no import, so it is app.di.AppConfigurer, the type BaseApplication casts its
 * component to.
 */
public abstract class BaseService implements context.ContextUtils.ContextEntryPoint, dagger.hilt.android.internal.managers.b_2.b_3, app.check.InjectionMarker, AppConfigurer {
}
