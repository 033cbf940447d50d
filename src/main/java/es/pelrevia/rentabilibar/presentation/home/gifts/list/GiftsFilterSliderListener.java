package es.pelrevia.rentabilibar.presentation.home.gifts.list;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

/**
 * Un listener específico para los filtros de slider
 */
public final class GiftsFilterSliderListener implements BaseOnChangeListener {
    /**
     * A strong reference to the activity, held for as long as the listener stays registered on a
     * slider.
     */
    public final GiftsFilterActivity activity;

    public GiftsFilterSliderListener(GiftsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // The cast assumes this listener is only attached to RangeSlider instances; any other
        // slider type throws ClassCastException.
        updateFilter((RangeSlider) slider, value, fromUser);
    }

    public final void updateFilter(RangeSlider slider, float value, boolean fromUser) {
        // Delegates to the activity's static handler, which receives the owning activity as its
        // first argument.
        GiftsFilterActivity.handleRangeChange(activity, slider, value, fromUser);
    }
}
