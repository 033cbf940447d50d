package app.di;

/**
 * Abstract and empty, so concrete providers implement all three interfaces' methods themselves.
 */
public abstract class BaseWidgetProvider implements components.WidgetActions, app.check.InjectionMarker, es.pelrevia.rentabilibar.presentation.widget.WidgetProviderInjector {
}
