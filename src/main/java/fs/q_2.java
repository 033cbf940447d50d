/*
 * Declares nothing of its own; it only extends p_2.
 */
package fs;

class q_2 extends p_2 {
}
