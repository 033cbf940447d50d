/*
 * Room-backed implementation of ArticleDao over two tables: article_entity holds the settings and
 * article_categories_entity holds the categories. The constructor builds reusable insert adapters
 * and delete statements bound to the given database. Each insert and delete method wraps its one
 * statement in a transaction of its own, while the reads run a plain SELECT and map every column
 * by name. Because each call commits separately, replacing data by calling a delete and then an
 * insert takes two commits, not one.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chat.model.ArticleSettings;
import chat.model.MetaDto;

public final class ArticleDaoImpl implements ArticleDao {

    /**
     * Database that every adapter, statement and query in this class runs against; the caller
     * supplies it and this class never closes it.
     */
    private final RoomDatabase database;
    /**
     * Writes ArticleSettings rows with INSERT OR REPLACE, so a row that clashes with an existing
     * one on a key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<ArticleSettings>
            articleSettingsInsertionAdapter;
    private final EntityInsertionAdapter<MetaDto> categoriesInsertionAdapter;
    /**
     * Reusable compiled DELETE statements; each use is bracketed by acquire and release so the one
     * shared statement is handed back for the next call.
     */
    private final SharedSQLiteStatement clearArticleSettingsStatement;
    private final SharedSQLiteStatement clearCategoriesStatement;

    public ArticleDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.articleSettingsInsertionAdapter =
                new EntityInsertionAdapter<ArticleSettings>(database) {
                    @Override
                    public String createQuery() {
                        return "INSERT OR REPLACE INTO `article_entity` (`showPodcast`,`minCategories`) VALUES (?,?)";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement,
                                     final ArticleSettings entity) {
                        // SQLite has no boolean type, so showPodcast is stored as 1 or 0, and
                        // getArticleSettings turns any non-zero value back into true.
                        statement.bindLong(1, entity.isShowPodcast() ? 1 : 0);
                        // A null minCategories is written as SQL NULL rather than unboxed, which
                        // would throw NullPointerException.
                        if (entity.getMinCategories() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindLong(2, entity.getMinCategories());
                        }
                    }
                };
        this.categoriesInsertionAdapter = new EntityInsertionAdapter<MetaDto>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `article_categories_entity` (`slug`,`name`,`listOrder`,`userOrder`,`description`,`section`,`sectionSlug`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MetaDto entity) {
                // Each nullable field is checked before binding and a null becomes SQL NULL; text
                // fields use bindString and the two order fields use bindLong only when a value is
                // present. Bind positions 1 to 7 follow the column list in the query above.
                if (entity.getSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSlug());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getListOrder() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getListOrder());
                }
                if (entity.getUserOrder() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getUserOrder());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                if (entity.getSection() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSection());
                }
                if (entity.getSectionSlug() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSectionSlug());
                }
            }
        };
        this.clearArticleSettingsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM article_entity";
                return query;
            }
        };
        this.clearCategoriesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM " +
                        "article_categories_entity";
                return query;
            }
        };

    }

    /**
     * Reports that these tables need no type converters, since every column maps directly to a
     * string, an integer or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertArticleSettings(final ArticleSettings settings) {
        // Room's guard against running this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            articleSettingsInsertionAdapter.insert(settings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertCategories(final List<MetaDto> categories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in under one transaction, so either every category is written
            // or, on failure, none is.
            categoriesInsertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArticleSettings getArticleSettings() {
        final String query = "SELECT * FROM article_entity";
        // Pooled query object with zero bind arguments; the finally block releases it after the
        // cursor closes so the pool can reuse it.
        final RoomSQLiteQuery sq = RoomSQLiteQuery.acquire(query, 0);
        database.assertNotSuspendingTransaction();
        ArticleSettings articleSettingsInstance = null;
        // No cancellation signal is passed; the finally block always closes the cursor, even when
        // a column lookup throws.
        final Cursor cursor = DBUtil.query(database, sq, false, null);
        try {
            final ArticleSettings result;
            // Columns are located by name, so a table lacking showPodcast or minCategories makes
            // these calls throw before any row is read.
            final int itemShowPodcastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showPodcast");
            final int itemMinCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minCategories");
            // Only the first row is read, and with no ORDER BY the query does not fix which row
            // that is if the table holds several; an empty table yields null.
            if (cursor.moveToFirst()) {
                final boolean itemShowPodcastTmp = cursor.getInt(itemShowPodcastIndex) != 0;
                final Integer itemMinCategoriesTmp;
                // The null check comes first so a stored NULL comes back as a null Integer instead
                // of a number.
                if (cursor.isNull(itemMinCategoriesIndex)) {
                    itemMinCategoriesTmp = null;
                } else {
                    itemMinCategoriesTmp = cursor.getInt(itemMinCategoriesIndex);
                }

                result = new ArticleSettings(itemShowPodcastTmp, itemMinCategoriesTmp);
            } else {
                result = null;
            }

            articleSettingsInstance = result;
        } finally {
            cursor.close();
            sq.release();
        }
        return articleSettingsInstance;
    }

    @Override
    public void deleteArticleSettings() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block after the transaction ends, so it is returned even if the delete throws.
        final SupportSQLiteStatement stmt = clearArticleSettingsStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row, since the statement has no WHERE clause.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearArticleSettingsStatement.release(stmt);
        }
    }

    @Override
    public void deleteCategories() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = clearCategoriesStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearCategoriesStatement.release(stmt);
        }
    }

    @Override
    public List<MetaDto> getCategories() {
        // With no ORDER BY, rows come back in whatever order SQLite returns them; listOrder and
        // userOrder are read but not used for sorting.
        final String query = "SELECT * FROM article_categories_entity";
        final RoomSQLiteQuery sq = RoomSQLiteQuery.acquire(query, 0);
        database.assertNotSuspendingTransaction();
        List<MetaDto> categoriesInstance = null;
        final Cursor cursor = DBUtil.query(database, sq, false, null);
        try {
            final int itemSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
            final int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int itemListOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listOrder");
            final int itemUserOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userOrder");
            final int itemDescriptionIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int itemSectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section");
            final int itemSectionSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionSlug");
            // Sized from the row count up front; an empty table gives an empty list, never null.
            final List<MetaDto> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final MetaDto item;
                final String itemSlugTmp;
                // Every column is read null-aware, so a NULL in any column becomes a null field on
                // the MetaDto rather than an empty string or zero.
                if (cursor.isNull(itemSlugIndex)) {
                    itemSlugTmp = null;
                } else {
                    itemSlugTmp = cursor.getString(itemSlugIndex);
                }
                final String itemNameTmp;
                if (cursor.isNull(itemNameIndex)) {
                    itemNameTmp = null;
                } else {
                    itemNameTmp = cursor.getString(itemNameIndex);
                }
                final Integer itemListOrderTmp;
                if (cursor.isNull(itemListOrderIndex)) {
                    itemListOrderTmp = null;
                } else {
                    itemListOrderTmp = cursor.getInt(itemListOrderIndex);
                }
                final Integer itemUserOrderTmp;
                if (cursor.isNull(itemUserOrderIndex)) {
                    itemUserOrderTmp = null;
                } else {
                    itemUserOrderTmp = cursor.getInt(itemUserOrderIndex);
                }
                final String itemDescriptionTmp;
                if (cursor.isNull(itemDescriptionIndex)) {
                    itemDescriptionTmp = null;
                } else {
                    itemDescriptionTmp = cursor.getString(itemDescriptionIndex);
                }
                final String itemSectionTmp;
                if (cursor.isNull(itemSectionIndex)) {
                    itemSectionTmp = null;
                } else {
                    itemSectionTmp = cursor.getString(itemSectionIndex);
                }
                final String itemSectionSlugTmp;
                if (cursor.isNull(itemSectionSlugIndex)) {
                    itemSectionSlugTmp = null;
                } else {
                    itemSectionSlugTmp = cursor.getString(itemSectionSlugIndex);
                }
                // Values are passed in column order: slug, name, listOrder, userOrder,
                // description, section, sectionSlug.
                item =
                        new MetaDto(itemSlugTmp, itemNameTmp, itemListOrderTmp, itemUserOrderTmp,
                                itemDescriptionTmp, itemSectionTmp, itemSectionSlugTmp);
                result.add(item);
            }
            categoriesInstance = result;
        } finally {
            cursor.close();
            sq.release();
        }
        return categoriesInstance;
    }
}
