package es.pelrevia.rentabilibar.data.disk.database.db;

import app.dao.ArticleDao;
import app.dao.DescriptionDao;
import app.dao.EntryDao;
import app.dao.ItemDao;
import app.dao.ModalDao;
import app.dao.ShortcutDao;
import app.dao.TokenDao;
import app.dao.UserDao;

import o3.u_2;

/**
 * Accessor names do not match the DAO types they return; for example, getProductDao gives an
 * ArticleDao. Choose by return type, not by name.
 */
public abstract class AppDatabase extends u_2 {
   public abstract ArticleDao getProductDao();

   public abstract ItemDao getUserDao();

   public abstract TokenDao getCartDao();

   public abstract ModalDao getOrderDao();

   public abstract DescriptionDao getFavoriteDao();

   public abstract ShortcutDao getSettingsDao();

   public abstract EntryDao getCouponDao();

   public abstract UserDao getHistoryDao();
}
