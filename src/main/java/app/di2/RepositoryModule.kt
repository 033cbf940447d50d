package app.di2

import android.content.Context
import api.AccountApi
import api.BillingApi
import api.ClientApi
import api.ConfigApi
import api.EventFlowApi
import api.FlagHolder
import api.ItemApi
import api.Lookup
import api.PolicyApi
import api.ProfileApi
import api.QueryApi
import api.ReceiptApi
import api.RecordApi
import api.ReportApi
import api.ResourceApi
import api.SessionState
import api.SettingsApi
import api.StorageApi
import api.StreamApi
import api.SupportApi
import api.TransferApi
import api.UserApi
import app.network2.APIAnalyticsService
import app.network2.APIDMPService
import app.network2.APIDoersService
import app.network2.APIService
import app.repository.AccountRepository
import app.repository.AnalyticsDataRepository
import app.repository.BillingRepository
import app.repository.ConfigDataRepository
import app.repository.FormationDataRepository
import app.repository.ItemRepository
import app.repository.PolicyRepository
import app.repository.ProfileRepository
import app.repository.PromoRepository
import app.repository.ReceiptRepository
import app.repository.RecordRepository
import app.repository.ReportRepository
import app.repository.SectionDataRepository
import app.repository.SessionStateRepository
import app.repository.ShortcutRepository
import app.repository.SolutionRepository
import app.repository.StorageRepository
import app.repository.StreamRepository
import app.repository.SupportRepository
import app.repository.TagsDataRepository
import app.repository.TutorialRepository
import app.repository.UserRepository
import dagger.Module
import dagger.Provides
import datastore.DiskDataStore
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
import files.FileManager
import session.HomeDependencyFactory

@Module
class RepositoryModule {
    /**
     * Each provider binds an interface to one repository; callers depend only on the interface, so
     * the implementation can be swapped here.
     */
    @Provides
    fun provideSurveyRepository(apiService: APIService): EventFlowApi {
        return FormationDataRepository(apiService)
    }

    @Provides
    fun provideTicketRepository(apiService: APIService): StreamApi {
        return StreamRepository(apiService)
    }

    @Provides
    fun provideStatsRepository(apiService: APIService): QueryApi {
        return SectionDataRepository(apiService)
    }

    /**
     * Repositories taking AppDatabase and Context read or write local storage as well as calling
     * APIService.
     */
    @Provides
    fun provideUserRepository(database: AppDatabase, apiService: APIService, context: Context): SettingsApi {
        return ShortcutRepository(database, apiService, context)
    }

    @Provides
    fun provideOfferRepository(database: AppDatabase, apiService: APIService, context: Context): ProfileApi {
        return ProfileRepository(database, apiService, context)
    }

    @Provides
    fun provideProfileRepository(apiService: APIService): ResourceApi {
        return SolutionRepository(apiService)
    }

    /**
     * Analytics uses its own two services instead of APIService, so it is not tied to the main
     * backend base URL.
     */
    @Provides
    fun provideAnalyticsRepository(
        apiAnalyticsService: APIAnalyticsService,
        apidmpService: APIDMPService,
    ): Lookup {
        return AnalyticsDataRepository(apiAnalyticsService, apidmpService)
    }

    @Provides
    fun provideCouponRepository(database: AppDatabase, apiService: APIService): ConfigApi {
        return TagsDataRepository(database, apiService)
    }

    /**
     * Also needs APIDoersService, which runs on a separate client without the auth, locale and
     * session interceptors.
     */
    @Provides
    fun provideBookingRepository(
        apiService: APIService,
        apiDoersService: APIDoersService,
        diskDataStore: DiskDataStore,
        sessionManager: HomeDependencyFactory
    ): ClientApi {
        return ConfigDataRepository(apiService, apiDoersService, diskDataStore, sessionManager)
    }

    @Provides
    fun provideNewsRepository(apiService: APIService): RecordApi {
        return RecordRepository(apiService)
    }

    @Provides
    fun provideDocumentRepository(apiService: APIService, fileManager: FileManager): SupportApi {
        return SupportRepository(apiService, fileManager)
    }

    @Provides
    fun provideFaqRepository(apiService: APIService): StorageApi {
        return StorageRepository(apiService)
    }

    @Provides
    fun provideStoreRepository(database: AppDatabase, apiService: APIService): AccountApi {
        return AccountRepository(database, apiService)
    }

    /**
     * Gets the same HomeDependencyFactory as the token interceptors, so session state changes
     * reach the network layer.
     */
    @Provides
    fun provideSettingsRepository(sessionManager: HomeDependencyFactory, apiMo2o: APIService): SessionState {
        return SessionStateRepository(sessionManager, apiMo2o)
    }

    @Provides
    fun provideContactRepository(apiService: APIService): BillingApi {
        return BillingRepository(apiService)
    }

    @Provides
    fun provideLegalRepository(apiService: APIService): ReportApi {
        return ReportRepository(apiService)
    }

    @Provides
    fun provideVersionRepository(apiService: APIService): PolicyApi {
        return PolicyRepository(apiService)
    }

    @Provides
    fun provideHelpRepository(apiService: APIService): ReceiptApi {
        return ReceiptRepository(apiService)
    }

    @Provides
    fun provideLocaleRepository(apiService: APIService): TransferApi {
        return PromoRepository(apiService)
    }

    @Provides
    fun provideLocalRepository(diskDataStore: DiskDataStore): FlagHolder {
        return TutorialRepository(diskDataStore)
    }

    @Provides
    fun provideOrderRepository(database: AppDatabase, apiService: APIService): UserApi {
        return UserRepository(database, apiService)
    }

    @Provides
    fun provideCartRepository(database: AppDatabase, apiService: APIService, context: Context): ItemApi {
        return ItemRepository(database, apiService, context)
    }
}
