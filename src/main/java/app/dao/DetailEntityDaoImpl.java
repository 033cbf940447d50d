/*
 * Stores ChatSessionInfo objects as rows of the detail_entity table and reads them back, mapping
 * the object's 25 values to 25 columns in one fixed order. The constructor builds each SQL
 * statement once against the given RoomDatabase. Each write method runs its statement inside a
 * transaction, which is committed only when the statement returns without throwing. Statements
 * that are borrowed from a shared slot are handed back afterwards. getById runs a one-argument
 * select, rebuilds the object column by column, and returns null when no row matches. Nullable
 * Boolean values are stored as NULL, 0 or 1, so all three states survive a round trip.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import chat.model.ChatSessionInfo;

/**
 * Every field is final and set in the constructor, so an instance holds no changing state of its
 * own beyond the database and the statements bound to it.
 */
public final class DetailEntityDaoImpl implements DetailEntityDao {
   /**
    * This is the single database that every adapter, shared statement, query and transaction below
    * runs against.
    */
   private final RoomDatabase __db;

   /**
    * Writes a whole ChatSessionInfo with one INSERT OR REPLACE; insert wraps each use of it in a
    * transaction.
    */
   private final EntityInsertionAdapter<ChatSessionInfo> __insertionAdapterOfChatSessionInfo;

   /**
    * Rewrites all 25 columns of the row whose id equals the object's chatId.
    */
   private final EntityDeletionOrUpdateAdapter<ChatSessionInfo> __updateAdapterOfChatSessionInfo;

   private final SharedSQLiteStatement __preparedStmtOfDeleteById;

   /**
    * Compiled once and reused by deleteAll; each use is bracketed by acquire and release.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   private final SharedSQLiteStatement __preparedStmtOfUpdateTotalPoints;

   /**
    * Two-placeholder update behind updateInvitationCode: slot 1 takes the new code and slot 2
    * takes the row id.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateInvitationCode;

   /**
    * Only builds the statement objects; it runs no SQL.
    */
   public DetailEntityDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfChatSessionInfo = new EntityInsertionAdapter<ChatSessionInfo>(__db) {
         @Override
         public String createQuery() {
            // INSERT OR REPLACE means that a row which would break a uniqueness constraint is
            // removed first. Inserting an object whose key already exists therefore overwrites
            // that row instead of failing.
            return "INSERT OR REPLACE INTO `detail_entity` (`id`,`sfId`,`totalPoints`,`valid`,`hasAccess`,`needValidation`,`photoHeader`,`videoHeader`,`photoVideo`,`title`,`subtitle`,`descriptionTitle`,`info`,`helpText`,`stockistText`,`showBot`,`footer`,`invitationAccess`,`campaignId`,`invitationCode`,`userRole`,`maxHighlight`,`hasLoansAccess`,`archetypalDate`,`archetypalClient`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ChatSessionInfo value) {
            // Placeholders are 1-based and follow the column list in createQuery. Each getter
            // feeds the column at its own position whatever the names say, so getChatId fills id,
            // getPosition fills totalPoints and getAvailable fills valid.
            if (value.getChatId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getChatId());
            }

            if (value.getSalesforceId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getSalesforceId());
            }

            // getPosition is an Integer: null binds NULL, and otherwise the value is widened to
            // long, so 42 binds 42 into totalPoints.
            if (value.getPosition() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindLong(3, (long)value.getPosition());
            }

            // This scratch holder is reused for each nullable Boolean column (4, 5, 6 and 16).
            // Null stays NULL, true becomes 1 and false becomes 0, which lets getById tell an
            // unset value apart from false.
            Integer _tmp;
            if (value.getAvailable() == null) {
               _tmp = null;
            } else {
               _tmp = value.getAvailable() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindLong(4, (long)_tmp);
            }

