/*
 * Row view showing a rank label and a count label. The constructor copies the presenter's min and
 * max once, so showRange judges every position against those fixed bounds. inflate finds the two
 * labels and attaches the presenter, after which showRange or setRankNumber fill in the rank text.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.text.NumberFormat;

import app.ui.base.ComponentBuilder;
import app.ui.math.RangeUtils;
import app.ui.presenters.RankPresenter;
import app.util.NullChecks;

import es.pelrevia.rentabilibar.R.id;
import es.pelrevia.rentabilibar.R.layout;
import es.pelrevia.rentabilibar.R.plurals;
import es.pelrevia.rentabilibar.R.string;

public class RankView implements RowView {

    private final RankPresenter presenter;
    private View rootView;
    private SalesforceTextView rankText;
    private SalesforceTextView countText;
    private int minValue;
    private int maxValue;

    private RankView(RankViewBuilder builder) {
        this.presenter = builder.presenter;
        // Read once at construction, so later changes to the presenter's bounds do not reach this
        // view.
        minValue = presenter.getMinValue();
        maxValue = presenter.getMaxValue();
    }

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(layout.s, container, true);
        rankText = (SalesforceTextView) rootView.findViewById(id.B);
        countText = (SalesforceTextView) rootView.findViewById(id.C);
        presenter.attach(this);
    }

    @Override
    public void detach() {
        presenter.detach(this);
    }

    /**
     * Update the rank and count text views to reflect the supplied position
     *
     * @param position current position
     * @param size     current size
     */
    public void showRange(int position, int size) {
        // The count label gets the same text on every call; only its visibility changes below.
        countText.setText(rootView.getResources()
                .getString(string.I));

        // Branches are tried in order. With min 1, max 100 and size 5, position 0 takes the first
        // branch and 250 the third, while 42 reaches the last. Position -3 with size 0 skips the
        // first branch and takes the second.
        if (position <= 0 && size > 0) {
            countText.setVisibility(View.GONE);
            rankText.setText(
                    rootView.getResources()
                            .getString(string.H)
            );
        } else if (position < minValue) {
            countText.setVisibility(View.VISIBLE);
            rankText.setText(rootView.getResources()
                    .getQuantityString(plurals.a, minValue,
                            NumberFormat.getInstance().format(minValue))
            );
        } else if (position > maxValue) {
            countText.setVisibility(View.GONE);
            rankText.setText(
                    rootView.getResources()
                            .getString(string.G)
            );
        } else {
            // The earlier branches rule out positions below minValue or above maxValue, so
            // position already lies in range here; the number is formatted for the default locale.
            final int value = RangeUtils.clamp(position, minValue, maxValue);
            countText.setVisibility(View.VISIBLE);
            rankText.setText(rootView.getResources()
                    .getQuantityString(plurals.a, value,
                            NumberFormat.getInstance().format(value))
            );
        }
    }

    /**
     * Update the rank text view to reflect the supplied rank number.
     *
     * @param rankNumber Rank number to display
     */
    public void setRankNumber(final int rankNumber) {
        // rankNumber is zero-based: 0 shows "#1", and 1233 shows "#1,234" in an English locale.
        final String rankLabel = "#" + NumberFormat.getInstance().format(rankNumber + 1);
        rankText.setText(rankLabel);
    }

    public static class RankViewBuilder implements ComponentBuilder<RankView, RankPresenter> {

        private RankPresenter presenter;

        @Override
        public int getKey() {
            return 3;
        }

        @Override
        public RankViewBuilder presenter(RankPresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public RankView build() {
            NullChecks.checkNotNull(presenter);
            // presenter must be set before build, since the constructor reads its min and max
            // straight away.
            return new RankView(this);
        }
    }
}
