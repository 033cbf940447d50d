package app.check;

/**
 * Shorthand for a holder of a generated component whose type is plain Object.
 */
public interface ObjectProvider extends dagger.hilt.internal.GeneratedComponentManager<Object> {

}
