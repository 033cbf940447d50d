/*
 * Adapts a Material slider change callback to PointsFilterActivity: each value change is
 * forwarded, together with the bound activity, to the static PointsFilterActivity.onSliderChanged.
 */
package es.pelrevia.rentabilibar.presentation.points;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class PointsFilterSliderListener implements BaseOnChangeListener {

  public final PointsFilterActivity activity;

  public PointsFilterSliderListener(PointsFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onValueChange(Object slider, float value, boolean fromUser) {
    // The raw listener passes the slider as Object, so attaching this to anything but a
    // RangeSlider throws ClassCastException here.
    onSliderChange((RangeSlider) slider, value, fromUser);
  }

  public void onSliderChange(RangeSlider slider, float value, boolean fromUser) {
    PointsFilterActivity.onSliderChanged(activity, slider, value, fromUser);
  }
}
