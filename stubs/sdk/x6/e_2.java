// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: the chart's Legend, under the shrunk name
// (x6.e_2) and member names the app's code uses. I form, J form size, K space between form and
// text, L horizontal alignment, M orientation, N vertical alignment, O drawn inside the chart,
// P space between entries (sizes in dp). Nested enums: c_2 LegendForm, d_2 horizontal alignment,
// e_3 orientation, f_2 vertical alignment.
package x6;

import com.github.mikephil.charting.components.ComponentBase;

public class e_2 extends ComponentBase {
    /**
     * Only SQUARE exists here; the library's LegendForm also has NONE, EMPTY, DEFAULT, CIRCLE and
     * LINE.
     */
    public enum c_2 { SQUARE }

    public enum d_2 { LEFT, CENTER, RIGHT }

    /**
     * Only HORIZONTAL exists here; the library's orientation enum also has VERTICAL.
     */
    public enum e_3 { HORIZONTAL }

    public enum f_2 { TOP, CENTER, BOTTOM }

    private c_2 form = c_2.SQUARE;
    private float formSize = 8f;
    private float formToTextSpace = 5f;
    private d_2 horizontalAlignment = d_2.LEFT;
    private e_3 orientation = e_3.HORIZONTAL;
    private f_2 verticalAlignment = f_2.BOTTOM;
    private boolean drawInside = false;
    private float xEntrySpace = 6f;

    public e_2() {
        textSize = 10f;
        xOffset = 5f;
        yOffset = 3f;
    }

    public void I(c_2 form) {
        this.form = form;
    }

    public void J(float size) {
        formSize = size;
    }

    public void K(float space) {
        formToTextSpace = space;
    }

    public void L(d_2 alignment) {
        horizontalAlignment = alignment;
    }

    public void M(e_3 orientation) {
        this.orientation = orientation;
    }

    public void N(f_2 alignment) {
        verticalAlignment = alignment;
    }

    public void O(boolean inside) {
        drawInside = inside;
    }

    public void P(float space) {
        xEntrySpace = space;
    }

    public c_2 getForm() {
        return form;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public d_2 getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public f_2 getVerticalAlignment() {
        return verticalAlignment;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
