/*
 * Storage contract for article settings and the list of article categories, with one read, one
 * delete-all and one insert operation for each.
 */
package app.dao;

import java.util.List;

import chat.model.ArticleSettings;
import chat.model.MetaDto;

public interface ArticleDao {

    List<MetaDto> getCategories();

    ArticleSettings getArticleSettings();

    void deleteArticleSettings();

    void deleteCategories();

    void insertArticleSettings(ArticleSettings settings);

    void insertCategories(List<MetaDto> categories);

}
