/*
 * Keeps visitor profiles in the local_entity table and cif values in the cif_entity table of a
 * Room database, and exposes them through the EntryDao methods. The constructor builds, once, an
 * insertion adapter for each table, an update adapter for profiles and reusable DELETE statements,
 * all bound to the same database. Each write method runs its single statement inside its own
 * transaction, and only marks the transaction successful after the statement returns. Each read
 * takes a pooled query, maps every cursor row column by column into a VisitorProfile or a string,
 * and closes the cursor and returns the query in a finally block. Boolean profile fields are
 * stored as 1/0 integers, and SQL NULL maps to Java null in both directions for every field.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chat.model.CifHolder;
import chat.model.VisitorProfile;

/**
 * Implements EntryDao over one RoomDatabase. It holds no row data of its own, only the database
 * handle and the statement helpers built in the constructor, so all state lives in the two tables.
 */
public final class LocalEntityStore implements EntryDao {

  /**
   * Every helper below was built against this database, and every method opens its transactions on
   * it, so each helper's statement and the transaction around it always act on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole VisitorProfile as one row of local_entity and replaces any row it clashes with
   * on a uniqueness constraint. Only insertEntry uses it.
   */
  private final EntityInsertionAdapter<VisitorProfile> __insertionAdapterOfLocalEntity;

  /**
   * Writes one CifHolder into cif_entity, also replacing on conflict. Only insertItem uses it.
   */
  private final EntityInsertionAdapter<CifHolder> __insertionAdapterOfCifHolder;

  /**
   * Rewrites all 42 columns of the local_entity row matched by id. Unlike the inserters, it aborts
   * on a constraint conflict instead of replacing. Only updateEntry uses it.
   */
  private final EntityDeletionOrUpdateAdapter<VisitorProfile> __updateAdapterOfLocalEntity;

