/*
 * Declares one method, b, which takes a y0.c_2 argument and returns nothing.
 */
package r;

public interface z_2 {

	public abstract void b(y0.c_2 scope);
}
