/*
 * Room-backed implementation of DescriptionDao over the description_entity table. The constructor
 * builds an insert adapter and a reusable DELETE statement. clearDescriptions and
 * insertDescription each run in a transaction of their own, and getDescriptions maps every row
 * back to a LabeledText.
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

import chat.model.LabeledText;

public final class DescriptionDaoImpl implements DescriptionDao {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<LabeledText>
            descriptionInsertionAdapter;

    private final SharedSQLiteStatement clearDescriptionsStatement;

    public DescriptionDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Uses INSERT OR REPLACE, so a row that clashes with an existing one on a key replaces
        // that row rather than failing.
        this.descriptionInsertionAdapter =
                new EntityInsertionAdapter<LabeledText>(database) {
                    @Override
                    public String createQuery() {
                        return "INSERT OR REPLACE INTO `description_entity` "
                                + "(`text`,`icon`) VALUES (?,?)";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement,
                                     final LabeledText entity) {
                        if (entity.getText() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, entity.getText());
                        }
                        // The label is stored in the icon column and getDescriptions reads it back
                        // from icon into the label slot, so the two must be changed together.
                        if (entity.getLabel() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, entity.getLabel());
                        }
                    }
                };
        this.clearDescriptionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM " +
                        "description_entity";
                return query;
            }
        };
    }


    /**
     * No type converters are needed, since both columns are plain text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearDescriptions() {
        database.assertNotSuspendingTransaction();
        // The finally block releases the shared statement after the transaction ends, so it is
        // returned even when the delete throws.
        final SupportSQLiteStatement stmt = clearDescriptionsStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearDescriptionsStatement.release(stmt);
        }
    }

    @Override
    public List<LabeledText> getDescriptions() {
        final String query = "SELECT * FROM description_entity";
        final RoomSQLiteQuery sq = RoomSQLiteQuery.acquire(query, 0);
        // Room's guard against running this blocking read inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        List<LabeledText> descriptionsInstance = null;
        // No cancellation signal is passed; whatever happens, the finally block closes the cursor
        // and releases the query object.
        final Cursor cursor = DBUtil.query(database, sq,
                false, null);
        try {
            // Columns are found by name, and the lookup throws if text or icon is missing.
            final int itemTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int itemLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            // An empty table yields an empty list, and NULL columns become null strings on the
            // LabeledText.
            final List<LabeledText> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LabeledText item;
                final String itemTextTmp;
                if (cursor.isNull(itemTextIndex)) {
                    itemTextTmp = null;
                } else {
                    itemTextTmp = cursor.getString(itemTextIndex);
                }
                final String itemLabelTmp;
                if (cursor.isNull(itemLabelIndex)) {
                    itemLabelTmp = null;
                } else {
                    itemLabelTmp = cursor.getString(itemLabelIndex);
                }
                item = new LabeledText(itemTextTmp, itemLabelTmp);
                result.add(item);
            }
            descriptionsInstance = result;
        } finally {
            cursor.close();
            sq.release();
        }
        return descriptionsInstance;
    }

    @Override
    public void insertDescription(final LabeledText description) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the insert throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            descriptionInsertionAdapter.insert(description);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
