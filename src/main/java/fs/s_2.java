/*
 * Declares nothing of its own; it only extends r_2.
 */
package fs;

class s_2 extends r_2 {
}
