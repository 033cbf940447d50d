package app.serialization;

import java.lang.reflect.Type;
import java.util.Collection;

import sf.i_2;
import sf.l_2;
import sf.s_2;
import sf.t_2;

/**
 * Serializes non-empty collections element by element; empty or null collections are left out.
 */
class CollectionSerializer implements t_2<Collection<?>> {
    @Override
    public l_2 a(final Collection<?> src, final Type typeOfSrc, final s_2 context) {
        // Stays null for a null or empty collection, so the field is dropped rather than written
        // as an empty array.
        l_2 jsonElement = null;

        if (src != null && !src.isEmpty()) {
            jsonElement = new i_2();
            for (final Object value : src) {
                // Each element goes through the context, so adapters registered for its own type
                // still apply.
                l_2 jsonValue = context.c(value);
                ((i_2) jsonElement).s(jsonValue);
            }
        }

        return jsonElement;
    }
}
