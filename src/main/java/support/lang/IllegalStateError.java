/*
 * Unchecked exception without a message, thrown by ClipboardAction.getLabelRes for an unmatched
 * constant.
 */
package support.lang;

public class IllegalStateError extends RuntimeException{
}
