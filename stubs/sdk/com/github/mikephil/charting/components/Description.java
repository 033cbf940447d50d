// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a small working
// replacement with only what the app calls. The description text drawn in the chart's bottom-right
// corner while enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        // This stays in dp; the library converts these 8 dp to pixels.
        textSize = 8f;
    }

    public String getText() {
        return text;
    }
}
