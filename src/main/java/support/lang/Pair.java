/*
 * Immutable holder whose equality and hash come from both elements, with null allowed in either.
 */
package support.lang;

/**
 * Two values kept together, as PairFactory.to builds them. Equal when both elements are equal;
 * prints as "(first, second)".
 */
public final class Pair<A, B> {

    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Type arguments are erased, so any two Pairs with equal elements are equal whatever their
        // declared types.
        if (!(other instanceof Pair)) return false;
        Pair<?, ?> that = (Pair<?, ?>) other;
        return java.util.Objects.equals(first, that.first) && java.util.Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // A null element hashes as 0; Pair(1, 2) gives 1 * 31 + 2 = 33, and larger sums wrap on
        // int overflow.
        return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
