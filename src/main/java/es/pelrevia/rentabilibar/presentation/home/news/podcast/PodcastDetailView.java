/*
 * Display callbacks a podcast detail presenter drives: the podcast title, and an episode either
 * when first shown or after it is updated.
 */
package es.pelrevia.rentabilibar.presentation.home.news.podcast;

import app.ui.common.BaseView;

import app.model4.NewsItem;

public interface PodcastDetailView extends BaseView {

    void showPodcastTitle(String title);

    void showEpisode(NewsItem.Article episode);

    void showEpisodeUpdated(NewsItem.Article episode);
}
