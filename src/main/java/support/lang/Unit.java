/*
 * Singleton unit value whose toString always returns the text kotlin.Unit.
 */
package support.lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
