/*
 * Backs the AppDatabase type with a concrete SQLite schema of ten entity tables plus a
 * room_master_table row, and hands out one DAO object per access method. Each DAO getter creates
 * its implementation lazily with double-checked locking on this instance and caches it in a
 * volatile field. createOpenHelper() builds the callback that creates, drops, opens and validates
 * the schema, and onValidateSchema() compares each table against the columns that
 * createAllTables() declares. The same ten table names appear in createAllTables(),
 * dropAllTables(), onValidateSchema(), createInvalidationTracker() and clearAllTables().
 * getRequiredTypeConverters() maps each DAO interface to the converter classes its implementation
 * reports.
 */
package es.pelrevia.rentabilibar.data.disk.database.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.ArticleDao;
import app.dao.ArticleDaoImpl;
import app.dao.DescriptionDao;
import app.dao.DescriptionDaoImpl;
import app.dao.DetailEntityDao;
import app.dao.DetailEntityDaoImpl;
import app.dao.EntryDao;
import app.dao.ItemDao;
import app.dao.LocalEntityStore;
import app.dao.ModalDao;
import app.dao.ModalDaoImpl;
import app.dao.ShortcutDao;
import app.dao.ShortcutDaoImpl;
import app.dao.StoreDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Each DAO field stays null until its getter is first called. After that, the getter returns the
 * same object on every call for the life of this database instance. All eight getters lock the
 * monitor of this object, so a thread building one DAO can briefly block a thread building any
 * other. Once a field is set, its getter returns without locking.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Declared volatile so that a thread seeing a non-null value on the unsynchronized fast path
     * also sees the fully constructed ArticleDaoImpl. It is written only inside tagDao()'s
     * synchronized block.
     */
    private volatile ArticleDao articleDao;
    /**
     * Holds a LocalEntityStore, which getOrderDao() returns through the EntryDao interface.
     */
    private volatile EntryDao entryDao;
    private volatile DetailEntityDao detailDao;
    private volatile DescriptionDao descriptionDao;
    private volatile ModalDao modalDao;
    private volatile ShortcutDao shortcutDao;
    /**
     * Holds the StoreDaoImpl that getUserDao() returns. Its type is ItemDao, unlike field userDao
     * below, which holds the UserDao returned by userDao().
     */
    private volatile ItemDao storesDao;
    private volatile UserDao userDao;

    /**
     * Uses double-checked lazy creation. For example, two threads call this at once and both see
     * null at the first check. One of them takes the lock and builds ArticleDaoImpl. The other
     * then takes the lock, finds the field already set and returns that same object. Every later
     * call returns at the first check without locking.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public ArticleDao tagDao() {
        // Receives the value read while holding the lock, so the returned DAO is the one this
        // thread created or found already assigned.
        ArticleDao articleDaoLocal;
        if (this.articleDao != null) {
            return this.articleDao;
        }
        synchronized (this) {
            // Re-checks under the lock because another thread may have assigned the field between
            // the first null check and acquiring the monitor. Without this re-check, a second
            // ArticleDaoImpl could replace the first one, and callers would hold different
            // instances.
            if (this.articleDao == null) {
                this.articleDao = new ArticleDaoImpl(this);
            }
            // Reads the field inside the lock, so the local copy cannot be null when it is
            // returned.
            articleDaoLocal = this.articleDao;
        }
        return articleDaoLocal;
    }

    /**
     * Follows the same double-checked scheme as tagDao(). The object created and cached here is a
     * LocalEntityStore.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public EntryDao getOrderDao() {
        EntryDao entryDaoLocal;
        if (this.entryDao != null) {
            return this.entryDao;
        }
        synchronized (this) {
            if (this.entryDao == null) {
                this.entryDao = new LocalEntityStore(this);
            }
            entryDaoLocal = this.entryDao;
        }
        return entryDaoLocal;
    }

    /**
     * Follows the same locking scheme as tagDao(), creating at most one DetailEntityDaoImpl and
     * returning it on every call.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public DetailEntityDao getProductDao() {
        DetailEntityDao detailDaoLocal;
        if (this.detailDao != null) {
            return this.detailDao;
        }
        synchronized (this) {
            if (this.detailDao == null) {
                this.detailDao = new DetailEntityDaoImpl(this);
            }
            detailDaoLocal = this.detailDao;
        }
        return detailDaoLocal;
    }

    /**
     * Follows the same locking scheme, caching a single DescriptionDaoImpl behind the
     * DescriptionDao type.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public DescriptionDao getFavoriteDao() {
        DescriptionDao descriptionDaoLocal;
        if (this.descriptionDao != null) {
            return this.descriptionDao;
        }
        synchronized (this) {
            if (this.descriptionDao == null) {
                this.descriptionDao = new DescriptionDaoImpl(this);
            }
            descriptionDaoLocal = this.descriptionDao;
        }
        return descriptionDaoLocal;
    }

    /**
     * Follows the same locking scheme, caching a single ModalDaoImpl behind the ModalDao type.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public ModalDao getCouponDao() {
        ModalDao modalDaoLocal;
        if (this.modalDao != null) {
            return this.modalDao;
        }
        synchronized (this) {
            if (this.modalDao == null) {
                this.modalDao = new ModalDaoImpl(this);
            }
            modalDaoLocal = this.modalDao;
        }
        return modalDaoLocal;
    }

    /**
     * Follows the same locking scheme, caching a single ShortcutDaoImpl behind the ShortcutDao
     * type.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public ShortcutDao shortcutDao() {
        ShortcutDao shortcutDaoLocal;
        if (this.shortcutDao != null) {
            return this.shortcutDao;
        }
        synchronized (this) {
            if (this.shortcutDao == null) {
                this.shortcutDao = new ShortcutDaoImpl(this);
            }
            shortcutDaoLocal = this.shortcutDao;
        }
        return shortcutDaoLocal;
    }

    /**
     * Follows the same locking scheme, but the cached object is a StoreDaoImpl typed as ItemDao.
     * It is held in field storesDao, not in field userDao.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public ItemDao getUserDao() {
        ItemDao storesDaoLocal;
        if (this.storesDao != null) {
            return this.storesDao;
        }
        synchronized (this) {
            if (this.storesDao == null) {
                this.storesDao = new StoreDaoImpl(this);
            }
            storesDaoLocal = this.storesDao;
        }
        return storesDaoLocal;
    }

    /**
     * Follows the same locking scheme. This is the getter that fills field userDao with a
     * UserDaoImpl, which is a separate object from the one getUserDao() returns.
     */
    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public UserDao userDao() {
        UserDao userDaoLocal;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDaoLocal = this.userDao;
        }
        return userDaoLocal;
    }

    /**
     * Lists every table name the database owns. The two maps are passed empty. A table created in
     * createOpenHelper() but missing here would not be known to this object.
     */
    @Override // RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The ten names match the tables created in createAllTables(). room_master_table is not
        // listed, so the tracker has no entry for it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "local_entity", "user_entity", "detail_entity", "description_entity", "modal_entity", "stores_entity", "shortcut_entity", "article_entity", "article_categories_entity", "cif_entity");
    }

    /**
     * The 24 given to the delegate is the schema version passed on to the open helper.
     * RoomOpenHelper also accepts the second, legacy hash that follows the identity hash. A stored
     * hash that matches neither of them makes opening the existing file fail.
     */
    @Override // RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The string passed with the callback at its end must equal the hash that createAllTables() writes into
        // room_master_table. The two values are compared when an existing file is opened.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(24) {
            // Runs on a new file, and again after dropAllTables() when the schema is rebuilt
            // destructively. Every CREATE uses IF NOT EXISTS, so a table that is already present
            // is left as it is instead of causing an error. The types, NOT NULL flags and primary
            // keys declared here are the ones onValidateSchema() reads back and compares.
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // local_entity has 42 columns. Only id is NOT NULL, and it is the single primary
                // key column. onValidateSchema() sizes its map with the same count of 42.
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_entity` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `totalPoints` INTEGER, `address` TEXT, `sfid` TEXT, `cif` TEXT, `employment` TEXT, `stpActive` INTEGER, `stpId` TEXT, `pdvId` TEXT, `segmentNew` TEXT, `active` INTEGER, `terrace` TEXT, `sportsBroadcast` INTEGER, `showBot` INTEGER, `isChain` INTEGER, `valid` INTEGER, `businessName` TEXT, `phone` TEXT, `website` TEXT, `cuisine` TEXT, `delivery` INTEGER, `takeAway` INTEGER, `averageTicket` TEXT, `managerName` TEXT, `managerEmail` TEXT, `managerPhone` TEXT, `livePerformances` INTEGER, `wifi` INTEGER, `allowPtsTransference` INTEGER, `year` TEXT, `meters` TEXT, `storeAccess` INTEGER, `deactivate` INTEGER, `wasInvited` INTEGER, `userRole` INTEGER, `reasonForInactivation` TEXT, `selected` INTEGER, `tv` TEXT, `expiredDetailDate` TEXT, `expiredDetailPoints` INTEGER, PRIMARY KEY(`id`))");
                // user_entity has an INTEGER key, id. Fourteen of its 21 columns are NOT NULL: id,
                // userId, name, email and the ten flags from lead through allowScreenshot. The
                // other seven accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_entity` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `lastname` TEXT, `email` TEXT NOT NULL, `phone` TEXT, `lead` INTEGER NOT NULL, `acceptMailCommunications` INTEGER NOT NULL, `acceptPhoneCommunications` INTEGER NOT NULL, `acceptPostalCommunications` INTEGER NOT NULL, `acceptPushCommunications` INTEGER NOT NULL, `acceptWhatsAppCommunications` INTEGER NOT NULL, `acceptProfiling` INTEGER NOT NULL, `emailVerified` INTEGER NOT NULL, `phoneVerified` INTEGER NOT NULL, `allowScreenshot` INTEGER NOT NULL, `noCommunicationsReason` TEXT, `hasInvitations` INTEGER, `deregistrationReason` TEXT, `archetypalDate` TEXT, `archetypalClient` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `detail_entity` (`id` TEXT NOT NULL, `sfId` TEXT NOT NULL, `totalPoints` INTEGER, `valid` INTEGER, `hasAccess` INTEGER, `needValidation` INTEGER, `photoHeader` TEXT, `videoHeader` TEXT, `photoVideo` TEXT, `title` TEXT, `subtitle` TEXT, `descriptionTitle` TEXT, `info` TEXT, `helpText` TEXT, `stockistText` TEXT, `showBot` INTEGER, `footer` TEXT, `invitationAccess` INTEGER NOT NULL, `campaignId` TEXT, `invitationCode` TEXT, `userRole` INTEGER, `maxHighlight` INTEGER, `hasLoansAccess` INTEGER NOT NULL, `archetypalDate` TEXT, `archetypalClient` TEXT, PRIMARY KEY(`id`))");
                // description_entity is keyed by its text column, so no two rows can share the
                // same text value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `description_entity` (`text` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`text`))");
                // modal_entity is keyed by the INTEGER column kind, which allows at most one row
                // per kind value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `modal_entity` (`kind` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `photo` TEXT, `button` TEXT, PRIMARY KEY(`kind`))");
                // stores_entity has 24 columns, and only its TEXT key id is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stores_entity` (`id` TEXT NOT NULL, `name` TEXT, `active` INTEGER, `photo` TEXT, `endpoint` TEXT, `idDistributor` TEXT, `endpointStore` TEXT, `clientCode` TEXT, `billingTaxCif` TEXT, `contactId` TEXT, `sfidPdv` TEXT, `cta` TEXT, `gif` TEXT, `helpActivationText` TEXT, `url` TEXT, `activationText` TEXT, `photoHome` TEXT, `activationImage` TEXT, `activationVideo` TEXT, `priority` INTEGER, `storeOrder` INTEGER, `discountCode` TEXT, `discountPercentage` INTEGER, `discountLabel` TEXT, PRIMARY KEY(`id`))");
                // shortcut_entity has nine columns and an INTEGER key, id. All the other columns,
                // including both ordering columns, may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shortcut_entity` (`id` INTEGER NOT NULL, `section` TEXT, `name` TEXT, `listOrder` INTEGER, `userOrder` INTEGER, `deepLink` TEXT, `icon` TEXT, `iconHighlight` TEXT, `isDefault` INTEGER, PRIMARY KEY(`id`))");
                // article_entity is keyed by the INTEGER column showPodcast, so it holds at most
                // one row per value of that column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `article_entity` (`showPodcast` INTEGER NOT NULL, `minCategories` INTEGER, PRIMARY KEY(`showPodcast`))");
                // article_categories_entity is keyed by slug and has seven columns. Only slug is
                // NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `article_categories_entity` (`slug` TEXT NOT NULL, `name` TEXT, `listOrder` INTEGER, `userOrder` INTEGER, `description` TEXT, `section` TEXT, `sectionSlug` TEXT, PRIMARY KEY(`slug`))");
                // cif_entity has a single column that is also its key, so the table holds a set of
                // distinct cif values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cif_entity` (`cif` TEXT NOT NULL, PRIMARY KEY(`cif`))");
                // This bookkeeping table sits outside the ten entity tables. It holds the identity
                // hash that is read back when the file is opened later.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps at most one row. Running the
                // statement again overwrites the hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e82e090c7ae5cff8c0979696ee11faae')");
            }

            // Drops the ten entity tables but not room_master_table, then notifies the callbacks.
            // The drop order has no dependency to respect, because none of the CREATE statements
            // declares a foreign key.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `local_entity`");
                db.execSQL("DROP TABLE IF EXISTS `user_entity`");
                db.execSQL("DROP TABLE IF EXISTS `detail_entity`");
                db.execSQL("DROP TABLE IF EXISTS `description_entity`");
                db.execSQL("DROP TABLE IF EXISTS `modal_entity`");
                db.execSQL("DROP TABLE IF EXISTS `stores_entity`");
                db.execSQL("DROP TABLE IF EXISTS `shortcut_entity`");
                db.execSQL("DROP TABLE IF EXISTS `article_entity`");
                db.execSQL("DROP TABLE IF EXISTS `article_categories_entity`");
                db.execSQL("DROP TABLE IF EXISTS `cif_entity`");
                // When the callback list is null, the notification step is skipped and only the
                // drops take effect.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop. Callbacks receive
                    // onDestructiveMigration in list order, each with the same db handle.
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            // Only forwards to the registered callbacks, in list order. The tables themselves come
            // from createAllTables().
            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored in field mDatabase before internalInitInvalidationTracker(db) runs, so internalInitInvalidationTracker(db) and the
                // callbacks that follow can already rely on it.
                AppDatabase_Impl.this.mDatabase = db;
                // internalInitInvalidationTracker(db) runs before the registered callbacks are notified, so they observe the
                // database after internalInitInvalidationTracker(db) has finished.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks receive onOpen in list order, after the tracker is initialised. None
                // are called when mCallbacks is null.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Has an empty body, so no step of this class runs after a migration finishes.
            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Before any migration runs, drops the triggers that keep full-text-search tables in
            // sync. This way, the migration statements do not fire them.
            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the ten tables one at a time in creation order and returns a failing result
            // at the first mismatch, so later tables are never read. The success result is reached
            // only when all ten match. Each check builds the expected columns, reads the actual
            // TableInfo from db and compares the two with equals.
            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column below gives the column name, its SQL type, its NOT NULL flag, its
                // position in the primary key (0 when the column is not part of the key) and a
                // null default value.
                HashMap localColumns = new HashMap(42);
                // id is the only key column, so it is the only entry with position 1 and NOT NULL
                // true. This matches PRIMARY KEY(`id`) and `id` TEXT NOT NULL in createAllTables().
                localColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // Nullable columns carry notNull false and key position 0. If a column in the file
                // has a different type or nullability, equals fails and validation stops here.
                localColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                localColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                localColumns.put("totalPoints", new TableInfo.Column("totalPoints", "INTEGER", false, 0, null, 1));
                localColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                localColumns.put("sfid", new TableInfo.Column("sfid", "TEXT", false, 0, null, 1));
                localColumns.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                localColumns.put("employment", new TableInfo.Column("employment", "TEXT", false, 0, null, 1));
                localColumns.put("stpActive", new TableInfo.Column("stpActive", "INTEGER", false, 0, null, 1));
                localColumns.put("stpId", new TableInfo.Column("stpId", "TEXT", false, 0, null, 1));
                localColumns.put("pdvId", new TableInfo.Column("pdvId", "TEXT", false, 0, null, 1));
                localColumns.put("segmentNew", new TableInfo.Column("segmentNew", "TEXT", false, 0, null, 1));
                localColumns.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
                localColumns.put("terrace", new TableInfo.Column("terrace", "TEXT", false, 0, null, 1));
                localColumns.put("sportsBroadcast", new TableInfo.Column("sportsBroadcast", "INTEGER", false, 0, null, 1));
                localColumns.put("showBot", new TableInfo.Column("showBot", "INTEGER", false, 0, null, 1));
                localColumns.put("isChain", new TableInfo.Column("isChain", "INTEGER", false, 0, null, 1));
                localColumns.put("valid", new TableInfo.Column("valid", "INTEGER", false, 0, null, 1));
                localColumns.put("businessName", new TableInfo.Column("businessName", "TEXT", false, 0, null, 1));
                localColumns.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                localColumns.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
                localColumns.put("cuisine", new TableInfo.Column("cuisine", "TEXT", false, 0, null, 1));
                localColumns.put("delivery", new TableInfo.Column("delivery", "INTEGER", false, 0, null, 1));
                localColumns.put("takeAway", new TableInfo.Column("takeAway", "INTEGER", false, 0, null, 1));
                localColumns.put("averageTicket", new TableInfo.Column("averageTicket", "TEXT", false, 0, null, 1));
                localColumns.put("managerName", new TableInfo.Column("managerName", "TEXT", false, 0, null, 1));
                localColumns.put("managerEmail", new TableInfo.Column("managerEmail", "TEXT", false, 0, null, 1));
                localColumns.put("managerPhone", new TableInfo.Column("managerPhone", "TEXT", false, 0, null, 1));
                localColumns.put("livePerformances", new TableInfo.Column("livePerformances", "INTEGER", false, 0, null, 1));
                localColumns.put("wifi", new TableInfo.Column("wifi", "INTEGER", false, 0, null, 1));
                localColumns.put("allowPtsTransference", new TableInfo.Column("allowPtsTransference", "INTEGER", false, 0, null, 1));
                localColumns.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
                localColumns.put("meters", new TableInfo.Column("meters", "TEXT", false, 0, null, 1));
                localColumns.put("storeAccess", new TableInfo.Column("storeAccess", "INTEGER", false, 0, null, 1));
                localColumns.put("deactivate", new TableInfo.Column("deactivate", "INTEGER", false, 0, null, 1));
                localColumns.put("wasInvited", new TableInfo.Column("wasInvited", "INTEGER", false, 0, null, 1));
                localColumns.put("userRole", new TableInfo.Column("userRole", "INTEGER", false, 0, null, 1));
                localColumns.put("reasonForInactivation", new TableInfo.Column("reasonForInactivation", "TEXT", false, 0, null, 1));
                localColumns.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, 1));
                localColumns.put("tv", new TableInfo.Column("tv", "TEXT", false, 0, null, 1));
                localColumns.put("expiredDetailDate", new TableInfo.Column("expiredDetailDate", "TEXT", false, 0, null, 1));
                localColumns.put("expiredDetailPoints", new TableInfo.Column("expiredDetailPoints", "INTEGER", false, 0, null, 1));
                // The two empty sets declare no foreign keys and no indices for this table,
                // matching the CREATE statement.
                TableInfo localExpected = new TableInfo("local_entity", localColumns, new HashSet(0), new HashSet(0));
                // Reads the table's actual columns, keys and indices from the open file.
                TableInfo localFound = TableInfo.read(db, "local_entity");
                // On a mismatch, the message names the table and its entity class, then prints the
                // expected and found descriptions so the difference can be compared.
                if (!localExpected.equals(localFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "local_entity(es.pelrevia.rentabilibar.data.disk.database.model.LocalEntity).\n Expected:\n" + localExpected + "\n Found:\n" + localFound);
                }
                // The map is sized for the 21 columns of user_entity.
                HashMap userColumns = new HashMap(21);
                // The INTEGER id has key position 1. Every other column in this map has position
                // 0.
                userColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // userId, name and email carry notNull true, mirroring their NOT NULL
                // declarations, while lastname and phone do not.
                userColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                userColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                userColumns.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, 1));
                userColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                userColumns.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                // The ten flag columns from lead to allowScreenshot all carry notNull true,
                // matching createAllTables().
                userColumns.put("lead", new TableInfo.Column("lead", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptMailCommunications", new TableInfo.Column("acceptMailCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptPhoneCommunications", new TableInfo.Column("acceptPhoneCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptPostalCommunications", new TableInfo.Column("acceptPostalCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptPushCommunications", new TableInfo.Column("acceptPushCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptWhatsAppCommunications", new TableInfo.Column("acceptWhatsAppCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptProfiling", new TableInfo.Column("acceptProfiling", "INTEGER", true, 0, null, 1));
                userColumns.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", true, 0, null, 1));
                userColumns.put("phoneVerified", new TableInfo.Column("phoneVerified", "INTEGER", true, 0, null, 1));
                userColumns.put("allowScreenshot", new TableInfo.Column("allowScreenshot", "INTEGER", true, 0, null, 1));
                userColumns.put("noCommunicationsReason", new TableInfo.Column("noCommunicationsReason", "TEXT", false, 0, null, 1));
                userColumns.put("hasInvitations", new TableInfo.Column("hasInvitations", "INTEGER", false, 0, null, 1));
                userColumns.put("deregistrationReason", new TableInfo.Column("deregistrationReason", "TEXT", false, 0, null, 1));
                userColumns.put("archetypalDate", new TableInfo.Column("archetypalDate", "TEXT", false, 0, null, 1));
                userColumns.put("archetypalClient", new TableInfo.Column("archetypalClient", "TEXT", false, 0, null, 1));
                TableInfo userExpected = new TableInfo("user_entity", userColumns, new HashSet(0), new HashSet(0));
                TableInfo userFound = TableInfo.read(db, "user_entity");
                if (!userExpected.equals(userFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_entity(es.pelrevia.rentabilibar.data.disk.database.model.UserEntity).\n Expected:\n" + userExpected + "\n Found:\n" + userFound);
                }
                // detail_entity has 25 columns. Besides the key, sfId, invitationAccess and
                // hasLoansAccess are the NOT NULL ones, matching createAllTables().
                HashMap detailColumns = new HashMap(25);
                // The key is a TEXT column here, unlike the INTEGER key of user_entity.
                detailColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                detailColumns.put("sfId", new TableInfo.Column("sfId", "TEXT", true, 0, null, 1));
                detailColumns.put("totalPoints", new TableInfo.Column("totalPoints", "INTEGER", false, 0, null, 1));
                detailColumns.put("valid", new TableInfo.Column("valid", "INTEGER", false, 0, null, 1));
                detailColumns.put("hasAccess", new TableInfo.Column("hasAccess", "INTEGER", false, 0, null, 1));
                detailColumns.put("needValidation", new TableInfo.Column("needValidation", "INTEGER", false, 0, null, 1));
                detailColumns.put("photoHeader", new TableInfo.Column("photoHeader", "TEXT", false, 0, null, 1));
                detailColumns.put("videoHeader", new TableInfo.Column("videoHeader", "TEXT", false, 0, null, 1));
                detailColumns.put("photoVideo", new TableInfo.Column("photoVideo", "TEXT", false, 0, null, 1));
                detailColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                detailColumns.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                detailColumns.put("descriptionTitle", new TableInfo.Column("descriptionTitle", "TEXT", false, 0, null, 1));
                detailColumns.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
                detailColumns.put("helpText", new TableInfo.Column("helpText", "TEXT", false, 0, null, 1));
                detailColumns.put("stockistText", new TableInfo.Column("stockistText", "TEXT", false, 0, null, 1));
                detailColumns.put("showBot", new TableInfo.Column("showBot", "INTEGER", false, 0, null, 1));
                detailColumns.put("footer", new TableInfo.Column("footer", "TEXT", false, 0, null, 1));
                detailColumns.put("invitationAccess", new TableInfo.Column("invitationAccess", "INTEGER", true, 0, null, 1));
                detailColumns.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, 1));
                detailColumns.put("invitationCode", new TableInfo.Column("invitationCode", "TEXT", false, 0, null, 1));
                detailColumns.put("userRole", new TableInfo.Column("userRole", "INTEGER", false, 0, null, 1));
                detailColumns.put("maxHighlight", new TableInfo.Column("maxHighlight", "INTEGER", false, 0, null, 1));
                detailColumns.put("hasLoansAccess", new TableInfo.Column("hasLoansAccess", "INTEGER", true, 0, null, 1));
                detailColumns.put("archetypalDate", new TableInfo.Column("archetypalDate", "TEXT", false, 0, null, 1));
                detailColumns.put("archetypalClient", new TableInfo.Column("archetypalClient", "TEXT", false, 0, null, 1));
                TableInfo detailExpected = new TableInfo("detail_entity", detailColumns, new HashSet(0), new HashSet(0));
                TableInfo detailFound = TableInfo.read(db, "detail_entity");
                if (!detailExpected.equals(detailFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "detail_entity(es.pelrevia.rentabilibar.data.disk.database.model.LocalDetailEntity).\n Expected:\n" + detailExpected + "\n Found:\n" + detailFound);
                }
                // The map is sized for two columns. text is the key, at position 1.
                HashMap descriptionColumns = new HashMap(2);
                descriptionColumns.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
                descriptionColumns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                TableInfo descriptionExpected = new TableInfo("description_entity", descriptionColumns, new HashSet(0), new HashSet(0));
                TableInfo descriptionFound = TableInfo.read(db, "description_entity");
                if (!descriptionExpected.equals(descriptionFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "description_entity(es.pelrevia.rentabilibar.data.disk.database.model.DescriptionEntity).\n Expected:\n" + descriptionExpected + "\n Found:\n" + descriptionFound);
                }
                HashMap modalColumns = new HashMap(5);
                // kind is the INTEGER primary key, matching modal_entity's declaration.
                modalColumns.put("kind", new TableInfo.Column("kind", "INTEGER", true, 1, null, 1));
                modalColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                modalColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                modalColumns.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                modalColumns.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, 1));
                TableInfo modalExpected = new TableInfo("modal_entity", modalColumns, new HashSet(0), new HashSet(0));
                TableInfo modalFound = TableInfo.read(db, "modal_entity");
                if (!modalExpected.equals(modalFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "modal_entity(es.pelrevia.rentabilibar.data.disk.database.model.SuccessActivationModalEntity).\n Expected:\n" + modalExpected + "\n Found:\n" + modalFound);
                }
                // The map is sized for 24 columns, and only id is marked NOT NULL.
                HashMap storesColumns = new HashMap(24);
                storesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                storesColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                storesColumns.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
                storesColumns.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                storesColumns.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, 1));
                storesColumns.put("idDistributor", new TableInfo.Column("idDistributor", "TEXT", false, 0, null, 1));
                storesColumns.put("endpointStore", new TableInfo.Column("endpointStore", "TEXT", false, 0, null, 1));
                storesColumns.put("clientCode", new TableInfo.Column("clientCode", "TEXT", false, 0, null, 1));
                storesColumns.put("billingTaxCif", new TableInfo.Column("billingTaxCif", "TEXT", false, 0, null, 1));
                storesColumns.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, 1));
                storesColumns.put("sfidPdv", new TableInfo.Column("sfidPdv", "TEXT", false, 0, null, 1));
                storesColumns.put("cta", new TableInfo.Column("cta", "TEXT", false, 0, null, 1));
                storesColumns.put("gif", new TableInfo.Column("gif", "TEXT", false, 0, null, 1));
                storesColumns.put("helpActivationText", new TableInfo.Column("helpActivationText", "TEXT", false, 0, null, 1));
                storesColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                storesColumns.put("activationText", new TableInfo.Column("activationText", "TEXT", false, 0, null, 1));
                storesColumns.put("photoHome", new TableInfo.Column("photoHome", "TEXT", false, 0, null, 1));
                storesColumns.put("activationImage", new TableInfo.Column("activationImage", "TEXT", false, 0, null, 1));
                storesColumns.put("activationVideo", new TableInfo.Column("activationVideo", "TEXT", false, 0, null, 1));
                storesColumns.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, 1));
                storesColumns.put("storeOrder", new TableInfo.Column("storeOrder", "INTEGER", false, 0, null, 1));
                storesColumns.put("discountCode", new TableInfo.Column("discountCode", "TEXT", false, 0, null, 1));
                storesColumns.put("discountPercentage", new TableInfo.Column("discountPercentage", "INTEGER", false, 0, null, 1));
                storesColumns.put("discountLabel", new TableInfo.Column("discountLabel", "TEXT", false, 0, null, 1));
                TableInfo storesExpected = new TableInfo("stores_entity", storesColumns, new HashSet(0), new HashSet(0));
                TableInfo storesFound = TableInfo.read(db, "stores_entity");
                if (!storesExpected.equals(storesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "stores_entity(es.pelrevia.rentabilibar.data.disk.database.model.StoresEntity).\n Expected:\n" + storesExpected + "\n Found:\n" + storesFound);
                }
                // The map is sized for nine columns, and only the INTEGER id is NOT NULL and part
                // of the key.
                HashMap shortcutColumns = new HashMap(9);
                shortcutColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                shortcutColumns.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, 1));
                shortcutColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                shortcutColumns.put("listOrder", new TableInfo.Column("listOrder", "INTEGER", false, 0, null, 1));
                shortcutColumns.put("userOrder", new TableInfo.Column("userOrder", "INTEGER", false, 0, null, 1));
                shortcutColumns.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0, null, 1));
                shortcutColumns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                shortcutColumns.put("iconHighlight", new TableInfo.Column("iconHighlight", "TEXT", false, 0, null, 1));
                shortcutColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
                TableInfo shortcutExpected = new TableInfo("shortcut_entity", shortcutColumns, new HashSet(0), new HashSet(0));
                TableInfo shortcutFound = TableInfo.read(db, "shortcut_entity");
                if (!shortcutExpected.equals(shortcutFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "shortcut_entity(es.pelrevia.rentabilibar.data.disk.database.model.ShortCutsEntity).\n Expected:\n" + shortcutExpected + "\n Found:\n" + shortcutFound);
                }
                HashMap articleColumns = new HashMap(2);
                // showPodcast is INTEGER NOT NULL and the only key column, while minCategories may
                // be null.
                articleColumns.put("showPodcast", new TableInfo.Column("showPodcast", "INTEGER", true, 1, null, 1));
                articleColumns.put("minCategories", new TableInfo.Column("minCategories", "INTEGER", false, 0, null, 1));
                TableInfo articleExpected = new TableInfo("article_entity", articleColumns, new HashSet(0), new HashSet(0));
                TableInfo articleFound = TableInfo.read(db, "article_entity");
                if (!articleExpected.equals(articleFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "article_entity(es.pelrevia.rentabilibar.data.disk.database.model.ArticleSubjectsEntity).\n Expected:\n" + articleExpected + "\n Found:\n" + articleFound);
                }
                // The map is sized for seven columns, keyed by the NOT NULL column slug.
                HashMap articleCategoriesColumns = new HashMap(7);
                articleCategoriesColumns.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
                articleCategoriesColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                articleCategoriesColumns.put("listOrder", new TableInfo.Column("listOrder", "INTEGER", false, 0, null, 1));
                articleCategoriesColumns.put("userOrder", new TableInfo.Column("userOrder", "INTEGER", false, 0, null, 1));
                articleCategoriesColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                articleCategoriesColumns.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, 1));
                articleCategoriesColumns.put("sectionSlug", new TableInfo.Column("sectionSlug", "TEXT", false, 0, null, 1));
                TableInfo articleCategoriesExpected = new TableInfo("article_categories_entity", articleCategoriesColumns, new HashSet(0), new HashSet(0));
                TableInfo articleCategoriesFound = TableInfo.read(db, "article_categories_entity");
                if (!articleCategoriesExpected.equals(articleCategoriesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "article_categories_entity(es.pelrevia.rentabilibar.data.disk.database.model.ArticleCategoriesEntity).\n Expected:\n" + articleCategoriesExpected + "\n Found:\n" + articleCategoriesFound);
                }
                HashMap cifColumns = new HashMap(1);
                // The only column, cif, is both NOT NULL and at key position 1.
                cifColumns.put("cif", new TableInfo.Column("cif", "TEXT", true, 1, null, 1));
                TableInfo cifExpected = new TableInfo("cif_entity", cifColumns, new HashSet(0), new HashSet(0));
                TableInfo cifFound = TableInfo.read(db, "cif_entity");
                if (!cifExpected.equals(cifFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "cif_entity(es.pelrevia.rentabilibar.data.disk.database.model.CifEntity).\n Expected:\n" + cifExpected + "\n Found:\n" + cifFound);
                }
                // This is reached only when all ten tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e82e090c7ae5cff8c0979696ee11faae", "255951b18e9a48ad2a2ea856f6cef3c1");
        // The helper configuration combines config.context, config.name and the callback above. The factory
        // in config.sqliteOpenHelperFactory then builds the open helper from it.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelperCallback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    /**
     * Empties every table of the database in one transaction, then checkpoints the write-ahead log
     * and compacts the file. Must not run on the main thread.
     */
    @Override // RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed in the
        // builder, because the deletes, the checkpoint and VACUUM below can block.
        super.assertNotMainThread();
        // Getting the writable database opens the file first if it is not open yet.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All ten DELETEs share one transaction. For example, if the fourth statement throws,
            // endTransaction() runs in the finally block without setTransactionSuccessful(), and
            // the first three deletions are rolled back.
            super.beginTransaction();
            // Uses the same ten names as createAllTables(). room_master_table is not emptied, so
            // the stored identity hash stays in place.
            for (String table : new String[]{"local_entity", "user_entity", "detail_entity", "description_entity", "modal_entity", "stores_entity", "shortcut_entity", "article_entity", "article_categories_entity", "cif_entity"}) {
                // Table names are backtick-quoted as in the CREATE statements. A DELETE without a
                // WHERE clause removes every row but keeps the table and its columns.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Marks the transaction successful only after every DELETE has returned.
            super.setTransactionSuccessful();
        } finally {
            // Sits in the finally block so the transaction is always ended, either committed or
            // rolled back, even when a DELETE throws.
            super.endTransaction();
            // A full WAL checkpoint copies the logged pages into the main file. The returned
            // cursor is closed at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to run VACUUM inside a transaction, so it is skipped while the
            // connection is still in one, for example when clearAllTables() was called within an
            // outer transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Declares no automatic migrations and returns an empty list, whatever specs the map
        // holds.
        return Arrays.asList(new Migration[0]);
    }

    @Override // RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes are required, so an empty set is returned.
        return new HashSet();
    }

    @Override // RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are DAO interfaces, and each value is the list of classes its implementation
        // reports. The converters those DAOs need can then be matched against the ones supplied to
        // the database.
        HashMap typeConverters = new HashMap();
        // EntryDao's list comes from LocalEntityStore.getRequiredClasses rather than from a
        // getRequiredConverters method.
        typeConverters.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
        typeConverters.put(EntryDao.class, LocalEntityStore.getRequiredClasses());
        typeConverters.put(DetailEntityDao.class, DetailEntityDaoImpl.getRequiredConverters());
        typeConverters.put(DescriptionDao.class, DescriptionDaoImpl.getRequiredConverters());
        typeConverters.put(ModalDao.class, ModalDaoImpl.getRequiredConverters());
        typeConverters.put(ShortcutDao.class, ShortcutDaoImpl.getRequiredConverters());
        // ItemDao is paired with StoreDaoImpl, the class that getUserDao() creates.
        typeConverters.put(ItemDao.class, StoreDaoImpl.getRequiredConverters());
        // UserDao is paired with UserDaoImpl, the class that userDao() creates.
        typeConverters.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        // Eight entries, one for each DAO getter in this class.
        return typeConverters;
    }
}
