/*
 * Declares nothing of its own; it only extends q_2.
 */
package fs;

class r_2 extends q_2 {
}
