/*
 * Pairs two values of any types into a newly allocated Pair on every call.
 */
package support.lang;

public final class PairFactory {

    public static final <A,B> Pair<A,B> to(A a, B b) {
        return new Pair<>(a,b);
    }
}
