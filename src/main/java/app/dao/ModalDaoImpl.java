/*
 * Implements ModalDao on a Room database and maps ModalEntity to the five columns of the
 * modal_entity table. insert writes through an insertion adapter that replaces on conflict.
 * getModal builds at most one entity from the first row it reads. deleteAll empties the table with
 * a shared prepared statement. Each write runs in its own transaction, and all three methods first
 * refuse to run inside a suspending transaction, because they block.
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

import java.util.Collections;
import java.util.List;

import chat.model.ModalEntity;

public final class ModalDaoImpl implements ModalDao {
  /**
   * The database passed in by the caller; every statement and transaction in this class runs on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Binds and executes the INSERT OR REPLACE and reuses its compiled statement across calls.
   */
  private final EntityInsertionAdapter<ModalEntity> __insertAdapterOfModalEntity;

  /**
   * Cached DELETE statement; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModalDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfModalEntity = new EntityInsertionAdapter<ModalEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a uniqueness constraint overwrite the old row
        // instead of failing; placeholders 1 to 5 follow the bind order below.
        return "INSERT OR REPLACE INTO `modal_entity` (`kind`,`title`,`text`,`photo`,`button`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ModalEntity modalEntity) {
        // kind is bound as a number and never as NULL.
        statement.bindLong(1, modalEntity.getKind());
        // Each nullable string binds NULL explicitly, since bindString does not accept a Java
        // null.
        if (modalEntity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, modalEntity.getTitle());
        }
        if (modalEntity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, modalEntity.getText());
        }
        if (modalEntity.getPhoto() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, modalEntity.getPhoto());
        }
        if (modalEntity.getButton() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, modalEntity.getButton());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM modal_entity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ModalEntity modalEntity) {
    // Throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfModalEntity.insert(modalEntity);
      // Commits only if insert returned normally; if it throws, this step is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ModalEntity getModal() {
    final String _sql = "SELECT * FROM modal_entity";
    // Pooled query with zero bind arguments; it is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, and a missing column throws rather than reading the
      // wrong data.
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
      final ModalEntity _result;
      // Only the first row is read. With no ORDER BY, which of several rows comes first is not
      // fixed, and an empty table yields null.
      if (_cursor.moveToFirst()) {
        final int _tmpKind;
        _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpButton;
        if (_cursor.isNull(_cursorIndexOfButton)) {
          _tmpButton = null;
        } else {
          _tmpButton = _cursor.getString(_cursorIndexOfButton);
        }
        _result = new ModalEntity(_tmpKind,_tmpTitle,_tmpText,_tmpPhoto,_tmpButton);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and handed back after it ends, on success or failure, so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
