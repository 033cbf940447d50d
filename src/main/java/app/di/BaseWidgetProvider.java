/*
 * Empty abstract type that joins Hilt's ServiceComponent with the widget provider injector.
 */
package app.di;

public abstract class BaseWidgetProvider implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, es.pelrevia.rentabilibar.presentation.widget.WidgetProviderInjector {
}
