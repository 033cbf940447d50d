/*
 * Stores ShortcutEntity objects in the shortcut_entity table and reads them back. The constructor
 * prepares an INSERT OR REPLACE adapter and a shared delete-all statement once per database.
 * insert and deleteAll each run inside a transaction that commits only if the statement returns
 * without throwing. getAll selects every row with no ORDER BY, rebuilds each entity by column
 * name, and returns an empty list when the table is empty. Nullable numbers and strings map to
 * NULL, and the nullable isDefault flag is kept as NULL, 0 or 1.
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

import chat.model.ShortcutEntity;

public final class ShortcutDaoImpl implements ShortcutDao {
   private final RoomDatabase __db;

   private final EntityInsertionAdapter<ShortcutEntity> __insertionAdapterOfShortcutEntity;

   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public ShortcutDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfShortcutEntity = new EntityInsertionAdapter<ShortcutEntity>(__db) {
         @Override
         public String createQuery() {
            // Nine placeholders in column order. REPLACE overwrites a row that conflicts on a
            // uniqueness constraint instead of failing, so re-inserting a shortcut whose key
            // already exists replaces that row.
            return "INSERT OR REPLACE INTO `shortcut_entity` (`id`,`section`,`name`,`listOrder`,`userOrder`,`deepLink`,`icon`,`iconHighlight`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ShortcutEntity value) {
            // getId is a primitive int, so id is always bound and never NULL.
            stmt.bindLong(1, (long)value.getId());
            if (value.getSection() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getSection());
            }

            if (value.getName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getName());
            }

            // The order values are nullable Integers: null stays NULL, and 3 binds 3.
            if (value.getListOrder() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindLong(4, (long)value.getListOrder());
            }

            if (value.getUserOrder() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, (long)value.getUserOrder());
            }

            if (value.getDeepLink() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getDeepLink());
            }

            if (value.getIcon() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getIcon());
            }

            if (value.getIconHighlight() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getIconHighlight());
            }

            // isDefault is a nullable Boolean: null binds NULL, true binds 1 and false binds 0, so
            // getAll can restore all three states.
            Integer _tmp;
            if (value.isDefault() == null) {
               _tmp = null;
            } else {
               _tmp = value.isDefault() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindLong(9, (long)_tmp);
            }

         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM shortcut_entity";
         }
      };
   }

   @Override
   public void insert(ShortcutEntity shortcut) {
      this.__db.assertNotSuspendingTransaction();
      // setTransactionSuccessful is skipped if the insert throws, so endTransaction then ends the
      // transaction without committing.
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfShortcutEntity.insert(shortcut);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released after it, in finally, so the
      // shared slot gets it back even if the delete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public List<ShortcutEntity> getAll() {
      // There is no ORDER BY, so rows come back in whatever order SQLite yields. listOrder and
      // userOrder are loaded but not used for sorting here.
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM shortcut_entity", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);

      List<ShortcutEntity> _result;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
         int _cursorIndexOfUserOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "userOrder");
         int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
         int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
         int _cursorIndexOfIconHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHighlight");
         int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
         // The list is sized to the row count, so an empty table gives an empty list, never null.
         _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            // id is read with no isNull check, matching the primitive int field it fills.
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
               _tmpSection = null;
            } else {
               _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            Integer _tmpListOrder;
            if (_cursor.isNull(_cursorIndexOfListOrder)) {
               _tmpListOrder = null;
            } else {
               _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
            }

            Integer _tmpUserOrder;
            if (_cursor.isNull(_cursorIndexOfUserOrder)) {
               _tmpUserOrder = null;
            } else {
               _tmpUserOrder = _cursor.getInt(_cursorIndexOfUserOrder);
            }

            String _tmpDeepLink;
            if (_cursor.isNull(_cursorIndexOfDeepLink)) {
               _tmpDeepLink = null;
            } else {
               _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
            }

            String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
               _tmpIcon = null;
            } else {
               _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }

            String _tmpIconHighlight;
            if (_cursor.isNull(_cursorIndexOfIconHighlight)) {
               _tmpIconHighlight = null;
            } else {
               _tmpIconHighlight = _cursor.getString(_cursorIndexOfIconHighlight);
            }

            Boolean _tmpIsDefault;
            // A NULL column gives a null isDefault. Otherwise any nonzero value, such as 1, reads
            // as true, and 0 reads as false.
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
               _tmpIsDefault = null;
            } else {
               Integer _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
               if (_tmp == null) {
                  _tmpIsDefault = null;
               } else {
                  _tmpIsDefault = _tmp != 0;
               }
            }

            // Arguments follow the same order as the columns bound by the insert adapter.
            _result.add(new ShortcutEntity(_tmpId, _tmpSection, _tmpName, _tmpListOrder, _tmpUserOrder, _tmpDeepLink, _tmpIcon, _tmpIconHighlight, _tmpIsDefault));
         }
      } finally {
         // The cursor is closed and the query released even if a column lookup throws.
         _cursor.close();
         _sql.release();
      }

      return _result;
   }

   /**
    * Returns an empty list because every field maps to a plain integer, text or 0/1 column, so no
    * converters are needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
