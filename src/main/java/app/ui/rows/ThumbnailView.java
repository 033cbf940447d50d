/*
 * Row view with a thumbnail image and a title. inflate builds the layout into the container, finds
 * both widgets and then attaches the presenter, and detach hands the view back to the presenter.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import app.ui.base.ComponentBuilder;
import app.ui.presenters.ThumbnailPresenter;
import app.util.NullChecks;

import es.pelrevia.rentabilibar.R.id;
import es.pelrevia.rentabilibar.R.layout;

public class ThumbnailView implements RowView {

    private final ThumbnailPresenter presenter;
    private View rootView;
    private ImageView thumbnailView;
    private SalesforceTextView titleView;

    private ThumbnailView(ThumbnailViewBuilder builder) {
        this.presenter = builder.presenter;
    }

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(layout.r, container, true);
        thumbnailView = (ImageView) rootView.findViewById(id.z);
        titleView = (SalesforceTextView) rootView.findViewById(id.A);
        // Attached after the widgets are looked up, so any call the presenter makes back on this
        // view finds them.
        presenter.attach(this);
    }

    @Override
    public void detach() {
        presenter.detach(this);
    }

    public static class ThumbnailViewBuilder implements ComponentBuilder<ThumbnailView, ThumbnailPresenter> {

        private ThumbnailPresenter presenter;

        @Override
        public int getKey() {
            // Key 5; each row builder shown returns a different key.
            return 5;
        }

        @Override
        public ThumbnailViewBuilder presenter(ThumbnailPresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public ThumbnailView build() {
            NullChecks.checkNotNull(presenter);
            // presenter is read in inflate and detach, so it must be set before build.
            return new ThumbnailView(this);
        }
    }
}
