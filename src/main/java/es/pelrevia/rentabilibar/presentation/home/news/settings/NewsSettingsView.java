/*
 * Display contract for the news settings screen, covering single tags, tag lists, the whole
 * NewsTags model, loading, per-tag errors and the empty state.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings;

import java.util.List;

import app.ui.common.BaseView;

import app.model4.NewsTags;

public interface NewsSettingsView extends BaseView {

    void showSetting(NewsTags.Tag settings);

    /**
     * Takes the new list and the previous list together, so the view gets both versions of the tag
     * list in one call.
     */
    void showSettingsDiff(List<NewsTags.Tag> settings, List<NewsTags.Tag> oldSettings);

    void showSettingUpdated(NewsTags.Tag settings);

    void showSettingsList(List<NewsTags.Tag> tagList);

    void showSettingSelected(NewsTags.Tag settings);

    void showModel(NewsTags tags);

    void showLoading();

    void hideLoading();

    void showSettingError(NewsTags.Tag tag);

    void showEmpty();
}
