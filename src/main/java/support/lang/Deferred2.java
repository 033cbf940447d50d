/*
 * Marker interface with a type parameter R and no members.
 */
package support.lang;

public interface Deferred2<R> {
}
