package app.bundle;

/**
 * Converter is responsible for converting to/from
 * type T a String representation.
 */
public interface Converter<T> {
	/**
	 * parse and format are the two directions of one String representation of T.
	 */
	T parse(String s);
	String format(T t);
}
