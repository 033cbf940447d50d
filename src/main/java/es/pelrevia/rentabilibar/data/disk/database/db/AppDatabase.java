package es.pelrevia.rentabilibar.data.disk.database.db;

import app.dao.ArticleDao;
import app.dao.DescriptionDao;
import app.dao.DetailEntityDao;
import app.dao.EntryDao;
import app.dao.ItemDao;
import app.dao.ModalDao;
import app.dao.ShortcutDao;
import app.dao.UserDao;

import androidx.room.RoomDatabase;

/**
 * Accessor names do not match the DAO types they return; for example, getProductDao gives the
 * premise detail DAO. Choose by return type, not by name.
 */
public abstract class AppDatabase extends RoomDatabase {
   public abstract DetailEntityDao getProductDao();

   public abstract ItemDao getUserDao();

   public abstract ArticleDao tagDao();

   public abstract EntryDao getOrderDao();

   public abstract DescriptionDao getFavoriteDao();

   public abstract ShortcutDao shortcutDao();

   public abstract ModalDao getCouponDao();

   public abstract UserDao userDao();
}
