/*
 * Returns a new, unconfigured GradientDrawable on each call and keeps no state.
 */
package ui.color;

import android.graphics.drawable.GradientDrawable;

/**
 * Creates plain GradientDrawable instances.
 */
public class DrawableFactory {
    public static GradientDrawable createDrawable() {
       return new GradientDrawable();
    }
}
