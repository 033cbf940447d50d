package app.codec;

import java.util.ArrayList;
import java.util.List;

final class Route {

    private final List<Segment> items;

    private final int bits;

    private final boolean complete;

    /**
     * Création de la route
     *
     * @param items Éléments de la route
     * @param bits  Nombre de bits
     */
    Route(List<Segment> items, int bits, boolean complete) {
        // The copy keeps later changes to the caller's list out of this route. The list returned
        // by getItems is still this internal one.
        this.items = new ArrayList<>(items);
        this.bits = bits;
        this.complete = complete;
    }

    /**
     * Éléments de la route
     *
     * @return éléments de la route
     */
    List<Segment> getItems() {
        return items;
    }

    /**
     * Nombre de bits
     *
     * @return nombre de bits
     */
    int getBits() {
        return this.bits;
    }

    /**
     * Is same items
     *
     * @param items items
     *
     * @return is same items
     */
    boolean sameItems(List<Segment> items) {
        // Compares only the items, in order; bits and complete are ignored.
        return this.items.equals(items);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Route)) {
            return false;
        }
        Route that = (Route) o;
        // Bits take no part in equality, so routes differing only in bit count are equal. This
        // matches hashCode.
        return this.items.equals(that.getItems()) &&
            this.complete == that.complete;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return this.items.hashCode() ^
            Boolean.valueOf(this.complete).hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
