/*
 * Row view with an icon and a title. inflate builds the layout into the container, finds both
 * widgets and then attaches the presenter, and detach hands the view back to the presenter.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import app.ui.base.ComponentBuilder;
import app.ui.presenters.IconTextRowPresenter;
import app.util.NullChecks;

import es.pelrevia.rentabilibar.R.id;
import es.pelrevia.rentabilibar.R.layout;

public class IconTextRowView implements RowView {

    private final IconTextRowPresenter presenter;
    private View rootView;
    private SalesforceTextView titleView;
    private ImageView iconView;

    private IconTextRowView(IconTextRowBuilder builder) {
        this.presenter = builder.presenter;
    }

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(layout.p, container, true);
        iconView = (ImageView) rootView.findViewById(id.w);
        titleView = (SalesforceTextView) rootView.findViewById(id.x);
        // Attached after the widgets are looked up, so any call the presenter makes back on this
        // view finds them.
        presenter.attach(this);
    }

    @Override
    public void detach() {
        presenter.detach(this);
    }

    public static class IconTextRowBuilder implements ComponentBuilder<IconTextRowView, IconTextRowPresenter> {

        private IconTextRowPresenter presenter;

        @Override
        public int getKey() {
            // Key 2; each row builder shown returns a different key, from 2 to 5.
            return 2;
        }

        @Override
        public IconTextRowBuilder presenter(IconTextRowPresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public IconTextRowView build() {
            NullChecks.checkNotNull(presenter);
            // presenter is read in inflate and detach, so it must be set before build.
            return new IconTextRowView(this);
        }
    }
}