            if (value.getOnline() == null) {
               _tmp = null;
            } else {
               _tmp = value.getOnline() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, (long)_tmp);
            }

            if (value.getActive() == null) {
               _tmp = null;
            } else {
               _tmp = value.getActive() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, (long)_tmp);
            }

            // String columns 7 to 15 follow one pattern: a null getter result binds NULL, and
            // anything else is bound as text unchanged.
            if (value.getName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getName());
            }

            if (value.getEmail() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getEmail());
            }

            if (value.getPhone() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.getPhone());
            }

            if (value.getCompany() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getCompany());
            }

            if (value.getSubject() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getSubject());
            }

            if (value.getDepartment() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getDepartment());
            }

            if (value.getLanguage() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getLanguage());
            }

            if (value.getRegion() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getRegion());
            }

            if (value.getCountry() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getCountry());
            }

            // getVerified fills showBot with the same NULL/1/0 encoding as columns 4 to 6.
            if (value.getVerified() == null) {
               _tmp = null;
            } else {
               _tmp = value.getVerified() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindLong(16, (long)_tmp);
            }

            if (value.getSource() == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindString(17, value.getSource());
            }

            // isEnabled returns a primitive boolean, so invitationAccess always receives 0 or 1
            // and never NULL.
            stmt.bindLong(18, value.isEnabled() ? 1L : 0L);
            if (value.getTopic() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, value.getTopic());
            }

            if (value.getQuestion() == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, value.getQuestion());
            }

            // getTimeout fills userRole and getMaxWait fills maxHighlight, each as an integer or
            // NULL.
            if (value.getTimeout() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindLong(21, (long)value.getTimeout());
            }

            if (value.getMaxWait() == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindLong(22, (long)value.getMaxWait());
            }

            // As with column 18, hasLoansAccess always gets 0 or 1 because isClosed is primitive.
            stmt.bindLong(23, value.isClosed() ? 1L : 0L);
            if (value.getNotes() == null) {
               stmt.bindNull(24);
            } else {
               stmt.bindString(24, value.getNotes());
            }

            // Slot 25 closes the list. Adding a column means changing the column list, the
            // placeholder count and this bind sequence together.
            if (value.getTranscript() == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindString(25, value.getTranscript());
            }

         }
      };
      this.__updateAdapterOfChatSessionInfo = new EntityDeletionOrUpdateAdapter<ChatSessionInfo>(__db) {
         @Override
         public String createQuery() {
            // With UPDATE OR ABORT, new values that break a constraint make this statement's
            // changes undone and an exception raised. The 26th placeholder selects the row by id.
            return "UPDATE OR ABORT `detail_entity` SET `id` = ?,`sfId` = ?,`totalPoints` = ?,`valid` = ?,`hasAccess` = ?,`needValidation` = ?,`photoHeader` = ?,`videoHeader` = ?,`photoVideo` = ?,`title` = ?,`subtitle` = ?,`descriptionTitle` = ?,`info` = ?,`helpText` = ?,`stockistText` = ?,`showBot` = ?,`footer` = ?,`invitationAccess` = ?,`campaignId` = ?,`invitationCode` = ?,`userRole` = ?,`maxHighlight` = ?,`hasLoansAccess` = ?,`archetypalDate` = ?,`archetypalClient` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ChatSessionInfo value) {
            // id is also written in the SET list. Slot 26 receives the same chatId, so the key of
            // the updated row stays as it was. A null chatId gives WHERE id = NULL, which matches
            // no row.
            if (value.getChatId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getChatId());
            }

            if (value.getSalesforceId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getSalesforceId());
            }

            if (value.getPosition() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindLong(3, (long)value.getPosition());
            }

            // Uses the same NULL/1/0 Boolean encoding as the insert adapter. Both bind bodies
            // follow one column list and must stay in the same order.
            Integer _tmp;
            if (value.getAvailable() == null) {
               _tmp = null;
            } else {
               _tmp = value.getAvailable() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindLong(4, (long)_tmp);
            }

            if (value.getOnline() == null) {
               _tmp = null;
            } else {
               _tmp = value.getOnline() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, (long)_tmp);
            }

            if (value.getActive() == null) {
               _tmp = null;
            } else {
               _tmp = value.getActive() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, (long)_tmp);
            }

            if (value.getName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getName());
            }

            if (value.getEmail() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getEmail());
            }

            if (value.getPhone() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.getPhone());
            }

            if (value.getCompany() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getCompany());
            }

            if (value.getSubject() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getSubject());
            }

            if (value.getDepartment() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getDepartment());
            }

            if (value.getLanguage() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getLanguage());
            }

            if (value.getRegion() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getRegion());
            }

            if (value.getCountry() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getCountry());
            }

            if (value.getVerified() == null) {
               _tmp = null;
            } else {
               _tmp = value.getVerified() ? 1 : 0;
            }

            if (_tmp == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindLong(16, (long)_tmp);
            }

            if (value.getSource() == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindString(17, value.getSource());
            }

            // The primitive flags in slots 18 and 23 again bind 0 or 1, with no NULL case.
            stmt.bindLong(18, value.isEnabled() ? 1L : 0L);
            if (value.getTopic() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, value.getTopic());
            }

            if (value.getQuestion() == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, value.getQuestion());
            }

            if (value.getTimeout() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindLong(21, (long)value.getTimeout());
            }

            if (value.getMaxWait() == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindLong(22, (long)value.getMaxWait());
            }

            stmt.bindLong(23, value.isClosed() ? 1L : 0L);
            if (value.getNotes() == null) {
               stmt.bindNull(24);
            } else {
               stmt.bindString(24, value.getNotes());
            }

            if (value.getTranscript() == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindString(25, value.getTranscript());
            }

            // slot 26 is the WHERE `id` = ? key
            if (value.getChatId() == null) {
               stmt.bindNull(26);
            } else {
               stmt.bindString(26, value.getChatId());
            }

         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM detail_entity WHERE id = ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Takes no arguments, so deleteAll binds nothing; running it on an empty table simply
            // changes no rows.
            return "DELETE FROM detail_entity";
         }
      };
      this.__preparedStmtOfUpdateTotalPoints = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE detail_entity SET totalPoints = ? WHERE id =?";
         }
      };
      this.__preparedStmtOfUpdateInvitationCode = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Placeholders are filled in order: the new invitationCode first, then the row id.
            return "UPDATE detail_entity SET invitationCode = ? WHERE id =?";
         }
      };
   }

   @Override
   public void insert(ChatSessionInfo item) {
      // Room's guard against making this blocking call inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      // setTransactionSuccessful is reached only if the adapter's insert returns. If it throws,
      // endTransaction in the finally block ends the transaction without committing.
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfChatSessionInfo.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is taken before the transaction and handed back after endTransaction, in
      // finally, so the shared slot gets it back even when the delete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // The returned count of deleted rows is discarded.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public void updateInvitationCode(String code, String id) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateInvitationCode.acquire();
      if (code == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, code);
      }

      if (id == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, id);
      }

      // Arguments are bound before the transaction starts; the update and the commit follow.
      this.__db.beginTransaction();

      try {
         // A count of zero matching rows is not an error. The count is ignored, so the caller
         // cannot tell whether the id existed.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateInvitationCode.release(_stmt);
      }

   }

   @Override
   public ChatSessionInfo getById(String id) {
      // Query objects come from a pool keyed by argument count (1 here) and must be released,
      // which the finally block below does.
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM detail_entity WHERE id = ?", 1);
      // A null id binds NULL, which matches no row, so the method then returns null.
      if (id == null) {
         _sql.bindNull(1);
      } else {
         _sql.bindString(1, id);
      }

      this.__db.assertNotSuspendingTransaction();
      // false means the cursor is not copied into memory first, and null means no cancellation
      // signal is used.
      Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);

      ChatSessionInfo _result;
      try {
         // Columns are found by name rather than by position, so SELECT * works whatever the
         // table's column order is. A missing column throws before any row is read.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSalesforceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sfId");
         int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
         int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
         int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccess");
         int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "needValidation");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoHeader");
         int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHeader");
         int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "photoVideo");
         int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
         int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTitle");
         int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
         int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "helpText");
         int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "stockistText");
         int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "showBot");
         int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
         int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationAccess");
         int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
         int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
         int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
         int _cursorIndexOfMaxWait = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHighlight");
         int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLoansAccess");
         int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "archetypalDate");
         int _cursorIndexOfTranscript = CursorUtil.getColumnIndexOrThrow(_cursor, "archetypalClient");
         // Only the first row is used; an empty result sets _result to null.
         if (_cursor.moveToFirst()) {
            String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpChatId = null;
            } else {
               _tmpChatId = _cursor.getString(_cursorIndexOfId);
            }

            String _tmpSalesforceId;
            if (_cursor.isNull(_cursorIndexOfSalesforceId)) {
               _tmpSalesforceId = null;
            } else {
               _tmpSalesforceId = _cursor.getString(_cursorIndexOfSalesforceId);
            }

            Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
               _tmpPosition = null;
            } else {
               _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }

            Boolean _tmpAvailable;
            // isNull is checked first, so a NULL column becomes a null Boolean. Otherwise any
            // nonzero value reads as true, so 1 gives true and 0 gives false.
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
               _tmpAvailable = null;
            } else {
               Integer _tmp = _cursor.getInt(_cursorIndexOfAvailable);
               if (_tmp == null) {
                  _tmpAvailable = null;
               } else {
                  _tmpAvailable = _tmp != 0;
               }
            }

            Boolean _tmpOnline;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
               _tmpOnline = null;
            } else {
               Integer _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
               if (_tmp_1 == null) {
                  _tmpOnline = null;
               } else {
                  _tmpOnline = _tmp_1 != 0;
               }
            }

            Boolean _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
               _tmpActive = null;
            } else {
               Integer _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
               if (_tmp_2 == null) {
                  _tmpActive = null;
               } else {
                  _tmpActive = _tmp_2 != 0;
               }
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
               _tmpEmail = null;
            } else {
               _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }

            String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
               _tmpPhone = null;
            } else {
               _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }

            String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
               _tmpCompany = null;
            } else {
               _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }

            String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
               _tmpSubject = null;
            } else {
               _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }

            String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
               _tmpDepartment = null;
            } else {
               _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }

            String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
               _tmpLanguage = null;
            } else {
               _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }

            String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
               _tmpRegion = null;
            } else {
               _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }

            String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
               _tmpCountry = null;
            } else {
               _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }

            Boolean _tmpVerified;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
               _tmpVerified = null;
            } else {
               Integer _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
               if (_tmp_3 == null) {
                  _tmpVerified = null;
               } else {
                  _tmpVerified = _tmp_3 != 0;
               }
            }

            String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
               _tmpSource = null;
            } else {
               _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }

            // invitationAccess is read without an isNull check because the field is a primitive
            // boolean; any nonzero int gives true.
            boolean _tmpEnabled;
            if (_cursor.getInt(_cursorIndexOfEnabled) != 0) {
               _tmpEnabled = true;
            } else {
               _tmpEnabled = false;
            }

            String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
               _tmpTopic = null;
            } else {
               _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            }

            String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
               _tmpQuestion = null;
            } else {
               _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }

            Integer _tmpTimeout;
            if (_cursor.isNull(_cursorIndexOfTimeout)) {
               _tmpTimeout = null;
            } else {
               _tmpTimeout = _cursor.getInt(_cursorIndexOfTimeout);
            }

            Integer _tmpMaxWait;
            if (_cursor.isNull(_cursorIndexOfMaxWait)) {
               _tmpMaxWait = null;
            } else {
               _tmpMaxWait = _cursor.getInt(_cursorIndexOfMaxWait);
            }

            // hasLoansAccess gets the same primitive handling, matching the 0 or 1 that is always
            // bound on write.
            boolean _tmpClosed;
            if (_cursor.getInt(_cursorIndexOfClosed) != 0) {
               _tmpClosed = true;
            } else {
               _tmpClosed = false;
            }

            String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
               _tmpNotes = null;
            } else {
               _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }

            String _tmpTranscript;
            if (_cursor.isNull(_cursorIndexOfTranscript)) {
               _tmpTranscript = null;
            } else {
               _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            }

            // Constructor arguments follow the same order as the insert binds, so a column
            // reordered in one place must be reordered in both.
            _result = new ChatSessionInfo(_tmpChatId, _tmpSalesforceId, _tmpPosition, _tmpAvailable, _tmpOnline, _tmpActive, _tmpName, _tmpEmail, _tmpPhone, _tmpCompany, _tmpSubject, _tmpDepartment, _tmpLanguage, _tmpRegion, _tmpCountry, _tmpVerified, _tmpSource, _tmpEnabled, _tmpTopic, _tmpQuestion, _tmpTimeout, _tmpMaxWait, _tmpClosed, _tmpNotes, _tmpTranscript);
         } else {
            _result = null;
         }
      } finally {
         // Closing the cursor and releasing the query happen even if a column lookup throws, which
         // returns the query to its pool.
         _cursor.close();
         _sql.release();
      }

      return _result;
   }

   /**
    * Returns an empty list because every field maps straight to a text, integer or 0/1 column, so
    * no type converters are needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
