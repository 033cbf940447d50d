/*
 * Declares nothing of its own; it only extends o_2.
 */
package fs;

class p_2 extends o_2 {
}
