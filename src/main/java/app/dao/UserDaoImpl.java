/*
 * Implements UserDao with Room and stores FullRecord rows in the 21-column user_entity table.
 * insert binds a record through an insertion adapter that replaces on conflict. getUser rebuilds a
 * FullRecord from the first row, or returns null. deleteAll empties the table with a shared DELETE
 * statement. Flags are stored as 0 or 1, the nullable hasInvitations keeps NULL, and the
 * deregistrationReason list passes through a StringListConverter both ways. Writes run in their
 * own transaction, and all three DAO methods first refuse to run inside a suspending transaction.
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

import chat.model.FullRecord;
import chat.model.StringListConverter;

public final class UserDaoImpl implements UserDao {
  /**
   * The database passed in by the caller; every query and transaction here runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement for reuse; each insert acquires it, binds the record, executes it
   * and releases it.
   */
  private final EntityInsertionAdapter<FullRecord> __insertAdapterOfFullRecord;

  /**
   * One converter instance serves both bind and getUser; it turns the reason list into a single
   * column value and back.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Cached DELETE statement; each acquire in deleteAll is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFullRecord = new EntityInsertionAdapter<FullRecord>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders are positional: bind must fill index 1 (id) through 21
        // (archetypalClient) in exactly this order. OR REPLACE overwrites a row that clashes on a
        // uniqueness constraint instead of failing.
        return "INSERT OR REPLACE INTO `user_entity` (`id`,`userId`,`name`,`lastname`,`email`,`phone`,`lead`,`acceptMailCommunications`,`acceptPhoneCommunications`,`acceptPostalCommunications`,`acceptPushCommunications`,`acceptWhatsAppCommunications`,`acceptProfiling`,`emailVerified`,`phoneVerified`,`allowScreenshot`,`noCommunicationsReason`,`hasInvitations`,`deregistrationReason`,`archetypalDate`,`archetypalClient`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FullRecord fullUser) {
        // id is widened to long and is never bound as NULL.
        statement.bindLong(1, fullUser.getId());
        // Nullable strings bind NULL explicitly, since bindString does not accept a Java null.
        if (fullUser.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, fullUser.getUserId());
        }
        if (fullUser.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, fullUser.getName());
        }
        if (fullUser.getLastname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, fullUser.getLastname());
        }
        if (fullUser.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, fullUser.getEmail());
        }
        if (fullUser.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, fullUser.getPhone());
        }
        // The ten flags from lead to allowScreenshot are each written as 1 for true or 0 for
        // false, never as NULL.
        final int _tmp;
        _tmp = fullUser.getLead() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = fullUser.getAcceptMailCommunications() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = fullUser.getAcceptPhoneCommunications() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = fullUser.getAcceptPostalCommunications() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = fullUser.getAcceptPushCommunications() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = fullUser.getAcceptWhatsAppCommunications() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6;
        _tmp_6 = fullUser.getAcceptProfiling() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        final int _tmp_7;
        _tmp_7 = fullUser.getEmailVerified() ? 1 : 0;
        statement.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = fullUser.getPhoneVerified() ? 1 : 0;
        statement.bindLong(15, _tmp_8);
        final int _tmp_9;
        _tmp_9 = fullUser.getAllowScreenshot() ? 1 : 0;
        statement.bindLong(16, _tmp_9);
        if (fullUser.getNoCommunicationsReason() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, fullUser.getNoCommunicationsReason());
        }
        // hasInvitations is nullable, so it goes through an Integer that can stay null: null binds
        // NULL, true binds 1 and false binds 0.
        final Integer _tmp_10;
        if (fullUser.getHasInvitations() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = fullUser.getHasInvitations() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_10);
        }
        final String _tmp_11;
        // The converter encodes the list as one string; if it returns null, the column gets NULL.
        _tmp_11 = __stringListConverter.fromStringList(fullUser.getDeregistrationReason());
        if (_tmp_11 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_11);
        }
        if (fullUser.getArchetypalDate() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, fullUser.getArchetypalDate());
        }
        if (fullUser.getArchetypalClient() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, fullUser.getArchetypalClient());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_entity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FullRecord fullUser) {
    // Throws if called from within a suspending transaction, because this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfFullRecord.insert(fullUser);
      // Commits only if the insert returned normally; otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FullRecord getUser() {
    // With no WHERE or ORDER BY, which of several rows is read first is not fixed.
    final String _sql = "SELECT * FROM user_entity";
    // Pooled query with zero bind arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once; a missing column throws instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
      final int _cursorIndexOfAcceptMailCommunications = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptMailCommunications");
      final int _cursorIndexOfAcceptPhoneCommunications = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptPhoneCommunications");
      final int _cursorIndexOfAcceptPostalCommunications = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptPostalCommunications");
      final int _cursorIndexOfAcceptPushCommunications = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptPushCommunications");
      final int _cursorIndexOfAcceptWhatsAppCommunications = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptWhatsAppCommunications");
      final int _cursorIndexOfAcceptProfiling = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptProfiling");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneVerified");
      final int _cursorIndexOfAllowScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "allowScreenshot");
      final int _cursorIndexOfNoCommunicationsReason = CursorUtil.getColumnIndexOrThrow(_cursor, "noCommunicationsReason");
      final int _cursorIndexOfHasInvitations = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInvitations");
      final int _cursorIndexOfDeregistrationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "deregistrationReason");
      final int _cursorIndexOfArchetypalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archetypalDate");
      final int _cursorIndexOfArchetypalClient = CursorUtil.getColumnIndexOrThrow(_cursor, "archetypalClient");
      final FullRecord _result;
      // Only the first row becomes a FullRecord; an empty table returns null, so callers must
      // handle null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id is read with getInt and has no NULL check, matching how it is bound.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        // Each flag reads back as true for any non-zero value, so a stored 1 gives true and 0
        // gives false.
        final boolean _tmpLead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLead);
        _tmpLead = _tmp != 0;
        final boolean _tmpAcceptMailCommunications;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAcceptMailCommunications);
        _tmpAcceptMailCommunications = _tmp_1 != 0;
        final boolean _tmpAcceptPhoneCommunications;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptPhoneCommunications);
        _tmpAcceptPhoneCommunications = _tmp_2 != 0;
        final boolean _tmpAcceptPostalCommunications;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAcceptPostalCommunications);
        _tmpAcceptPostalCommunications = _tmp_3 != 0;
        final boolean _tmpAcceptPushCommunications;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAcceptPushCommunications);
        _tmpAcceptPushCommunications = _tmp_4 != 0;
        final boolean _tmpAcceptWhatsAppCommunications;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAcceptWhatsAppCommunications);
        _tmpAcceptWhatsAppCommunications = _tmp_5 != 0;
        final boolean _tmpAcceptProfiling;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAcceptProfiling);
        _tmpAcceptProfiling = _tmp_6 != 0;
        final boolean _tmpEmailVerified;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEmailVerified);
        _tmpEmailVerified = _tmp_7 != 0;
        final boolean _tmpPhoneVerified;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        _tmpPhoneVerified = _tmp_8 != 0;
        final boolean _tmpAllowScreenshot;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowScreenshot);
        _tmpAllowScreenshot = _tmp_9 != 0;
        final String _tmpNoCommunicationsReason;
        if (_cursor.isNull(_cursorIndexOfNoCommunicationsReason)) {
          _tmpNoCommunicationsReason = null;
        } else {
          _tmpNoCommunicationsReason = _cursor.getString(_cursorIndexOfNoCommunicationsReason);
        }
        final Boolean _tmpHasInvitations;
        final Integer _tmp_10;
        // isNull is checked first, so a NULL hasInvitations reads back as null rather than false.
        if (_cursor.isNull(_cursorIndexOfHasInvitations)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfHasInvitations);
        }
        if (_tmp_10 == null) {
          _tmpHasInvitations = null;
        } else {
          _tmpHasInvitations = _tmp_10 != 0;
        }
        final List<String> _tmpDeregistrationReason;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDeregistrationReason)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDeregistrationReason);
        }
        // The converter is called even when the column is NULL, with a null argument; the list it
        // returns then depends on StringListConverter.
        _tmpDeregistrationReason = __stringListConverter.toStringList(_tmp_11);
        final String _tmpArchetypalDate;
        if (_cursor.isNull(_cursorIndexOfArchetypalDate)) {
          _tmpArchetypalDate = null;
        } else {
          _tmpArchetypalDate = _cursor.getString(_cursorIndexOfArchetypalDate);
        }
        final String _tmpArchetypalClient;
        if (_cursor.isNull(_cursorIndexOfArchetypalClient)) {
          _tmpArchetypalClient = null;
        } else {
          _tmpArchetypalClient = _cursor.getString(_cursorIndexOfArchetypalClient);
        }
        // Argument order must match the FullRecord constructor; many neighbours share a type, so a
        // swap would still compile.
        _result = new FullRecord(_tmpId,_tmpUserId,_tmpName,_tmpLastname,_tmpEmail,_tmpPhone,_tmpLead,_tmpAcceptMailCommunications,_tmpAcceptPhoneCommunications,_tmpAcceptPostalCommunications,_tmpAcceptPushCommunications,_tmpAcceptWhatsAppCommunications,_tmpAcceptProfiling,_tmpEmailVerified,_tmpPhoneVerified,_tmpAllowScreenshot,_tmpNoCommunicationsReason,_tmpHasInvitations,_tmpDeregistrationReason,_tmpArchetypalDate,_tmpArchetypalClient);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if building the record throws, so the cursor is closed and the query returned to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction, so the release in finally always has a statement to hand
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of removed rows is discarded, so deleting from an empty table
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back after endTransaction lets later calls reuse it, even after a
      // failed delete.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
