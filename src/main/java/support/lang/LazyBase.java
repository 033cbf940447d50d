/*
 * Package-private layer between LazyCore and LazyKt that adds no members.
 */
package support.lang;

class LazyBase extends LazyCore {
}
