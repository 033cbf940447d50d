package app.check;

/**
 * Shorthand for a provider whose result type is plain Object.
 */
public interface ObjectProvider extends Provider<Object> {

}
