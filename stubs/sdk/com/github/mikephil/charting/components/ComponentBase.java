// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a small working
// replacement with only what the app calls. The base of legend, description and axes: whether it is
// drawn and its text style (sizes in dp). g, h, i and j are setEnabled, setTextColor, setTextSize and
// setTypeface under the shrunk names the app's code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = 10f;
    protected Typeface typeface;
    protected float xOffset = 5f;
    protected float yOffset = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void g(boolean enabled) {
        setEnabled(enabled);
    }

    public void h(int color) {
        textColor = color;
    }

    /** Text size in dp, kept between 6 and 24 as in the library. */
    public void i(float size) {
        // The clamped size is stored as given here; the library converts it to pixels, so its
        // getTextSize returns pixels, not dp.
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public void j(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
