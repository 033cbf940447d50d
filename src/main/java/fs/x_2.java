/*
 * Declares nothing of its own; it only extends w_2.
 */
package fs;

class x_2 extends w_2 {
}
