// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: its LineDataSet, under the shrunk name
// (y6.o_2) the app's code uses. U0 setCircleHoleRadius, Y0 setCircleRadius (dp), W0 setCircleColor,
// X0 setCircleHoleColor, Z0 setMode; nested a_2 is Mode.
package y6;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class o_2 extends f_2<Entry> {
    /**
     * The library's Mode also has STEPPED and HORIZONTAL_BEZIER.
     */
    public enum a_2 { LINEAR, CUBIC_BEZIER }

    private a_2 mode = a_2.LINEAR;
    private float lineWidth = 2.5f;
    private float cubicIntensity = 0.2f;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;

    public o_2(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void U0(float radius) {
        // Kept in dp, unlike the library, which converts an accepted radius to pixels.
        if (radius >= 0.5f) circleHoleRadius = radius;
    }

    public void Y0(float radius) {
        if (radius >= 1f) circleRadius = radius;
    }

    public void W0(int color) {
        circleColor = color;
    }

    public void X0(int color) {
        circleHoleColor = color;
    }

    public void Z0(a_2 mode) {
        this.mode = mode;
    }

    public a_2 getMode() {
        return mode;
    }

    /** Line width in pixels. */
    public float getLineWidth() {
        return lineWidth;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }
}
