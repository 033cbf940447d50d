/*
 * Declares article reads by slug or as a list, plus reading and updating news tags.
 */
package api;

import app.model4.NewsTags;
import app.model6.ArticleResult;
import app.model6.ItemList;
import java.util.List;

public interface ConfigApi {
  ArticleResult getArticleDetail(String slugAlert);

  NewsTags getTags(boolean refresh);

  void updateTags(List<NewsTags.Tag> tags);

  ItemList getArticles();
}
