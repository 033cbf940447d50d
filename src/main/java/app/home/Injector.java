/*
 * Lets a component inject dependencies into a HomeFragment; HiltFragment calls it once.
 */
package app.home;

public interface Injector {
    void inject(HomeFragment fragment);
}
