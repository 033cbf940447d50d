/*
 * Row view showing a titled thumbnail with a count and a pulsing indicator icon. inflate builds
 * the widgets and the pulse animation, and only after that attaches the presenter. setCount,
 * setPulsing and bindItem then update the view, while updateVisibility keeps the indicator shown
 * whenever the pulse runs or the count is positive. setCount and bindItem use widgets found in
 * inflate, so they must come after it.
 */
package app.ui.rows;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import app.chat.presentation.DrawableCache;
import app.ui.base.DrawableComponentBuilder;
import app.ui.items.RowItem;
import app.ui.presenters.BadgePresenter;
import app.util.NullChecks;

import es.pelrevia.rentabilibar.R.id;
import es.pelrevia.rentabilibar.R.layout;
import es.pelrevia.rentabilibar.R.plurals;

public class BadgeView implements RowView {

    /**
     * Largest count shown as a number; anything above it appears as "9+".
     */
    private static final Integer maxDisplayCount = 9;
    private final BadgePresenter presenter;
    private final DrawableCache imageLoader;
    private View rootView;
    private SalesforceTextView titleText;
    private SalesforceTextView countText;
    private ImageView thumbnailView;
    private ImageView pulseIconView;
    private ValueAnimator pulseAnimator;
    /**
     * Starts at 0; setCount ignores values that are not positive, so once set the count can only
     * change to another positive number.
     */
    private Integer count;

    private BadgeView(BadgeViewBuilder builder) {
        this.presenter = builder.presenter;
        this.imageLoader = builder.imageLoader;
        this.count = 0;
    }

    private void updateVisibility() {
        // The icon shows while the pulse runs or the count is positive; INVISIBLE rather than GONE
        // keeps its space in the layout.
        final boolean showBadge = (pulseAnimator != null && pulseAnimator.isRunning())
                || count > 0;
        pulseIconView.setVisibility(showBadge ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true the call returns the container itself, so rootView, and the
        // content description set on it later, belong to the container.
        rootView = inflater.inflate(layout.q, container, true);

        thumbnailView = (ImageView) rootView.findViewById(id.t);
        pulseIconView = (ImageView) rootView.findViewById(id.u);
        titleText = (SalesforceTextView) rootView.findViewById(id.v);
        countText = (SalesforceTextView) rootView.findViewById(id.y);

        pulseIconView.setVisibility(View.INVISIBLE);
        // The pulse fades alpha from 1.0 to 0.5 and back forever, 750 ms each way, so one full
        // cycle takes 1.5 s.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setDuration(750);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pulseIconView.setAlpha((Float) animation.getAnimatedValue());
            }
        });

        // Attached last so that any call the presenter makes back on this view finds the widgets
        // and the animator in place.
        presenter.attach(this);
    }

    @Override
    public void detach() {
        presenter.detach(this);
    }

    /**
     * Toggle the badge pulsing animation
     *
     * @param active True to start the pulse animation, false to stop it
     */
    public void setPulsing(final Boolean active) {
        // Before inflate the animator does not exist, so the request is dropped.
        if (pulseAnimator == null) {
            return;
        }
        if (active) {
            pulseAnimator.start();
        } else {
            pulseAnimator.cancel();
            // Cancelling leaves alpha wherever the fade stopped, so it is reset to full opacity.
            pulseIconView.setAlpha(1f);
        }
        updateVisibility();
    }

    /**
     * Update the badge view to reflect the supplied count. If the supplied count is not positive,
     * leave the view untouched.
     *
     * @param count The count to display
     */
    public void setCount(final Integer count) {
        if (count <= 0) {
            return;
        }
        this.count = count;

        // The plural form is picked by count and formatted with the count and the current title,
        // so a title set later by bindItem is not reflected here.
        String description = countText.getResources().getQuantityString(plurals.b, count, count,
                titleText.getText());
        // For example, 7 shows "7" and 12 shows "9+".
        countText.setText(count <= maxDisplayCount ? this.count.toString() : "9+");
        rootView.setContentDescription(description);
        updateVisibility();
    }

    /**
     * Update the badge to reflect the supplied item
     *
     * @param item a {@link RowItem} to be displayed
     */
    public void bindItem(final RowItem item) {
        if (item != null) {
            titleText.setText(item.getTitle());
            thumbnailView.setImageDrawable(imageLoader.getDrawable(item.getIconKey()));
            // This overwrites the description that setCount wrote, so whichever of the two calls
            // runs last wins.
            rootView.setContentDescription(item.getTitle());
        }
    }

    public static class BadgeViewBuilder
            implements DrawableComponentBuilder<BadgeView, BadgePresenter> {

        private BadgePresenter presenter;
        private DrawableCache imageLoader;

        @Override
        public int getKey() {
            return 4;
        }

        @Override
        public BadgeViewBuilder presenter(BadgePresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public BadgeViewBuilder imageLoader(DrawableCache imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        @Override
        public BadgeView build() {
            NullChecks.checkNotNull(presenter);
            NullChecks.checkNotNull(imageLoader);
            // The view reads presenter in inflate and imageLoader in bindItem, so both must be set
            // before build.
            return new BadgeView(this);
        }
    }
}
