/*
 * ClassCastException subtype whose only constructor requires a message.
 */
package support.lang;

public class TypeCastException extends ClassCastException
{
    public TypeCastException(String s)
    {
        super(s);
    }
}
