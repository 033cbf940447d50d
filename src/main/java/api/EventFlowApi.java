package api;

import kotlinx.coroutines.flow.Flow;

import app.model2.ArticleBundle;
import app.model2.ArticleModel;
import feed.FeedQuery;
import mr.p_2;

/**
 * Cold streams of article results wrapped in p_2 for observers.
 */
public interface EventFlowApi {
  Flow<p_2<ArticleModel>> observeArticles(FeedQuery params);

  Flow<p_2<ArticleBundle>> observeBundle(String slug);

  /**
   * Cursor selects the page of tagged articles to observe.
   */
  Flow<p_2<ArticleModel>> observeArticlesByTag(String tag, String cursor);
}
