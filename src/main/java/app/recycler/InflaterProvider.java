/*
 * Returns a LayoutInflater for a given Context through LayoutInflater.from, behind an instance
 * method that a subclass can override.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;

public class InflaterProvider {
    public LayoutInflater createInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
