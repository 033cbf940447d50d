package fs;

import java.util.Collection;

/**
 * Collection of f_2 elements that also implements yr.a_2.
 */
public interface g_2 extends Collection<f_2>, yr.a_2 {
}
