/*
 * Implements ItemDao with Room and stores ItemEntity objects in the 24-column stores_entity table.
 * insertItem binds every field through an insertion adapter that replaces on conflict. getItems
 * reads every row back into a list in cursor order. clearItems empties the table with a shared
 * DELETE statement. Nullable Boolean and Integer fields keep null as SQL NULL in both directions,
 * and the flag active is stored as 1 or 0. insertItem and clearItems each run in their own
 * transaction, and all three DAO methods first refuse to run inside a suspending transaction.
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

import chat.model.ItemEntity;

public final class StoreDaoImpl implements ItemDao {
  /**
   * The database passed in by the caller; every query and transaction in this class runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement for reuse; each insert call acquires it, binds the entity, executes
   * it and releases it.
   */
  private final EntityInsertionAdapter<ItemEntity> __insertAdapterOfItemEntity;

  /**
   * Cached DELETE statement; each acquire in clearItems is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearItems;

  /**
   * Sets up both statement helpers against the given database; Room compiles their SQL the first
   * time each is acquired.
   */
  public StoreDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfItemEntity = new EntityInsertionAdapter<ItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders are positional, so bind must set index 1 (id) through 24
        // (discountLabel) in exactly this column order, or values land in the wrong columns. OR
        // REPLACE overwrites a row that breaks a uniqueness constraint instead of throwing.
        return "INSERT OR REPLACE INTO `stores_entity` (`id`,`name`,`active`,`photo`,`endpoint`,`idDistributor`,`endpointStore`,`clientCode`,`billingTaxCif`,`contactId`,`sfidPdv`,`cta`,`gif`,`helpActivationText`,`url`,`activationText`,`photoHome`,`activationImage`,`activationVideo`,`priority`,`storeOrder`,`discountCode`,`discountPercentage`,`discountLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ItemEntity entity) {
        // Every nullable field binds NULL explicitly, because bindString cannot take a Java null
        // and bindLong would fail when unboxing one.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // active is a nullable Boolean, so it goes through an Integer temporary that can stay null
        // instead of being unboxed.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          // true maps to 1 and false maps to 0.
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          // bindLong widens the int, so a non-null active is stored as INTEGER 0 or 1.
          statement.bindLong(3, _tmp);
        }
        if (entity.getPhoto() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhoto());
        }
        if (entity.getEndpoint() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndpoint());
        }
        if (entity.getIdDistributor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIdDistributor());
        }
        if (entity.getEndpointStore() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEndpointStore());
        }
        if (entity.getClientCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getClientCode());
        }
        if (entity.getBillingTaxCif() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBillingTaxCif());
        }
        if (entity.getContactId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContactId());
        }
        if (entity.getSfidPdv() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSfidPdv());
        }
        if (entity.getCta() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCta());
        }
        if (entity.getGif() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGif());
        }
        if (entity.getHelpActivationText() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getHelpActivationText());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUrl());
        }
        if (entity.getActivationText() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getActivationText());
        }
        if (entity.getPhotoHome() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPhotoHome());
        }
        if (entity.getActivationImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getActivationImage());
        }
        if (entity.getActivationVideo() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getActivationVideo());
        }
        // priority, storeOrder and discountPercentage are nullable Integers; the null check must
        // come first, because bindLong takes a primitive and unboxing null would throw.
        if (entity.getPriority() == null) {
          statement.bindNull(20);
        } else {
          // The int is widened to long; for example, priority 3 is stored as INTEGER 3.
          statement.bindLong(20, entity.getPriority());
        }
        if (entity.getStoreOrder() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getStoreOrder());
        }
        if (entity.getDiscountCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDiscountCode());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getDiscountPercentage());
        }
        if (entity.getDiscountLabel() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDiscountLabel());
        }
      }
    };
    this.__preparedStmtOfClearItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stores_entity";
        return _query;
      }
    };
  }

  /**
   * Lists the converter classes this DAO needs supplied from outside; none are needed, so the list
   * is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ItemEntity> getItems() {
    // With no WHERE and no ORDER BY, every row comes back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM stores_entity";
    // Pooled query with zero bind arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of mapping the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
      final int _cursorIndexOfIdDistributor = CursorUtil.getColumnIndexOrThrow(_cursor, "idDistributor");
      final int _cursorIndexOfEndpointStore = CursorUtil.getColumnIndexOrThrow(_cursor, "endpointStore");
      final int _cursorIndexOfClientCode = CursorUtil.getColumnIndexOrThrow(_cursor, "clientCode");
      final int _cursorIndexOfBillingTaxCif = CursorUtil.getColumnIndexOrThrow(_cursor, "billingTaxCif");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfSfidPdv = CursorUtil.getColumnIndexOrThrow(_cursor, "sfidPdv");
      final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
      final int _cursorIndexOfGif = CursorUtil.getColumnIndexOrThrow(_cursor, "gif");
      final int _cursorIndexOfHelpActivationText = CursorUtil.getColumnIndexOrThrow(_cursor, "helpActivationText");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfActivationText = CursorUtil.getColumnIndexOrThrow(_cursor, "activationText");
      final int _cursorIndexOfPhotoHome = CursorUtil.getColumnIndexOrThrow(_cursor, "photoHome");
      final int _cursorIndexOfActivationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "activationImage");
      final int _cursorIndexOfActivationVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "activationVideo");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStoreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "storeOrder");
      final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
      final int _cursorIndexOfDiscountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "discountLabel");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last one.
      while (_cursor.moveToNext()) {
        final ItemEntity _item;
        final String _tmpId;
        // Each text column maps SQL NULL to a Java null; getString runs only on non-null cells.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Reverses the bind mapping: NULL stays null, 0 becomes false, and any other number
        // becomes true, so a stored 1 or 5 both read as true.
        final Boolean _tmpActive;
        final Integer _tmp;
        // getInt returns a primitive and cannot express NULL, so isNull is checked first.
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpEndpoint;
        if (_cursor.isNull(_cursorIndexOfEndpoint)) {
          _tmpEndpoint = null;
        } else {
          _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
        }
        final String _tmpIdDistributor;
        if (_cursor.isNull(_cursorIndexOfIdDistributor)) {
          _tmpIdDistributor = null;
        } else {
          _tmpIdDistributor = _cursor.getString(_cursorIndexOfIdDistributor);
        }
        final String _tmpEndpointStore;
        if (_cursor.isNull(_cursorIndexOfEndpointStore)) {
          _tmpEndpointStore = null;
        } else {
          _tmpEndpointStore = _cursor.getString(_cursorIndexOfEndpointStore);
        }
        final String _tmpClientCode;
        if (_cursor.isNull(_cursorIndexOfClientCode)) {
          _tmpClientCode = null;
        } else {
          _tmpClientCode = _cursor.getString(_cursorIndexOfClientCode);
        }
        final String _tmpBillingTaxCif;
        if (_cursor.isNull(_cursorIndexOfBillingTaxCif)) {
          _tmpBillingTaxCif = null;
        } else {
          _tmpBillingTaxCif = _cursor.getString(_cursorIndexOfBillingTaxCif);
        }
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final String _tmpSfidPdv;
        if (_cursor.isNull(_cursorIndexOfSfidPdv)) {
          _tmpSfidPdv = null;
        } else {
          _tmpSfidPdv = _cursor.getString(_cursorIndexOfSfidPdv);
        }
        final String _tmpCta;
        if (_cursor.isNull(_cursorIndexOfCta)) {
          _tmpCta = null;
        } else {
          _tmpCta = _cursor.getString(_cursorIndexOfCta);
        }
        final String _tmpGif;
        if (_cursor.isNull(_cursorIndexOfGif)) {
          _tmpGif = null;
        } else {
          _tmpGif = _cursor.getString(_cursorIndexOfGif);
        }
        final String _tmpHelpActivationText;
        if (_cursor.isNull(_cursorIndexOfHelpActivationText)) {
          _tmpHelpActivationText = null;
        } else {
          _tmpHelpActivationText = _cursor.getString(_cursorIndexOfHelpActivationText);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpActivationText;
        if (_cursor.isNull(_cursorIndexOfActivationText)) {
          _tmpActivationText = null;
        } else {
          _tmpActivationText = _cursor.getString(_cursorIndexOfActivationText);
        }
        final String _tmpPhotoHome;
        if (_cursor.isNull(_cursorIndexOfPhotoHome)) {
          _tmpPhotoHome = null;
        } else {
          _tmpPhotoHome = _cursor.getString(_cursorIndexOfPhotoHome);
        }
        final String _tmpActivationImage;
        if (_cursor.isNull(_cursorIndexOfActivationImage)) {
          _tmpActivationImage = null;
        } else {
          _tmpActivationImage = _cursor.getString(_cursorIndexOfActivationImage);
        }
        final String _tmpActivationVideo;
        if (_cursor.isNull(_cursorIndexOfActivationVideo)) {
          _tmpActivationVideo = null;
        } else {
          _tmpActivationVideo = _cursor.getString(_cursorIndexOfActivationVideo);
        }
        // Integer columns are read with getInt only after the isNull check, so NULL comes back as
        // null and not as a number.
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final Integer _tmpStoreOrder;
        if (_cursor.isNull(_cursorIndexOfStoreOrder)) {
          _tmpStoreOrder = null;
        } else {
          _tmpStoreOrder = _cursor.getInt(_cursorIndexOfStoreOrder);
        }
        final String _tmpDiscountCode;
        if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
          _tmpDiscountCode = null;
        } else {
          _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
        }
        final Integer _tmpDiscountPercentage;
        if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
          _tmpDiscountPercentage = null;
        } else {
          _tmpDiscountPercentage = _cursor.getInt(_cursorIndexOfDiscountPercentage);
        }
        final String _tmpDiscountLabel;
        if (_cursor.isNull(_cursorIndexOfDiscountLabel)) {
          _tmpDiscountLabel = null;
        } else {
          _tmpDiscountLabel = _cursor.getString(_cursorIndexOfDiscountLabel);
        }
        // The arguments follow the table's column order; swapping two of the same type would still
        // compile but mix up fields.
        _item = new ItemEntity(_tmpId,_tmpName,_tmpActive,_tmpPhoto,_tmpEndpoint,_tmpIdDistributor,_tmpEndpointStore,_tmpClientCode,_tmpBillingTaxCif,_tmpContactId,_tmpSfidPdv,_tmpCta,_tmpGif,_tmpHelpActivationText,_tmpUrl,_tmpActivationText,_tmpPhotoHome,_tmpActivationImage,_tmpActivationVideo,_tmpPriority,_tmpStoreOrder,_tmpDiscountCode,_tmpDiscountPercentage,_tmpDiscountLabel);
        // Rows are appended in cursor order, so list position matches the order the query returned
        // them.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertItem(final ItemEntity item) {
    // Throws if called from within a suspending transaction, because this method blocks the
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfItemEntity.insert(item);
      // Marked successful only after insert returns; an exception skips this step and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearItems() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction, so the release in finally always has a statement to hand
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearItems.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the affected-row count it returns is discarded, so clearing an empty
      // table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back after endTransaction lets the next clearItems reuse it rather
      // than compile a new one.
      __preparedStmtOfClearItems.release(_stmt);
    }
  }
}
