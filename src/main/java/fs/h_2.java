/*
 * Declares a single method that returns a list of strings.
 */
package fs;

import java.util.List;

public interface h_2 {
    List<String> a();
}
