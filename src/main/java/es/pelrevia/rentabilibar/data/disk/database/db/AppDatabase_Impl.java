package es.pelrevia.rentabilibar.data.disk.database.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.DetailEntityDao;
import app.dao.DetailEntityDaoImpl;
import app.dao.ItemDao;
import app.dao.ModalDao;
import app.dao.ModalDaoImpl;
import app.dao.ShortcutDao;
import app.dao.ShortcutDaoImpl;
import app.dao.StoreDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

import o3.u_2;
import o3.w_2;

/**
 * Database implementation holding one lazily created DAO per interface. It also declares the
 * schema of the ten tables and checks an opened database against that schema.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every DAO field is volatile so the unlocked null check in its getter sees a fully built
     * instance. Without volatile, double-checked locking could hand out a partly constructed
     * object.
     */
    private volatile dao.ArticleDao articleDao;
    private volatile dao.CifDao cifDao;
    private volatile DetailEntityDao detailDao;
    private volatile dao.LocalDao localDao;
    private volatile ModalDao modalDao;
    private volatile ShortcutDao shortcutDao;
    private volatile ItemDao storesDao;
    private volatile UserDao userDao;

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public dao.ArticleDao getArticleDao() {
        dao.ArticleDao articleDao;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this.articleDao != null) {
            return this.articleDao;
        }
        // The lock is on this database object, so all eight getters share one monitor. Only one
        // DAO is built at a time.
        synchronized (this) {
            // Re-checked under the lock, because another thread may have built the DAO between the
            // first check and acquiring the monitor. This keeps exactly one instance per database.
            if (this.articleDao == null) {
                this.articleDao = new dao.ArticleDaoImpl(this);
            }
            // The value is copied into a local while still holding the lock, and the local is
            // returned. This avoids a second volatile read after the lock is released.
            articleDao = this.articleDao;
        }
        return articleDao;
    }

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public dao.CifDao getCifDao() {
        dao.CifDao cifDao;
        if (this.cifDao != null) {
            return this.cifDao;
        }
        synchronized (this) {
            if (this.cifDao == null) {
                this.cifDao = new dao.CifDaoImpl(this);
            }
            cifDao = this.cifDao;
        }
        return cifDao;
    }

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public dao.LocalDao getLocalDao() {
        dao.LocalDao localDao;
        if (this.localDao != null) {
            return this.localDao;
        }
        synchronized (this) {
            if (this.localDao == null) {
                // The LocalDao interface is backed by LocalEntityStore. Its converter entry in p()
                // must name the same interface.
                this.localDao = new app.dao.LocalEntityStore(this);
            }
            localDao = this.localDao;
        }
        return localDao;
    }

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public DetailEntityDao getDetailDao() {
        DetailEntityDao detailEntityDao;
        if (this.detailDao != null) {
            return this.detailDao;
        }
        synchronized (this) {
            if (this.detailDao == null) {
                this.detailDao = new DetailEntityDaoImpl(this);
            }
            detailEntityDao = this.detailDao;
        }
        return detailEntityDao;
    }

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public ShortcutDao getShortcutDao() {
        ShortcutDao shortcutDao;
        if (this.shortcutDao != null) {
            return this.shortcutDao;
        }
        synchronized (this) {
            if (this.shortcutDao == null) {
                this.shortcutDao = new ShortcutDaoImpl(this);
            }
            shortcutDao = this.shortcutDao;
        }
        return shortcutDao;
    }

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public ItemDao getStoresDao() {
        ItemDao itemDao;
        if (this.storesDao != null) {
            return this.storesDao;
        }
        synchronized (this) {
            if (this.storesDao == null) {
                // The ItemDao getter builds a StoreDaoImpl. The p() map registers ItemDao against
                // StoreDaoImpl's converters to keep the pair consistent.
                this.storesDao = new StoreDaoImpl(this);
            }
            itemDao = this.storesDao;
        }
        return itemDao;
    }

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public ModalDao getModalDao() {
        ModalDao modalDao;
        if (this.modalDao != null) {
            return this.modalDao;
        }
        synchronized (this) {
            if (this.modalDao == null) {
                this.modalDao = new ModalDaoImpl(this);
            }
            modalDao = this.modalDao;
        }
        return modalDao;
    }

    @Override // es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
    public UserDao getUserDao() {
        UserDao userDao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    /**
     * Lists every table name the database owns. The two maps are passed empty. A table created in
     * h() but missing here would not be known to this object.
     */
    @Override // o3.u_2
    protected o3.o_2 g() {
        return new o3.o_2(this, new HashMap(0), new HashMap(0), "local_entity", "user_entity", "detail_entity", "description_entity", "modal_entity", "stores_entity", "shortcut_entity", "article_entity", "article_categories_entity", "cif_entity");
    }

    @Override // o3.u_2
    protected t3.j_2 h(o3.f_2 config) {
        // The string passed with the callback at its end must equal the hash that a() writes into
        // room_master_table. The two values are compared when an existing file is opened.
        w_2 openHelperCallback = new w_2(config, new w_2.b_2(24) {
            @Override // o3.w_2.b_2
            public void a(t3.i_2 db) {
                // Column names, types and NOT NULL flags here must match the localColumns entries
                // built in g(). Any difference makes validation report local_entity as mismatched.
                db.N("CREATE TABLE IF NOT EXISTS `local_entity` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `totalPoints` INTEGER, `address` TEXT, `sfid` TEXT, `cif` TEXT, `employment` TEXT, `stpActive` INTEGER, `stpId` TEXT, `pdvId` TEXT, `segmentNew` TEXT, `active` INTEGER, `terrace` TEXT, `sportsBroadcast` INTEGER, `showBot` INTEGER, `isChain` INTEGER, `valid` INTEGER, `businessName` TEXT, `phone` TEXT, `website` TEXT, `cuisine` TEXT, `delivery` INTEGER, `takeAway` INTEGER, `averageTicket` TEXT, `managerName` TEXT, `managerEmail` TEXT, `managerPhone` TEXT, `livePerformances` INTEGER, `wifi` INTEGER, `allowPtsTransference` INTEGER, `year` TEXT, `meters` TEXT, `storeAccess` INTEGER, `deactivate` INTEGER, `wasInvited` INTEGER, `userRole` INTEGER, `reasonForInactivation` TEXT, `selected` INTEGER, `tv` TEXT, `expiredDetailDate` TEXT, `expiredDetailPoints` INTEGER, PRIMARY KEY(`id`))");
                // NOT NULL columns here correspond to the entries flagged true in userColumns.
                // Changing one side alone breaks validation.
                db.N("CREATE TABLE IF NOT EXISTS `user_entity` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `lastname` TEXT, `email` TEXT NOT NULL, `phone` TEXT, `lead` INTEGER NOT NULL, `acceptMailCommunications` INTEGER NOT NULL, `acceptPhoneCommunications` INTEGER NOT NULL, `acceptPostalCommunications` INTEGER NOT NULL, `acceptPushCommunications` INTEGER NOT NULL, `acceptWhatsAppCommunications` INTEGER NOT NULL, `acceptProfiling` INTEGER NOT NULL, `emailVerified` INTEGER NOT NULL, `phoneVerified` INTEGER NOT NULL, `allowScreenshot` INTEGER NOT NULL, `noCommunicationsReason` TEXT, `hasInvitations` INTEGER, `deregistrationReason` TEXT, `archetypalDate` TEXT, `archetypalClient` TEXT, PRIMARY KEY(`id`))");
                db.N("CREATE TABLE IF NOT EXISTS `detail_entity` (`id` TEXT NOT NULL, `sfId` TEXT NOT NULL, `totalPoints` INTEGER, `valid` INTEGER, `hasAccess` INTEGER, `needValidation` INTEGER, `photoHeader` TEXT, `videoHeader` TEXT, `photoVideo` TEXT, `title` TEXT, `subtitle` TEXT, `descriptionTitle` TEXT, `info` TEXT, `helpText` TEXT, `stockistText` TEXT, `showBot` INTEGER, `footer` TEXT, `invitationAccess` INTEGER NOT NULL, `campaignId` TEXT, `invitationCode` TEXT, `userRole` INTEGER, `maxHighlight` INTEGER, `hasLoansAccess` INTEGER NOT NULL, `archetypalDate` TEXT, `archetypalClient` TEXT, PRIMARY KEY(`id`))");
                db.N("CREATE TABLE IF NOT EXISTS `description_entity` (`text` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`text`))");
                db.N("CREATE TABLE IF NOT EXISTS `modal_entity` (`kind` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `photo` TEXT, `button` TEXT, PRIMARY KEY(`kind`))");
                db.N("CREATE TABLE IF NOT EXISTS `stores_entity` (`id` TEXT NOT NULL, `name` TEXT, `active` INTEGER, `photo` TEXT, `endpoint` TEXT, `idDistributor` TEXT, `endpointStore` TEXT, `clientCode` TEXT, `billingTaxCif` TEXT, `contactId` TEXT, `sfidPdv` TEXT, `cta` TEXT, `gif` TEXT, `helpActivationText` TEXT, `url` TEXT, `activationText` TEXT, `photoHome` TEXT, `activationImage` TEXT, `activationVideo` TEXT, `priority` INTEGER, `storeOrder` INTEGER, `discountCode` TEXT, `discountPercentage` INTEGER, `discountLabel` TEXT, PRIMARY KEY(`id`))");
                db.N("CREATE TABLE IF NOT EXISTS `shortcut_entity` (`id` INTEGER NOT NULL, `section` TEXT, `name` TEXT, `listOrder` INTEGER, `userOrder` INTEGER, `deepLink` TEXT, `icon` TEXT, `iconHighlight` TEXT, `isDefault` INTEGER, PRIMARY KEY(`id`))");
                // The primary key of article_entity is showPodcast, and g() expects it at primary
                // key position 1.
                db.N("CREATE TABLE IF NOT EXISTS `article_entity` (`showPodcast` INTEGER NOT NULL, `minCategories` INTEGER, PRIMARY KEY(`showPodcast`))");
                db.N("CREATE TABLE IF NOT EXISTS `article_categories_entity` (`slug` TEXT NOT NULL, `name` TEXT, `listOrder` INTEGER, `userOrder` INTEGER, `description` TEXT, `section` TEXT, `sectionSlug` TEXT, PRIMARY KEY(`slug`))");
                db.N("CREATE TABLE IF NOT EXISTS `cif_entity` (`cif` TEXT NOT NULL, PRIMARY KEY(`cif`))");
                // room_master_table keeps a single row with id 42 that stores the schema hash.
                db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps that row unique. Re-running creation overwrites the hash
                // instead of failing on the primary key. The hash text must stay identical to the
                // first string passed after the callback.
                db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e82e090c7ae5cff8c0979696ee11faae')");
            }

            @Override // o3.w_2.b_2
            public void b(t3.i_2 db) {
                db.N("DROP TABLE IF EXISTS `local_entity`");
                db.N("DROP TABLE IF EXISTS `user_entity`");
                db.N("DROP TABLE IF EXISTS `detail_entity`");
                db.N("DROP TABLE IF EXISTS `description_entity`");
                db.N("DROP TABLE IF EXISTS `modal_entity`");
                db.N("DROP TABLE IF EXISTS `stores_entity`");
                db.N("DROP TABLE IF EXISTS `shortcut_entity`");
                db.N("DROP TABLE IF EXISTS `article_entity`");
                db.N("DROP TABLE IF EXISTS `article_categories_entity`");
                db.N("DROP TABLE IF EXISTS `cif_entity`");
                // h may be null when no callbacks were registered. In that case the drop still
                // happens and only the notification is skipped.
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    // The size is read once before the loop, so callbacks are invoked in list
                    // order from index 0.
                    for (int i = 0; i < size; i++) {
                        ((u_2.b_2) AppDatabase_Impl.this.h.get(i)).b(db);
                    }
                }
            }

            @Override // o3.w_2.b_2
            public void c(t3.i_2 db) {
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((u_2.b_2) AppDatabase_Impl.this.h.get(i)).a(db);
                    }
                }
            }

            @Override // o3.w_2.b_2
            public void d(t3.i_2 db) {
                // The open database is stored in field a before u(db) runs, so u(db) and the
                // callbacks that follow can already rely on it.
                AppDatabase_Impl.this.a = db;
                // u(db) runs before the registered callbacks are notified, so they observe the
                // database after u(db) has finished.
                AppDatabase_Impl.this.u(db);
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((u_2.b_2) AppDatabase_Impl.this.h.get(i)).c(db);
                    }
                }
            }

            @Override // o3.w_2.b_2
            public void e(t3.i_2 db) {
            }

            @Override // o3.w_2.b_2
            public void f(t3.i_2 db) {
                q3.b_2.a(db);
            }

            @Override // o3.w_2.b_2
            public w_2.c_2 g(t3.i_2 db) {
                // Initial capacity 42 equals the number of columns put below. The argument order
                // of each entry is name, declared type, NOT NULL flag, primary key position (0
                // when not part of the key), a null default, and 1.
                HashMap localColumns = new HashMap(42);
                // id is the only key column, so it is the only entry with position 1 and NOT NULL
                // true. This matches PRIMARY KEY(`id`) and `id` TEXT NOT NULL in a().
                localColumns.put("id", new q3.e_2.a_2("id", "TEXT", true, 1, null, 1));
                localColumns.put("name", new q3.e_2.a_2("name", "TEXT", false, 0, null, 1));
                localColumns.put("type", new q3.e_2.a_2("type", "TEXT", false, 0, null, 1));
                localColumns.put("totalPoints", new q3.e_2.a_2("totalPoints", "INTEGER", false, 0, null, 1));
                localColumns.put("address", new q3.e_2.a_2("address", "TEXT", false, 0, null, 1));
                localColumns.put("sfid", new q3.e_2.a_2("sfid", "TEXT", false, 0, null, 1));
                localColumns.put("cif", new q3.e_2.a_2("cif", "TEXT", false, 0, null, 1));
                localColumns.put("employment", new q3.e_2.a_2("employment", "TEXT", false, 0, null, 1));
                localColumns.put("stpActive", new q3.e_2.a_2("stpActive", "INTEGER", false, 0, null, 1));
                localColumns.put("stpId", new q3.e_2.a_2("stpId", "TEXT", false, 0, null, 1));
                localColumns.put("pdvId", new q3.e_2.a_2("pdvId", "TEXT", false, 0, null, 1));
                localColumns.put("segmentNew", new q3.e_2.a_2("segmentNew", "TEXT", false, 0, null, 1));
                localColumns.put("active", new q3.e_2.a_2("active", "INTEGER", false, 0, null, 1));
                localColumns.put("terrace", new q3.e_2.a_2("terrace", "TEXT", false, 0, null, 1));
                localColumns.put("sportsBroadcast", new q3.e_2.a_2("sportsBroadcast", "INTEGER", false, 0, null, 1));
                localColumns.put("showBot", new q3.e_2.a_2("showBot", "INTEGER", false, 0, null, 1));
                localColumns.put("isChain", new q3.e_2.a_2("isChain", "INTEGER", false, 0, null, 1));
                localColumns.put("valid", new q3.e_2.a_2("valid", "INTEGER", false, 0, null, 1));
                localColumns.put("businessName", new q3.e_2.a_2("businessName", "TEXT", false, 0, null, 1));
                localColumns.put("phone", new q3.e_2.a_2("phone", "TEXT", false, 0, null, 1));
                localColumns.put("website", new q3.e_2.a_2("website", "TEXT", false, 0, null, 1));
                localColumns.put("cuisine", new q3.e_2.a_2("cuisine", "TEXT", false, 0, null, 1));
                localColumns.put("delivery", new q3.e_2.a_2("delivery", "INTEGER", false, 0, null, 1));
                localColumns.put("takeAway", new q3.e_2.a_2("takeAway", "INTEGER", false, 0, null, 1));
                localColumns.put("averageTicket", new q3.e_2.a_2("averageTicket", "TEXT", false, 0, null, 1));
                localColumns.put("managerName", new q3.e_2.a_2("managerName", "TEXT", false, 0, null, 1));
                localColumns.put("managerEmail", new q3.e_2.a_2("managerEmail", "TEXT", false, 0, null, 1));
                localColumns.put("managerPhone", new q3.e_2.a_2("managerPhone", "TEXT", false, 0, null, 1));
                localColumns.put("livePerformances", new q3.e_2.a_2("livePerformances", "INTEGER", false, 0, null, 1));
                localColumns.put("wifi", new q3.e_2.a_2("wifi", "INTEGER", false, 0, null, 1));
                localColumns.put("allowPtsTransference", new q3.e_2.a_2("allowPtsTransference", "INTEGER", false, 0, null, 1));
                localColumns.put("year", new q3.e_2.a_2("year", "TEXT", false, 0, null, 1));
                localColumns.put("meters", new q3.e_2.a_2("meters", "TEXT", false, 0, null, 1));
                localColumns.put("storeAccess", new q3.e_2.a_2("storeAccess", "INTEGER", false, 0, null, 1));
                localColumns.put("deactivate", new q3.e_2.a_2("deactivate", "INTEGER", false, 0, null, 1));
                localColumns.put("wasInvited", new q3.e_2.a_2("wasInvited", "INTEGER", false, 0, null, 1));
                localColumns.put("userRole", new q3.e_2.a_2("userRole", "INTEGER", false, 0, null, 1));
                localColumns.put("reasonForInactivation", new q3.e_2.a_2("reasonForInactivation", "TEXT", false, 0, null, 1));
                localColumns.put("selected", new q3.e_2.a_2("selected", "INTEGER", false, 0, null, 1));
                localColumns.put("tv", new q3.e_2.a_2("tv", "TEXT", false, 0, null, 1));
                localColumns.put("expiredDetailDate", new q3.e_2.a_2("expiredDetailDate", "TEXT", false, 0, null, 1));
                localColumns.put("expiredDetailPoints", new q3.e_2.a_2("expiredDetailPoints", "INTEGER", false, 0, null, 1));
                // The two empty sets mean the expected description declares no foreign keys and no
                // indices. A table in the database that has either would not match.
                q3.e_2 localExpected = new q3.e_2("local_entity", localColumns, new HashSet(0), new HashSet(0));
                // Reads the actual layout of local_entity from the open database for the
                // comparison.
                q3.e_2 localFound = q3.e_2.a(db, "local_entity");
                // Equality covers all the column attributes given above. A renamed, retyped or
                // nullability-changed column alone is enough to fail.
                if (!localExpected.equals(localFound)) {
                    // The message names the table and the model class, then prints the expected
                    // and found descriptions one after the other.
                    return new w_2.c_2(false, "local_entity(es.pelrevia.rentabilibar.data.disk.database.model.LocalEntity).\n Expected:\n" + localExpected + "\n Found:\n" + localFound);
                }
                // Capacity 21 equals the user_entity column count. Most columns are NOT NULL
                // (true), unlike local_entity where only the key is.
                HashMap userColumns = new HashMap(21);
                userColumns.put("id", new q3.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                userColumns.put("userId", new q3.e_2.a_2("userId", "TEXT", true, 0, null, 1));
                userColumns.put("name", new q3.e_2.a_2("name", "TEXT", true, 0, null, 1));
                userColumns.put("lastname", new q3.e_2.a_2("lastname", "TEXT", false, 0, null, 1));
                userColumns.put("email", new q3.e_2.a_2("email", "TEXT", true, 0, null, 1));
                userColumns.put("phone", new q3.e_2.a_2("phone", "TEXT", false, 0, null, 1));
                userColumns.put("lead", new q3.e_2.a_2("lead", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptMailCommunications", new q3.e_2.a_2("acceptMailCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptPhoneCommunications", new q3.e_2.a_2("acceptPhoneCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptPostalCommunications", new q3.e_2.a_2("acceptPostalCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptPushCommunications", new q3.e_2.a_2("acceptPushCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptWhatsAppCommunications", new q3.e_2.a_2("acceptWhatsAppCommunications", "INTEGER", true, 0, null, 1));
                userColumns.put("acceptProfiling", new q3.e_2.a_2("acceptProfiling", "INTEGER", true, 0, null, 1));
                userColumns.put("emailVerified", new q3.e_2.a_2("emailVerified", "INTEGER", true, 0, null, 1));
                userColumns.put("phoneVerified", new q3.e_2.a_2("phoneVerified", "INTEGER", true, 0, null, 1));
                userColumns.put("allowScreenshot", new q3.e_2.a_2("allowScreenshot", "INTEGER", true, 0, null, 1));
                userColumns.put("noCommunicationsReason", new q3.e_2.a_2("noCommunicationsReason", "TEXT", false, 0, null, 1));
                userColumns.put("hasInvitations", new q3.e_2.a_2("hasInvitations", "INTEGER", false, 0, null, 1));
                userColumns.put("deregistrationReason", new q3.e_2.a_2("deregistrationReason", "TEXT", false, 0, null, 1));
                userColumns.put("archetypalDate", new q3.e_2.a_2("archetypalDate", "TEXT", false, 0, null, 1));
                userColumns.put("archetypalClient", new q3.e_2.a_2("archetypalClient", "TEXT", false, 0, null, 1));
                // Like every table here, user_entity is expected without foreign keys or indices.
                q3.e_2 userExpected = new q3.e_2("user_entity", userColumns, new HashSet(0), new HashSet(0));
                q3.e_2 userFound = q3.e_2.a(db, "user_entity");
                if (!userExpected.equals(userFound)) {
                    return new w_2.c_2(false, "user_entity(es.pelrevia.rentabilibar.data.disk.database.model.UserEntity).\n Expected:\n" + userExpected + "\n Found:\n" + userFound);
                }
                // detail_entity has 25 columns. Besides the key, sfId, invitationAccess and
                // hasLoansAccess are the NOT NULL ones, matching a().
                HashMap detailColumns = new HashMap(25);
                detailColumns.put("id", new q3.e_2.a_2("id", "TEXT", true, 1, null, 1));
                detailColumns.put("sfId", new q3.e_2.a_2("sfId", "TEXT", true, 0, null, 1));
                detailColumns.put("totalPoints", new q3.e_2.a_2("totalPoints", "INTEGER", false, 0, null, 1));
                detailColumns.put("valid", new q3.e_2.a_2("valid", "INTEGER", false, 0, null, 1));
                detailColumns.put("hasAccess", new q3.e_2.a_2("hasAccess", "INTEGER", false, 0, null, 1));
                detailColumns.put("needValidation", new q3.e_2.a_2("needValidation", "INTEGER", false, 0, null, 1));
                detailColumns.put("photoHeader", new q3.e_2.a_2("photoHeader", "TEXT", false, 0, null, 1));
                detailColumns.put("videoHeader", new q3.e_2.a_2("videoHeader", "TEXT", false, 0, null, 1));
                detailColumns.put("photoVideo", new q3.e_2.a_2("photoVideo", "TEXT", false, 0, null, 1));
                detailColumns.put("title", new q3.e_2.a_2("title", "TEXT", false, 0, null, 1));
                detailColumns.put("subtitle", new q3.e_2.a_2("subtitle", "TEXT", false, 0, null, 1));
                detailColumns.put("descriptionTitle", new q3.e_2.a_2("descriptionTitle", "TEXT", false, 0, null, 1));
                detailColumns.put("info", new q3.e_2.a_2("info", "TEXT", false, 0, null, 1));
                detailColumns.put("helpText", new q3.e_2.a_2("helpText", "TEXT", false, 0, null, 1));
                detailColumns.put("stockistText", new q3.e_2.a_2("stockistText", "TEXT", false, 0, null, 1));
                detailColumns.put("showBot", new q3.e_2.a_2("showBot", "INTEGER", false, 0, null, 1));
                detailColumns.put("footer", new q3.e_2.a_2("footer", "TEXT", false, 0, null, 1));
                detailColumns.put("invitationAccess", new q3.e_2.a_2("invitationAccess", "INTEGER", true, 0, null, 1));
                detailColumns.put("campaignId", new q3.e_2.a_2("campaignId", "TEXT", false, 0, null, 1));
                detailColumns.put("invitationCode", new q3.e_2.a_2("invitationCode", "TEXT", false, 0, null, 1));
                detailColumns.put("userRole", new q3.e_2.a_2("userRole", "INTEGER", false, 0, null, 1));
                detailColumns.put("maxHighlight", new q3.e_2.a_2("maxHighlight", "INTEGER", false, 0, null, 1));
                detailColumns.put("hasLoansAccess", new q3.e_2.a_2("hasLoansAccess", "INTEGER", true, 0, null, 1));
                detailColumns.put("archetypalDate", new q3.e_2.a_2("archetypalDate", "TEXT", false, 0, null, 1));
                detailColumns.put("archetypalClient", new q3.e_2.a_2("archetypalClient", "TEXT", false, 0, null, 1));
                q3.e_2 detailExpected = new q3.e_2("detail_entity", detailColumns, new HashSet(0), new HashSet(0));
                q3.e_2 detailFound = q3.e_2.a(db, "detail_entity");
                if (!detailExpected.equals(detailFound)) {
                    return new w_2.c_2(false, "detail_entity(es.pelrevia.rentabilibar.data.disk.database.model.LocalDetailEntity).\n Expected:\n" + detailExpected + "\n Found:\n" + detailFound);
                }
                // description_entity is keyed by its text column, so two rows cannot share the
                // same text.
                HashMap descriptionColumns = new HashMap(2);
                descriptionColumns.put("text", new q3.e_2.a_2("text", "TEXT", true, 1, null, 1));
                descriptionColumns.put("icon", new q3.e_2.a_2("icon", "TEXT", false, 0, null, 1));
                q3.e_2 descriptionExpected = new q3.e_2("description_entity", descriptionColumns, new HashSet(0), new HashSet(0));
                q3.e_2 descriptionFound = q3.e_2.a(db, "description_entity");
                if (!descriptionExpected.equals(descriptionFound)) {
                    return new w_2.c_2(false, "description_entity(es.pelrevia.rentabilibar.data.disk.database.model.DescriptionEntity).\n Expected:\n" + descriptionExpected + "\n Found:\n" + descriptionFound);
                }
                // modal_entity is keyed by the integer kind, so it holds at most one row per kind
                // value.
                HashMap modalColumns = new HashMap(5);
                modalColumns.put("kind", new q3.e_2.a_2("kind", "INTEGER", true, 1, null, 1));
                modalColumns.put("title", new q3.e_2.a_2("title", "TEXT", false, 0, null, 1));
                modalColumns.put("text", new q3.e_2.a_2("text", "TEXT", false, 0, null, 1));
                modalColumns.put("photo", new q3.e_2.a_2("photo", "TEXT", false, 0, null, 1));
                modalColumns.put("button", new q3.e_2.a_2("button", "TEXT", false, 0, null, 1));
                q3.e_2 modalExpected = new q3.e_2("modal_entity", modalColumns, new HashSet(0), new HashSet(0));
                q3.e_2 modalFound = q3.e_2.a(db, "modal_entity");
                if (!modalExpected.equals(modalFound)) {
                    return new w_2.c_2(false, "modal_entity(es.pelrevia.rentabilibar.data.disk.database.model.SuccessActivationModalEntity).\n Expected:\n" + modalExpected + "\n Found:\n" + modalFound);
                }
                // stores_entity has 24 columns and only id is NOT NULL.
                HashMap storesColumns = new HashMap(24);
                storesColumns.put("id", new q3.e_2.a_2("id", "TEXT", true, 1, null, 1));
                storesColumns.put("name", new q3.e_2.a_2("name", "TEXT", false, 0, null, 1));
                storesColumns.put("active", new q3.e_2.a_2("active", "INTEGER", false, 0, null, 1));
                storesColumns.put("photo", new q3.e_2.a_2("photo", "TEXT", false, 0, null, 1));
                storesColumns.put("endpoint", new q3.e_2.a_2("endpoint", "TEXT", false, 0, null, 1));
                storesColumns.put("idDistributor", new q3.e_2.a_2("idDistributor", "TEXT", false, 0, null, 1));
                storesColumns.put("endpointStore", new q3.e_2.a_2("endpointStore", "TEXT", false, 0, null, 1));
                storesColumns.put("clientCode", new q3.e_2.a_2("clientCode", "TEXT", false, 0, null, 1));
                storesColumns.put("billingTaxCif", new q3.e_2.a_2("billingTaxCif", "TEXT", false, 0, null, 1));
                storesColumns.put("contactId", new q3.e_2.a_2("contactId", "TEXT", false, 0, null, 1));
                storesColumns.put("sfidPdv", new q3.e_2.a_2("sfidPdv", "TEXT", false, 0, null, 1));
                storesColumns.put("cta", new q3.e_2.a_2("cta", "TEXT", false, 0, null, 1));
                storesColumns.put("gif", new q3.e_2.a_2("gif", "TEXT", false, 0, null, 1));
                storesColumns.put("helpActivationText", new q3.e_2.a_2("helpActivationText", "TEXT", false, 0, null, 1));
                storesColumns.put("url", new q3.e_2.a_2("url", "TEXT", false, 0, null, 1));
                storesColumns.put("activationText", new q3.e_2.a_2("activationText", "TEXT", false, 0, null, 1));
                storesColumns.put("photoHome", new q3.e_2.a_2("photoHome", "TEXT", false, 0, null, 1));
                storesColumns.put("activationImage", new q3.e_2.a_2("activationImage", "TEXT", false, 0, null, 1));
                storesColumns.put("activationVideo", new q3.e_2.a_2("activationVideo", "TEXT", false, 0, null, 1));
                storesColumns.put("priority", new q3.e_2.a_2("priority", "INTEGER", false, 0, null, 1));
                storesColumns.put("storeOrder", new q3.e_2.a_2("storeOrder", "INTEGER", false, 0, null, 1));
                storesColumns.put("discountCode", new q3.e_2.a_2("discountCode", "TEXT", false, 0, null, 1));
                storesColumns.put("discountPercentage", new q3.e_2.a_2("discountPercentage", "INTEGER", false, 0, null, 1));
                storesColumns.put("discountLabel", new q3.e_2.a_2("discountLabel", "TEXT", false, 0, null, 1));
                q3.e_2 storesExpected = new q3.e_2("stores_entity", storesColumns, new HashSet(0), new HashSet(0));
                q3.e_2 storesFound = q3.e_2.a(db, "stores_entity");
                if (!storesExpected.equals(storesFound)) {
                    return new w_2.c_2(false, "stores_entity(es.pelrevia.rentabilibar.data.disk.database.model.StoresEntity).\n Expected:\n" + storesExpected + "\n Found:\n" + storesFound);
                }
                // shortcut_entity uses an INTEGER id as its only key.
                HashMap shortcutColumns = new HashMap(9);
                shortcutColumns.put("id", new q3.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                shortcutColumns.put("section", new q3.e_2.a_2("section", "TEXT", false, 0, null, 1));
                shortcutColumns.put("name", new q3.e_2.a_2("name", "TEXT", false, 0, null, 1));
                shortcutColumns.put("listOrder", new q3.e_2.a_2("listOrder", "INTEGER", false, 0, null, 1));
                shortcutColumns.put("userOrder", new q3.e_2.a_2("userOrder", "INTEGER", false, 0, null, 1));
                shortcutColumns.put("deepLink", new q3.e_2.a_2("deepLink", "TEXT", false, 0, null, 1));
                shortcutColumns.put("icon", new q3.e_2.a_2("icon", "TEXT", false, 0, null, 1));
                shortcutColumns.put("iconHighlight", new q3.e_2.a_2("iconHighlight", "TEXT", false, 0, null, 1));
                shortcutColumns.put("isDefault", new q3.e_2.a_2("isDefault", "INTEGER", false, 0, null, 1));
                q3.e_2 shortcutExpected = new q3.e_2("shortcut_entity", shortcutColumns, new HashSet(0), new HashSet(0));
                q3.e_2 shortcutFound = q3.e_2.a(db, "shortcut_entity");
                if (!shortcutExpected.equals(shortcutFound)) {
                    return new w_2.c_2(false, "shortcut_entity(es.pelrevia.rentabilibar.data.disk.database.model.ShortCutsEntity).\n Expected:\n" + shortcutExpected + "\n Found:\n" + shortcutFound);
                }
                // article_entity is keyed by showPodcast, so its rows are distinct by that value.
                HashMap articleColumns = new HashMap(2);
                articleColumns.put("showPodcast", new q3.e_2.a_2("showPodcast", "INTEGER", true, 1, null, 1));
                articleColumns.put("minCategories", new q3.e_2.a_2("minCategories", "INTEGER", false, 0, null, 1));
                q3.e_2 articleExpected = new q3.e_2("article_entity", articleColumns, new HashSet(0), new HashSet(0));
                q3.e_2 articleFound = q3.e_2.a(db, "article_entity");
                if (!articleExpected.equals(articleFound)) {
                    return new w_2.c_2(false, "article_entity(es.pelrevia.rentabilibar.data.disk.database.model.ArticleSubjectsEntity).\n Expected:\n" + articleExpected + "\n Found:\n" + articleFound);
                }
                // article_categories_entity is keyed by slug.
                HashMap articleCategoriesColumns = new HashMap(7);
                articleCategoriesColumns.put("slug", new q3.e_2.a_2("slug", "TEXT", true, 1, null, 1));
                articleCategoriesColumns.put("name", new q3.e_2.a_2("name", "TEXT", false, 0, null, 1));
                articleCategoriesColumns.put("listOrder", new q3.e_2.a_2("listOrder", "INTEGER", false, 0, null, 1));
                articleCategoriesColumns.put("userOrder", new q3.e_2.a_2("userOrder", "INTEGER", false, 0, null, 1));
                articleCategoriesColumns.put("description", new q3.e_2.a_2("description", "TEXT", false, 0, null, 1));
                articleCategoriesColumns.put("section", new q3.e_2.a_2("section", "TEXT", false, 0, null, 1));
                articleCategoriesColumns.put("sectionSlug", new q3.e_2.a_2("sectionSlug", "TEXT", false, 0, null, 1));
                q3.e_2 articleCategoriesExpected = new q3.e_2("article_categories_entity", articleCategoriesColumns, new HashSet(0), new HashSet(0));
                q3.e_2 articleCategoriesFound = q3.e_2.a(db, "article_categories_entity");
                if (!articleCategoriesExpected.equals(articleCategoriesFound)) {
                    return new w_2.c_2(false, "article_categories_entity(es.pelrevia.rentabilibar.data.disk.database.model.ArticleCategoriesEntity).\n Expected:\n" + articleCategoriesExpected + "\n Found:\n" + articleCategoriesFound);
                }
                // cif_entity has a single column that is also its key, so it only holds a set of
                // distinct cif values.
                HashMap cifColumns = new HashMap(1);
                cifColumns.put("cif", new q3.e_2.a_2("cif", "TEXT", true, 1, null, 1));
                q3.e_2 cifExpected = new q3.e_2("cif_entity", cifColumns, new HashSet(0), new HashSet(0));
                q3.e_2 cifFound = q3.e_2.a(db, "cif_entity");
                if (!cifExpected.equals(cifFound)) {
                    return new w_2.c_2(false, "cif_entity(es.pelrevia.rentabilibar.data.disk.database.model.CifEntity).\n Expected:\n" + cifExpected + "\n Found:\n" + cifFound);
                }
                // Reached only when all ten tables matched. A successful result carries no
                // message.
                return new w_2.c_2(true, null);
            }
        }, "e82e090c7ae5cff8c0979696ee11faae", "255951b18e9a48ad2a2ea856f6cef3c1");
        // The helper configuration combines config.a, config.b and the callback above. The factory
        // in config.c then builds the open helper from it.
        t3.j_2.b_2 helperConfig = t3.j_2.b_2.a(config.a).c(config.b).b(openHelperCallback).a();
        return config.c.a(helperConfig);
    }

    @Override // o3.u_2
    public List<p3.a_2> j(Map<Class<Object>, Object> map) {
        return Arrays.asList(new p3.a_2[0]);
    }

    @Override // o3.u_2
    public Set<Class<Object>> o() {
        return new HashSet();
    }

    @Override // o3.u_2
    protected Map<Class<?>, List<Class<?>>> p() {
        HashMap typeConverters = new HashMap();
        // LocalDao's list comes from LocalEntityStore.emptyClassList rather than from a
        // getRequiredConverters method.
        typeConverters.put(dao.LocalDao.class, app.dao.LocalEntityStore.emptyClassList());
        typeConverters.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        typeConverters.put(DetailEntityDao.class, DetailEntityDaoImpl.getRequiredConverters());
        typeConverters.put(dao.CifDao.class, dao.CifDaoImpl.getRequiredConverters());
        typeConverters.put(ModalDao.class, ModalDaoImpl.getRequiredConverters());
        typeConverters.put(ItemDao.class, StoreDaoImpl.getRequiredConverters());
        typeConverters.put(ShortcutDao.class, ShortcutDaoImpl.getRequiredConverters());
        typeConverters.put(dao.ArticleDao.class, dao.ArticleDaoImpl.getRequiredConverters());
        return typeConverters;
    }
}
