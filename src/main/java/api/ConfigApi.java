package api;

import java.util.List;

import app.model4.NewsTags;
import results.ItemList;
import results.KeyLookupResult;

/**
 * Access to key lookups, news tags and the item list.
 */
public interface ConfigApi {
  KeyLookupResult findByKey(String path);

  /**
   * Passing true asks for fresh tags rather than cached ones.
   */
  NewsTags getTags(boolean invalidate);

  void saveTags(List<NewsTags.Tag> tags);

  ItemList getItemList();
}
