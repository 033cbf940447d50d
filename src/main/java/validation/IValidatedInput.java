/*
 * Stateless contract; each implementer answers from its value at call time.
 */
package validation;

/**
 * A form input whose current value can be checked before the form is sent.
 */
public interface IValidatedInput {
    boolean isValid();
}
