/*
 * Forwards every RangeSlider value change to the filter activity's handleRangeChange, passing the
 * slider, the new value and the fromUser flag unchanged.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

/**
 * Un listener específico para los filtros de slider
 */
public final class GiftsFilterSliderListener implements RangeSlider.OnChangeListener {
    public final GiftsFilterActivity activity;

    public GiftsFilterSliderListener(GiftsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        updateFilter((RangeSlider) slider, value, fromUser);
    }

    public final void updateFilter(RangeSlider slider, float value, boolean fromUser) {
        // fromUser is passed on so the activity can tell user drags apart from programmatic value
        // changes.
        activity.handleRangeChange(slider, value, fromUser);
    }
}
