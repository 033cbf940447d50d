/*
 * Value object that pairs up to two data characters with a finder pattern. A null second character
 * marks the final segment, which ChainBitEncoder reads to size and fill its output.
 */
package app.codec;

import java.util.Objects;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

final class Segment {

    private final DataCharacter first;

    private final DataCharacter second;

    private final FinderPattern meta;

    /**
     * Création d'un segment
     *
     * @param first  maillon
     */
    Segment(DataCharacter first, DataCharacter second, FinderPattern meta) {
        this.first = first;
        this.second = second;
        this.meta = meta;
    }

    FinderPattern getMeta() {
        return meta;
    }

    /**
     * Premier maillon
     *
     * @return maillon
     */
    DataCharacter getFirst() {
        return first;
    }

    /**
     * Deuxième maillon
     *
     * @return maillon
     */
    DataCharacter getSecond() {
        return second;
    }

    /**
     * Is Last
     * @return is last
     */
    boolean isLast() {
        return this.second == null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Segment)) {
            return false;
        }
        Segment that = (Segment) o;
        // Compares all three fields with Objects.equals, so null characters or patterns on both
        // sides count as equal.
        return Objects.equals(this.first, that.first) &&
            Objects.equals(this.second, that.second) &&
            Objects.equals(this.meta, that.meta);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // XOR of the three hashes, with 0 for null; equal first and second hashes cancel out,
        // leaving only the pattern's hash.
        return Objects.hashCode(this.first) ^
            Objects.hashCode(this.second) ^
            Objects.hashCode(this.meta);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Shows the pattern by its value, printing null when there is no pattern.
        return "[ " + this.first + " , " +
            this.second + " : " +
            (this.meta == null ? "null" : this.meta.getValue()) + " ]";
    }
}