  /**
   * Reusable DELETE that empties local_entity. clearAll acquires it and releases it on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocalEntities;

  /**
   * Reusable DELETE of the local_entity rows whose cif equals a bound value. deleteById acquires
   * it and releases it on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalEntitiesByCif;

  // Prepared but not used by any method of this DAO.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalPoints;

  /**
   * Reusable DELETE that empties cif_entity. deleteAll acquires it and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCifs;

  /**
   * Creates every helper up front against the given database. The SQL of each helper is compiled
   * only when a statement is first acquired, so building the store runs no query.
   */
  public LocalEntityStore(final RoomDatabase __db) {
    this.__db = __db;
    // Profile inserter. createQuery supplies the SQL, and bind fills its placeholders from one
    // VisitorProfile each time insert is called.
    this.__insertionAdapterOfLocalEntity = new EntityInsertionAdapter<VisitorProfile>(__db) {
      @Override
      public String createQuery() {
        // The 42 column names and the 42 placeholders must stay in the same order as the bind
        // calls below, because placeholder n takes whatever bind sets at position n. Adding or
        // moving a column means renumbering every later bind index. With OR REPLACE, a profile
        // whose key already exists overwrites the old row instead of raising an error.
        return "INSERT OR REPLACE INTO `local_entity` (`id`,`name`,`type`,`totalPoints`,`address`,`sfid`,`cif`,`employment`,`stpActive`,`stpId`,`pdvId`,`segmentNew`,`active`,`terrace`,`sportsBroadcast`,`showBot`,`isChain`,`valid`,`businessName`,`phone`,`website`,`cuisine`,`delivery`,`takeAway`,`averageTicket`,`managerName`,`managerEmail`,`managerPhone`,`livePerformances`,`wifi`,`allowPtsTransference`,`year`,`meters`,`storeAccess`,`deactivate`,`wasInvited`,`userRole`,`reasonForInactivation`,`selected`,`tv`,`expiredDetailDate`,`expiredDetailPoints`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 42 from the profile's getters. Each nullable value is tested first,
      // so null becomes SQL NULL instead of an unboxing NullPointerException. Strings go through
      // bindString, and Integer fields go through bindLong.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final VisitorProfile value) {
        // Position 1 is the id column. A null id is still bound as NULL here, and the table's own
        // constraints decide whether that row is accepted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // totalPoints is an Integer that is widened to long for binding. Both read methods read it
        // back with getInt.
        if (value.getTotalPoints() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotalPoints());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getSfid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSfid());
        }
        if (value.getCif() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCif());
        }
        if (value.getEmployment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmployment());
        }
        // Boolean fields use three states: null becomes NULL, true becomes 1 and false becomes 0.
        // For example, a profile whose stpActive is false binds 0 at position 9. The Integer in
        // between keeps the null case apart from false, so an unknown flag never turns into false.
        final Integer _tmp;
        if (value.getStpActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStpActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getStpId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStpId());
        }
        if (value.getPdvId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPdvId());
        }
        if (value.getSegmentNew() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSegmentNew());
        }
        final Integer _tmp_1;
        if (value.getActive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getActive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        // terrace is a String, not a Boolean like its neighbours, so it is stored as text at
        // position 14 with no 1/0 conversion.
        if (value.getTerrace() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTerrace());
        }
        final Integer _tmp_2;
        if (value.getSportsBroadcast() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSportsBroadcast() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getShowBot() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShowBot() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        // This flag is read through isChain() rather than a get-prefixed getter, but it follows
        // the same nullable 1/0 pattern and lands in the isChain column at position 17.
        if (value.isChain() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isChain() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getValid() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getValid() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_5);
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBusinessName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWebsite());
        }
        if (value.getCuisine() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCuisine());
        }
        final Integer _tmp_6;
        if (value.getDelivery() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getDelivery() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getTakeAway() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getTakeAway() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_7);
        }
        // averageTicket, year and meters (positions 25, 32 and 33) are bound as strings, so they
        // are stored as text, and any SQL that compares them compares text.
        if (value.getAverageTicket() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAverageTicket());
        }
        if (value.getManagerName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getManagerName());
        }
        if (value.getManagerEmail() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getManagerEmail());
        }
        if (value.getManagerPhone() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getManagerPhone());
        }
        final Integer _tmp_8;
        if (value.getLivePerformances() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getLivePerformances() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getWifi() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getWifi() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_9);
        }
        final Integer _tmp_10;
        // allowPtsTransference at position 31 follows the same encoding: true is 1, false is 0 and
        // null is NULL.
        if (value.getAllowPtsTransference() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getAllowPtsTransference() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_10);
        }
        if (value.getYear() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getYear());
        }
        if (value.getMeters() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMeters());
        }
        final Integer _tmp_11;
        if (value.getStoreAccess() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getStoreAccess() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getDeactivate() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getDeactivate() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getWasInvited() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getWasInvited() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_13);
        }
        // userRole is an Integer that is stored as a number and not converted the way the Boolean
        // flags are, so any role value round-trips unchanged through position 37.
        if (value.getUserRole() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getUserRole());
        }
        if (value.getReasonForInactivation() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getReasonForInactivation());
        }
        final Integer _tmp_14;
        if (value.getSelected() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getSelected() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_14);
        }
        if (value.getTv() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTv());
        }
        // expiredDetailDate is stored as plain text exactly as the profile holds it; nothing here
        // parses or formats it.
        if (value.getExpiredDetailDate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getExpiredDetailDate());
        }
        // expiredDetailPoints is the last of the 42 columns. A new column needs its own
        // placeholder in createQuery and a bind at position 43 here, and the update adapter's key
        // position must move up by one to match.
        if (value.getExpiredDetailPoints() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getExpiredDetailPoints());
        }
      }
    };
    // cif inserter. It binds a single value from a CifHolder.
    this.__insertionAdapterOfCifHolder = new EntityInsertionAdapter<CifHolder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE only matters when the insert breaks a uniqueness constraint of cif_entity. In
        // that case the clashing row is removed before this one is written, and otherwise each
        // call adds a row.
        return "INSERT OR REPLACE INTO `cif_entity` (`cif`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CifHolder value) {
        // A null cif is bound as NULL, and whether that is allowed depends on the table
        // definition.
        if (value.getCif() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCif());
        }
      }
    };
    // Profile updater. Each call to handle runs one UPDATE for one profile.
    this.__updateAdapterOfLocalEntity = new EntityDeletionOrUpdateAdapter<VisitorProfile>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and throws if the new values break a constraint.
        // updateEntry then skips setTransactionSuccessful, so the transaction rolls back. The
        // WHERE clause holds a 43rd placeholder, so the SET list must keep the same column order
        // as the insert while the key stays last.
        return "UPDATE OR ABORT `local_entity` SET `id` = ?,`name` = ?,`type` = ?,`totalPoints` = ?,`address` = ?,`sfid` = ?,`cif` = ?,`employment` = ?,`stpActive` = ?,`stpId` = ?,`pdvId` = ?,`segmentNew` = ?,`active` = ?,`terrace` = ?,`sportsBroadcast` = ?,`showBot` = ?,`isChain` = ?,`valid` = ?,`businessName` = ?,`phone` = ?,`website` = ?,`cuisine` = ?,`delivery` = ?,`takeAway` = ?,`averageTicket` = ?,`managerName` = ?,`managerEmail` = ?,`managerPhone` = ?,`livePerformances` = ?,`wifi` = ?,`allowPtsTransference` = ?,`year` = ?,`meters` = ?,`storeAccess` = ?,`deactivate` = ?,`wasInvited` = ?,`userRole` = ?,`reasonForInactivation` = ?,`selected` = ?,`tv` = ?,`expiredDetailDate` = ?,`expiredDetailPoints` = ? WHERE `id` = ?";
      }

      // Binds the same 42 values in the same order as the inserter, then binds the id once more as
      // the WHERE key at position 43.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final VisitorProfile value) {
        // id is written into the SET list as well. Because the WHERE key is the same value, the
        // matched row keeps its id, so this path cannot change a stored profile's id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTotalPoints() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotalPoints());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getSfid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSfid());
        }
        if (value.getCif() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCif());
        }
        if (value.getEmployment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmployment());
        }
        // Same three-state Boolean encoding as the inserter. The update writes exactly the bytes
        // an insert would, so a read after either one gives the same profile.
        final Integer _tmp;
        if (value.getStpActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStpActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getStpId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStpId());
        }
        if (value.getPdvId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPdvId());
        }
        if (value.getSegmentNew() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSegmentNew());
        }
        final Integer _tmp_1;
        if (value.getActive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getActive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getTerrace() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTerrace());
        }
        final Integer _tmp_2;
        if (value.getSportsBroadcast() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSportsBroadcast() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getShowBot() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShowBot() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isChain() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isChain() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getValid() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getValid() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_5);
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBusinessName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWebsite());
        }
        if (value.getCuisine() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCuisine());
        }
        final Integer _tmp_6;
        if (value.getDelivery() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getDelivery() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getTakeAway() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getTakeAway() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_7);
        }
        if (value.getAverageTicket() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAverageTicket());
        }
        if (value.getManagerName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getManagerName());
        }
        if (value.getManagerEmail() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getManagerEmail());
        }
        if (value.getManagerPhone() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getManagerPhone());
        }
        final Integer _tmp_8;
        if (value.getLivePerformances() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getLivePerformances() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getWifi() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getWifi() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getAllowPtsTransference() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getAllowPtsTransference() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_10);
        }
        if (value.getYear() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getYear());
        }
        if (value.getMeters() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMeters());
        }
        final Integer _tmp_11;
        if (value.getStoreAccess() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getStoreAccess() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getDeactivate() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getDeactivate() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getWasInvited() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getWasInvited() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_13);
        }
        // userRole is again bound as a plain number at position 37, with NULL for null.
        if (value.getUserRole() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getUserRole());
        }
        if (value.getReasonForInactivation() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getReasonForInactivation());
        }
        final Integer _tmp_14;
        if (value.getSelected() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getSelected() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_14);
        }
        if (value.getTv() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTv());
        }
        if (value.getExpiredDetailDate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getExpiredDetailDate());
        }
        if (value.getExpiredDetailPoints() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getExpiredDetailPoints());
        }
        // Position 43 is the WHERE key. A null id binds NULL, and because id = NULL is never true
        // in SQL, no row changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getId());
        }
      }
    };
    // Has no parameters, so clearAll runs it as acquired.
    this.__preparedStmtOfDeleteAllLocalEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM local_entity";
      }
    };
    // Its one placeholder is bound by deleteById before each run, and the statement is released
    // after the run.
    this.__preparedStmtOfDeleteLocalEntitiesByCif = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM local_entity WHERE cif = ?";
      }
    };
    // Its two placeholders take the new totalPoints value first and the id second.
    this.__preparedStmtOfUpdateTotalPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE local_entity SET totalPoints = ? WHERE id =?";
      }
    };
    // Empties only cif_entity. local_entity rows that carry those cif values stay in place.
    this.__preparedStmtOfDeleteAllCifs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cif_entity";
      }
    };
  }

  // No extra classes are required by this DAO.
  public static List<Class<?>> getRequiredClasses() {
    // Returns an immutable empty list, so callers cannot add to it. Every column here maps to a
    // plain string or integer.
    return Collections.emptyList();
  }

  @Override
  public void insertEntry(final VisitorProfile localEntity) {
    // Throws if it is called from inside a suspending Room transaction, because this method blocks
    // its thread.
    this.__db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped, endTransaction rolls the insert back and the exception reaches the caller.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfLocalEntity.insert(localEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path, so the transaction never stays open for later calls,
      // whether the insert succeeded or failed.
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertItem(final CifHolder cif) {
    // Same blocking guard as insertEntry.
    this.__db.assertNotSuspendingTransaction();
    // One cif per transaction. Inserting many cifs this way commits once per item.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfCifHolder.insert(cif);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void updateEntry(final VisitorProfile localEntity) {
    // Same blocking guard as the other write methods.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here. Updating a profile
      // whose id is not stored changes nothing and gives the caller no signal.
      this.__updateAdapterOfLocalEntity.handle(localEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    // Guards against use from inside a suspending transaction, like every method here.
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in finally after
    // it ends, so the cached compiled DELETE is marked free for the next call even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllLocalEntities.acquire();
    this.__db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is unused. An empty table simply deletes zero
      // rows.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAllLocalEntities.release(_stmt);
    }
  }

  /**
   * Same shape as clearAll, but it empties cif_entity instead of local_entity.
   */
  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // Uses the cif_entity DELETE, which is released in the finally block below.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllCifs.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAllCifs.release(_stmt);
    }
  }

  /**
   * Returns every stored profile as a new list in the order SQLite yields the rows, since the
   * query has no ORDER BY.
   */
  @Override
  public List<VisitorProfile> getAllEntries() {
    final String _sql = "SELECT * FROM local_entity";
    // Pooled query with zero bind arguments. It goes back to the pool in finally, so it must not
    // be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal, so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once per query rather than assumed, so a different
      // physical column order still maps correctly. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfSfid = CursorUtil.getColumnIndexOrThrow(_cursor, "sfid");
      final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfEmployment = CursorUtil.getColumnIndexOrThrow(_cursor, "employment");
      final int _cursorIndexOfStpActive = CursorUtil.getColumnIndexOrThrow(_cursor, "stpActive");
      final int _cursorIndexOfStpId = CursorUtil.getColumnIndexOrThrow(_cursor, "stpId");
      final int _cursorIndexOfPdvId = CursorUtil.getColumnIndexOrThrow(_cursor, "pdvId");
      final int _cursorIndexOfSegmentNew = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentNew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfTerrace = CursorUtil.getColumnIndexOrThrow(_cursor, "terrace");
      final int _cursorIndexOfSportsBroadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsBroadcast");
      final int _cursorIndexOfShowBot = CursorUtil.getColumnIndexOrThrow(_cursor, "showBot");
      final int _cursorIndexOfIsChain = CursorUtil.getColumnIndexOrThrow(_cursor, "isChain");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfCuisine = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisine");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfTakeAway = CursorUtil.getColumnIndexOrThrow(_cursor, "takeAway");
      final int _cursorIndexOfAverageTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTicket");
      final int _cursorIndexOfManagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "managerName");
      final int _cursorIndexOfManagerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "managerEmail");
      final int _cursorIndexOfManagerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "managerPhone");
      final int _cursorIndexOfLivePerformances = CursorUtil.getColumnIndexOrThrow(_cursor, "livePerformances");
      final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
      final int _cursorIndexOfAllowPtsTransference = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPtsTransference");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "meters");
      final int _cursorIndexOfStoreAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAccess");
      final int _cursorIndexOfDeactivate = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivate");
      final int _cursorIndexOfWasInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "wasInvited");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
      final int _cursorIndexOfReasonForInactivation = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForInactivation");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfTv = CursorUtil.getColumnIndexOrThrow(_cursor, "tv");
      final int _cursorIndexOfExpiredDetailDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredDetailDate");
      final int _cursorIndexOfExpiredDetailPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredDetailPoints");
      // The list is sized to the row count so it does not grow while filling. An empty table gives
      // an empty list, never null.
      final List<VisitorProfile> _result = new ArrayList<VisitorProfile>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop covers every row and stops when the
      // cursor runs out.
      while (_cursor.moveToNext()) {
        final VisitorProfile _item;
        // Every string column is checked with isNull first, so a NULL column becomes a null field
        // in the profile.
        final String _tmpId;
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // getInt alone cannot express NULL. The isNull check keeps a missing totalPoints as null
        // instead of a number.
        final Integer _tmpTotalPoints;
        if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
          _tmpTotalPoints = null;
        } else {
          _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpSfid;
        if (_cursor.isNull(_cursorIndexOfSfid)) {
          _tmpSfid = null;
        } else {
          _tmpSfid = _cursor.getString(_cursorIndexOfSfid);
        }
        final String _tmpCif;
        if (_cursor.isNull(_cursorIndexOfCif)) {
          _tmpCif = null;
        } else {
          _tmpCif = _cursor.getString(_cursorIndexOfCif);
        }
        final String _tmpEmployment;
        if (_cursor.isNull(_cursorIndexOfEmployment)) {
          _tmpEmployment = null;
        } else {
          _tmpEmployment = _cursor.getString(_cursorIndexOfEmployment);
        }
        // Boolean columns are read through an Integer first so that NULL stays null. Any nonzero
        // value counts as true: a stored 1 or 2 gives true, and 0 gives false.
        final Boolean _tmpStpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStpActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStpActive);
        }
        if (_tmp == null) {
          _tmpStpActive = null;
        } else {
          _tmpStpActive = _tmp != 0;
        }
        final String _tmpStpId;
        if (_cursor.isNull(_cursorIndexOfStpId)) {
          _tmpStpId = null;
        } else {
          _tmpStpId = _cursor.getString(_cursorIndexOfStpId);
        }
        final String _tmpPdvId;
        if (_cursor.isNull(_cursorIndexOfPdvId)) {
          _tmpPdvId = null;
        } else {
          _tmpPdvId = _cursor.getString(_cursorIndexOfPdvId);
        }
        final String _tmpSegmentNew;
        if (_cursor.isNull(_cursorIndexOfSegmentNew)) {
          _tmpSegmentNew = null;
        } else {
          _tmpSegmentNew = _cursor.getString(_cursorIndexOfSegmentNew);
        }
        final Boolean _tmpActive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_1 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_1 != 0;
        }
        final String _tmpTerrace;
        if (_cursor.isNull(_cursorIndexOfTerrace)) {
          _tmpTerrace = null;
        } else {
          _tmpTerrace = _cursor.getString(_cursorIndexOfTerrace);
        }
        final Boolean _tmpSportsBroadcast;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSportsBroadcast)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSportsBroadcast);
        }
        if (_tmp_2 == null) {
          _tmpSportsBroadcast = null;
        } else {
          _tmpSportsBroadcast = _tmp_2 != 0;
        }
        final Boolean _tmpShowBot;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShowBot)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShowBot);
        }
        if (_tmp_3 == null) {
          _tmpShowBot = null;
        } else {
          _tmpShowBot = _tmp_3 != 0;
        }
        // isChain is decoded the same way, with nonzero meaning true and NULL meaning null.
        final Boolean _tmpIsChain;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsChain)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsChain);
        }
        if (_tmp_4 == null) {
          _tmpIsChain = null;
        } else {
          _tmpIsChain = _tmp_4 != 0;
        }
        final Boolean _tmpValid;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfValid);
        }
        if (_tmp_5 == null) {
          _tmpValid = null;
        } else {
          _tmpValid = _tmp_5 != 0;
        }
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        final String _tmpCuisine;
        if (_cursor.isNull(_cursorIndexOfCuisine)) {
          _tmpCuisine = null;
        } else {
          _tmpCuisine = _cursor.getString(_cursorIndexOfCuisine);
        }
        final Boolean _tmpDelivery;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDelivery);
        }
        if (_tmp_6 == null) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _tmp_6 != 0;
        }
        final Boolean _tmpTakeAway;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTakeAway)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfTakeAway);
        }
        if (_tmp_7 == null) {
          _tmpTakeAway = null;
        } else {
          _tmpTakeAway = _tmp_7 != 0;
        }
        final String _tmpAverageTicket;
        if (_cursor.isNull(_cursorIndexOfAverageTicket)) {
          _tmpAverageTicket = null;
        } else {
          _tmpAverageTicket = _cursor.getString(_cursorIndexOfAverageTicket);
        }
        final String _tmpManagerName;
        if (_cursor.isNull(_cursorIndexOfManagerName)) {
          _tmpManagerName = null;
        } else {
          _tmpManagerName = _cursor.getString(_cursorIndexOfManagerName);
        }
        final String _tmpManagerEmail;
        if (_cursor.isNull(_cursorIndexOfManagerEmail)) {
          _tmpManagerEmail = null;
        } else {
          _tmpManagerEmail = _cursor.getString(_cursorIndexOfManagerEmail);
        }
        final String _tmpManagerPhone;
        if (_cursor.isNull(_cursorIndexOfManagerPhone)) {
          _tmpManagerPhone = null;
        } else {
          _tmpManagerPhone = _cursor.getString(_cursorIndexOfManagerPhone);
        }
        final Boolean _tmpLivePerformances;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLivePerformances)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfLivePerformances);
        }
        if (_tmp_8 == null) {
          _tmpLivePerformances = null;
        } else {
          _tmpLivePerformances = _tmp_8 != 0;
        }
        final Boolean _tmpWifi;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfWifi)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfWifi);
        }
        if (_tmp_9 == null) {
          _tmpWifi = null;
        } else {
          _tmpWifi = _tmp_9 != 0;
        }
        final Boolean _tmpAllowPtsTransference;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAllowPtsTransference)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfAllowPtsTransference);
        }
        if (_tmp_10 == null) {
          _tmpAllowPtsTransference = null;
        } else {
          _tmpAllowPtsTransference = _tmp_10 != 0;
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpMeters;
        if (_cursor.isNull(_cursorIndexOfMeters)) {
          _tmpMeters = null;
        } else {
          _tmpMeters = _cursor.getString(_cursorIndexOfMeters);
        }
        final Boolean _tmpStoreAccess;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfStoreAccess)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfStoreAccess);
        }
        if (_tmp_11 == null) {
          _tmpStoreAccess = null;
        } else {
          _tmpStoreAccess = _tmp_11 != 0;
        }
        final Boolean _tmpDeactivate;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDeactivate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfDeactivate);
        }
        if (_tmp_12 == null) {
          _tmpDeactivate = null;
        } else {
          _tmpDeactivate = _tmp_12 != 0;
        }
        final Boolean _tmpWasInvited;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfWasInvited)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfWasInvited);
        }
        if (_tmp_13 == null) {
          _tmpWasInvited = null;
        } else {
          _tmpWasInvited = _tmp_13 != 0;
        }
        // userRole comes back as a plain Integer with no Boolean decoding, matching how both
        // adapters bind it.
        final Integer _tmpUserRole;
        if (_cursor.isNull(_cursorIndexOfUserRole)) {
          _tmpUserRole = null;
        } else {
          _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        }
        final String _tmpReasonForInactivation;
        if (_cursor.isNull(_cursorIndexOfReasonForInactivation)) {
          _tmpReasonForInactivation = null;
        } else {
          _tmpReasonForInactivation = _cursor.getString(_cursorIndexOfReasonForInactivation);
        }
        final Boolean _tmpSelected;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfSelected);
        }
        if (_tmp_14 == null) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _tmp_14 != 0;
        }
        final String _tmpTv;
        if (_cursor.isNull(_cursorIndexOfTv)) {
          _tmpTv = null;
        } else {
          _tmpTv = _cursor.getString(_cursorIndexOfTv);
        }
        final String _tmpExpiredDetailDate;
        if (_cursor.isNull(_cursorIndexOfExpiredDetailDate)) {
          _tmpExpiredDetailDate = null;
        } else {
          _tmpExpiredDetailDate = _cursor.getString(_cursorIndexOfExpiredDetailDate);
        }
        // expiredDetailPoints is the last column read. Like totalPoints, it is read with getInt
        // after the NULL check.
        final Integer _tmpExpiredDetailPoints;
        if (_cursor.isNull(_cursorIndexOfExpiredDetailPoints)) {
          _tmpExpiredDetailPoints = null;
        } else {
          _tmpExpiredDetailPoints = _cursor.getInt(_cursorIndexOfExpiredDetailPoints);
        }
        // The arguments follow the VisitorProfile constructor's parameter order, which matches the
        // table's column order here. Swapping two arguments of the same type would compile and
        // silently swap the two fields.
        _item = new VisitorProfile(_tmpId,_tmpName,_tmpType,_tmpTotalPoints,_tmpAddress,_tmpSfid,_tmpCif,_tmpEmployment,_tmpStpActive,_tmpStpId,_tmpPdvId,_tmpSegmentNew,_tmpActive,_tmpTerrace,_tmpSportsBroadcast,_tmpShowBot,_tmpIsChain,_tmpValid,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpCuisine,_tmpDelivery,_tmpTakeAway,_tmpAverageTicket,_tmpManagerName,_tmpManagerEmail,_tmpManagerPhone,_tmpLivePerformances,_tmpWifi,_tmpAllowPtsTransference,_tmpYear,_tmpMeters,_tmpStoreAccess,_tmpDeactivate,_tmpWasInvited,_tmpUserRole,_tmpReasonForInactivation,_tmpSelected,_tmpTv,_tmpExpiredDetailDate,_tmpExpiredDetailPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one profile by id, or returns null when none matches.
   */
  @Override
  public VisitorProfile getEntryById(final String visitorId) {
    final String _sql = "SELECT * FROM local_entity WHERE id = ?";
    // One bind argument, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null visitorId binds NULL. Since id = NULL matches no row in SQL, the method then returns
    // null.
    if (visitorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitorId);
    }
    this.__db.assertNotSuspendingTransaction();
    // Reads outside any transaction, with the same uncopied live cursor as getAllEntries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name as in getAllEntries. A missing column throws before
      // the row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfSfid = CursorUtil.getColumnIndexOrThrow(_cursor, "sfid");
      final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfEmployment = CursorUtil.getColumnIndexOrThrow(_cursor, "employment");
      final int _cursorIndexOfStpActive = CursorUtil.getColumnIndexOrThrow(_cursor, "stpActive");
      final int _cursorIndexOfStpId = CursorUtil.getColumnIndexOrThrow(_cursor, "stpId");
      final int _cursorIndexOfPdvId = CursorUtil.getColumnIndexOrThrow(_cursor, "pdvId");
      final int _cursorIndexOfSegmentNew = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentNew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfTerrace = CursorUtil.getColumnIndexOrThrow(_cursor, "terrace");
      final int _cursorIndexOfSportsBroadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsBroadcast");
      final int _cursorIndexOfShowBot = CursorUtil.getColumnIndexOrThrow(_cursor, "showBot");
      final int _cursorIndexOfIsChain = CursorUtil.getColumnIndexOrThrow(_cursor, "isChain");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfCuisine = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisine");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfTakeAway = CursorUtil.getColumnIndexOrThrow(_cursor, "takeAway");
      final int _cursorIndexOfAverageTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTicket");
      final int _cursorIndexOfManagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "managerName");
      final int _cursorIndexOfManagerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "managerEmail");
      final int _cursorIndexOfManagerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "managerPhone");
      final int _cursorIndexOfLivePerformances = CursorUtil.getColumnIndexOrThrow(_cursor, "livePerformances");
      final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
      final int _cursorIndexOfAllowPtsTransference = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPtsTransference");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "meters");
      final int _cursorIndexOfStoreAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAccess");
      final int _cursorIndexOfDeactivate = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivate");
      final int _cursorIndexOfWasInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "wasInvited");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
      final int _cursorIndexOfReasonForInactivation = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForInactivation");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfTv = CursorUtil.getColumnIndexOrThrow(_cursor, "tv");
      final int _cursorIndexOfExpiredDetailDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredDetailDate");
      final int _cursorIndexOfExpiredDetailPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredDetailPoints");
      final VisitorProfile _result;
      // Only the first row is mapped. Any further rows with the same id are ignored, and with no
      // row the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Integer _tmpTotalPoints;
        if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
          _tmpTotalPoints = null;
        } else {
          _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpSfid;
        if (_cursor.isNull(_cursorIndexOfSfid)) {
          _tmpSfid = null;
        } else {
          _tmpSfid = _cursor.getString(_cursorIndexOfSfid);
        }
        final String _tmpCif;
        if (_cursor.isNull(_cursorIndexOfCif)) {
          _tmpCif = null;
        } else {
          _tmpCif = _cursor.getString(_cursorIndexOfCif);
        }
        final String _tmpEmployment;
        if (_cursor.isNull(_cursorIndexOfEmployment)) {
          _tmpEmployment = null;
        } else {
          _tmpEmployment = _cursor.getString(_cursorIndexOfEmployment);
        }
        // Same decoding as in getAllEntries: NULL gives null, 0 gives false and any other integer
        // gives true.
        final Boolean _tmpStpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStpActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStpActive);
        }
        if (_tmp == null) {
          _tmpStpActive = null;
        } else {
          _tmpStpActive = _tmp != 0;
        }
        final String _tmpStpId;
        if (_cursor.isNull(_cursorIndexOfStpId)) {
          _tmpStpId = null;
        } else {
          _tmpStpId = _cursor.getString(_cursorIndexOfStpId);
        }
        final String _tmpPdvId;
        if (_cursor.isNull(_cursorIndexOfPdvId)) {
          _tmpPdvId = null;
        } else {
          _tmpPdvId = _cursor.getString(_cursorIndexOfPdvId);
        }
        final String _tmpSegmentNew;
        if (_cursor.isNull(_cursorIndexOfSegmentNew)) {
          _tmpSegmentNew = null;
        } else {
          _tmpSegmentNew = _cursor.getString(_cursorIndexOfSegmentNew);
        }
        final Boolean _tmpActive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_1 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_1 != 0;
        }
        final String _tmpTerrace;
        if (_cursor.isNull(_cursorIndexOfTerrace)) {
          _tmpTerrace = null;
        } else {
          _tmpTerrace = _cursor.getString(_cursorIndexOfTerrace);
        }
        final Boolean _tmpSportsBroadcast;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSportsBroadcast)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSportsBroadcast);
        }
        if (_tmp_2 == null) {
          _tmpSportsBroadcast = null;
        } else {
          _tmpSportsBroadcast = _tmp_2 != 0;
        }
        final Boolean _tmpShowBot;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShowBot)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShowBot);
        }
        if (_tmp_3 == null) {
          _tmpShowBot = null;
        } else {
          _tmpShowBot = _tmp_3 != 0;
        }
        final Boolean _tmpIsChain;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsChain)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsChain);
        }
        if (_tmp_4 == null) {
          _tmpIsChain = null;
        } else {
          _tmpIsChain = _tmp_4 != 0;
        }
        final Boolean _tmpValid;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfValid);
        }
        if (_tmp_5 == null) {
          _tmpValid = null;
        } else {
          _tmpValid = _tmp_5 != 0;
        }
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        final String _tmpCuisine;
        if (_cursor.isNull(_cursorIndexOfCuisine)) {
          _tmpCuisine = null;
        } else {
          _tmpCuisine = _cursor.getString(_cursorIndexOfCuisine);
        }
        final Boolean _tmpDelivery;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDelivery);
        }
        if (_tmp_6 == null) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _tmp_6 != 0;
        }
        final Boolean _tmpTakeAway;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTakeAway)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfTakeAway);
        }
        if (_tmp_7 == null) {
          _tmpTakeAway = null;
        } else {
          _tmpTakeAway = _tmp_7 != 0;
        }
        final String _tmpAverageTicket;
        if (_cursor.isNull(_cursorIndexOfAverageTicket)) {
          _tmpAverageTicket = null;
        } else {
          _tmpAverageTicket = _cursor.getString(_cursorIndexOfAverageTicket);
        }
        final String _tmpManagerName;
        if (_cursor.isNull(_cursorIndexOfManagerName)) {
          _tmpManagerName = null;
        } else {
          _tmpManagerName = _cursor.getString(_cursorIndexOfManagerName);
        }
        final String _tmpManagerEmail;
        if (_cursor.isNull(_cursorIndexOfManagerEmail)) {
          _tmpManagerEmail = null;
        } else {
          _tmpManagerEmail = _cursor.getString(_cursorIndexOfManagerEmail);
        }
        final String _tmpManagerPhone;
        if (_cursor.isNull(_cursorIndexOfManagerPhone)) {
          _tmpManagerPhone = null;
        } else {
          _tmpManagerPhone = _cursor.getString(_cursorIndexOfManagerPhone);
        }
        final Boolean _tmpLivePerformances;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLivePerformances)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfLivePerformances);
        }
        if (_tmp_8 == null) {
          _tmpLivePerformances = null;
        } else {
          _tmpLivePerformances = _tmp_8 != 0;
        }
        final Boolean _tmpWifi;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfWifi)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfWifi);
        }
        if (_tmp_9 == null) {
          _tmpWifi = null;
        } else {
          _tmpWifi = _tmp_9 != 0;
        }
        final Boolean _tmpAllowPtsTransference;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAllowPtsTransference)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfAllowPtsTransference);
        }
        if (_tmp_10 == null) {
          _tmpAllowPtsTransference = null;
        } else {
          _tmpAllowPtsTransference = _tmp_10 != 0;
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpMeters;
        if (_cursor.isNull(_cursorIndexOfMeters)) {
          _tmpMeters = null;
        } else {
          _tmpMeters = _cursor.getString(_cursorIndexOfMeters);
        }
        final Boolean _tmpStoreAccess;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfStoreAccess)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfStoreAccess);
        }
        if (_tmp_11 == null) {
          _tmpStoreAccess = null;
        } else {
          _tmpStoreAccess = _tmp_11 != 0;
        }
        final Boolean _tmpDeactivate;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDeactivate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfDeactivate);
        }
        if (_tmp_12 == null) {
          _tmpDeactivate = null;
        } else {
          _tmpDeactivate = _tmp_12 != 0;
        }
        final Boolean _tmpWasInvited;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfWasInvited)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfWasInvited);
        }
        if (_tmp_13 == null) {
          _tmpWasInvited = null;
        } else {
          _tmpWasInvited = _tmp_13 != 0;
        }
        // userRole again stays a plain Integer, with NULL kept as null.
        final Integer _tmpUserRole;
        if (_cursor.isNull(_cursorIndexOfUserRole)) {
          _tmpUserRole = null;
        } else {
          _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        }
        final String _tmpReasonForInactivation;
        if (_cursor.isNull(_cursorIndexOfReasonForInactivation)) {
          _tmpReasonForInactivation = null;
        } else {
          _tmpReasonForInactivation = _cursor.getString(_cursorIndexOfReasonForInactivation);
        }
        final Boolean _tmpSelected;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfSelected);
        }
        if (_tmp_14 == null) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _tmp_14 != 0;
        }
        final String _tmpTv;
        if (_cursor.isNull(_cursorIndexOfTv)) {
          _tmpTv = null;
        } else {
          _tmpTv = _cursor.getString(_cursorIndexOfTv);
        }
        final String _tmpExpiredDetailDate;
        if (_cursor.isNull(_cursorIndexOfExpiredDetailDate)) {
          _tmpExpiredDetailDate = null;
        } else {
          _tmpExpiredDetailDate = _cursor.getString(_cursorIndexOfExpiredDetailDate);
        }
        final Integer _tmpExpiredDetailPoints;
        if (_cursor.isNull(_cursorIndexOfExpiredDetailPoints)) {
          _tmpExpiredDetailPoints = null;
        } else {
          _tmpExpiredDetailPoints = _cursor.getInt(_cursorIndexOfExpiredDetailPoints);
        }
        // Constructor arguments in the same order as in getAllEntries. The two mappings must
        // change together if a column is added.
        _result = new VisitorProfile(_tmpId,_tmpName,_tmpType,_tmpTotalPoints,_tmpAddress,_tmpSfid,_tmpCif,_tmpEmployment,_tmpStpActive,_tmpStpId,_tmpPdvId,_tmpSegmentNew,_tmpActive,_tmpTerrace,_tmpSportsBroadcast,_tmpShowBot,_tmpIsChain,_tmpValid,_tmpBusinessName,_tmpPhone,_tmpWebsite,_tmpCuisine,_tmpDelivery,_tmpTakeAway,_tmpAverageTicket,_tmpManagerName,_tmpManagerEmail,_tmpManagerPhone,_tmpLivePerformances,_tmpWifi,_tmpAllowPtsTransference,_tmpYear,_tmpMeters,_tmpStoreAccess,_tmpDeactivate,_tmpWasInvited,_tmpUserRole,_tmpReasonForInactivation,_tmpSelected,_tmpTv,_tmpExpiredDetailDate,_tmpExpiredDetailPoints);
      } else {
        // No match returns null rather than throwing, so callers must handle a missing profile.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the cif values held in cif_entity as plain strings, in whatever order SQLite yields
   * them.
   */
  @Override
  public List<String> getEntryKeys() {
    final String _sql = "SELECT * FROM cif_entity";
    // Zero bind arguments, and the query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count. An empty table gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Reads column 0 directly instead of looking it up by name, so it depends on the first
        // column of cif_entity being the one insertItem writes.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        // A NULL cif is added as a null entry. The list can hold nulls, and repeated values if the
        // table allows them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes local_entity rows by their cif column, not by id. Every profile whose cif equals the
   * argument is removed, so one call can remove several profiles or none.
   */
  @Override
  public void deleteById(String cif) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the value is bound, because the bind goes onto the acquired
    // statement.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteLocalEntitiesByCif.acquire();
    // A null cif binds NULL. Since cif = NULL matches nothing in SQL, nothing is deleted.
    if (cif == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cif);
    }
    this.__db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is unused here.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released in finally so the cached statement is marked free for the next call even when the
      // delete throws.
      this.__preparedStmtOfDeleteLocalEntitiesByCif.release(_stmt);
    }
  }
}
