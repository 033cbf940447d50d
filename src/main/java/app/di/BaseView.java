package app.di;

/**
 * Abstract and empty, so subclasses must implement ViewComponent and GeneratedComponent themselves.
 */
public abstract class BaseView implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
}
