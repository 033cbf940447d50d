package app.di;

/**
 * Abstract and empty, so subclasses must implement ViewHooks and GeneratedComponent themselves.
 */
public abstract class BaseView implements components.ViewHooks, dagger.hilt.internal.GeneratedComponent {
}
