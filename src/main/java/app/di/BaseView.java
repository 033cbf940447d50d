package app.di;

/**
 * Abstract and empty, so subclasses must implement ViewHooks and InjectionMarker themselves.
 */
public abstract class BaseView implements components.ViewHooks, app.check.InjectionMarker {
}
