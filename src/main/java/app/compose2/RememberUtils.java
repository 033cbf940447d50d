/*
 * Returns a holder that survives recomposition by storing it in the composer's slot table.
 */
package app.compose2;

import app.nav.NavHost;

import androidx.compose.runtime.Composer;

public final class RememberUtils {

    // Creates the holder once and reuses the remembered instance on later compositions.
    public static final NavHost rememberHolder(Composer k, int i) {
        k.startReplaceableGroup(1370041639);
        k.startReplaceableGroup(-3687241);

        Object t = k.rememberedValue();

        // The fixed group keys must stay unchanged so that the slot read on later passes is the
        // one written here.
        if(t == Composer.Companion.getEmpty()) {
            t = new RememberHolder();

            k.updateRememberedValue(t);
        }

        k.endReplaceableGroup();

        RememberHolder holder = (RememberHolder) t;

        k.endReplaceableGroup();

        return holder;
    }
}
