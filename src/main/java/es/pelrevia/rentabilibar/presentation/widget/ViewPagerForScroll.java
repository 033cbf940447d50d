/*
 * ViewPager whose height is taken from its first child rather than from the height its parent
 * offers.
 */
package es.pelrevia.rentabilibar.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerForScroll extends ViewPager {

    public ViewPagerForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            View view = getChildAt(0);
            if (view != null) {
                // Measured with an unspecified height so the child reports its full natural
                // height, not one capped by the pager.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // That height becomes an exact spec for the pager; a child measuring 900 pixels
                // makes the pager 900 pixels tall.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no child, or if measuring threw, the original height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
