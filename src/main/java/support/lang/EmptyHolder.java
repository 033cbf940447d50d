/*
 * Stateless singleton, reachable through INSTANCE because its constructor is private.
 */
package support.lang;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
    private EmptyHolder() {
    }
}
