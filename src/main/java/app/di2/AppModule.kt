/*
 * Dagger module supplying app-wide objects: the Room database, image loading, file resolving,
 * navigation, the loading spinner and the session object that the network and repository modules
 * inject. Most providers just construct their type. The database provider also registers
 * migrations. The Context that several providers need is derived from the Application. No method
 * carries a scope annotation, so Dagger calls a provider again for each place that needs its type.
 */
package app.di2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import app.storage.DiskDataStore
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.common.UriFileResolver
import loading.SpinnerLoading
import loading.SpinnerLoadingImpl
import migration.DatabaseMigrations
import app.navigation2.Navigator
import app.session.HomeDependencyFactory
import app.ui2.DialogHelper as Clock
import image.GlideImageLoader

@Module
class AppModule {
    @Provides
    @SuppressLint("RestrictedApi")
    fun provideDatabase(context: Context): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, "rentabilibar-db")
                .apply {
                    // Every migration from DatabaseMigrations is added before build, because Room
                    // fails to open a stored database whose version has no migration path and no
                    // fallback is set here.
                    DatabaseMigrations().migrations.forEach { it -> this.addMigrations(it) }
                }
                .let { it.build() }
    }

    @Provides
    fun provideClock(): Clock {
        return Clock()
    }

    @Provides
    fun provideFileManager(context: Context): UriFileResolver {
        return UriFileResolver(context)
    }

    @Provides
    fun provideWidgetPresenter(context: Context, diskDataStore: DiskDataStore): ImageLoader {
        return GlideImageLoader(context, diskDataStore)
    }

    @Provides
    fun provideAppName(): String {
        return "tapview"
    }

    @Provides
    fun provideMessageMapper(): Navigator {
        return Navigator()
    }

    @Provides
    fun provideSessionManager(diskDataStoreEncrypted: DiskDataStore): HomeDependencyFactory {
        return HomeDependencyFactory(diskDataStoreEncrypted)
    }

    @Provides
    fun provideSpinnerLoading(): SpinnerLoading {
        return SpinnerLoadingImpl()
    }

    @Provides
    fun provideAppContext(context: Application): Context = context.applicationContext

    companion object
}
