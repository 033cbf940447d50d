/*
 * Dagger module binding each repository interface to an implementation, so callers depend only on
 * the interface type. Most implementations just wrap BackendApi. Some also take the Room database,
 * Context, the file resolver, the disk store or the session object, and analytics uses its own two
 * services. Dagger picks a binding by its return type, so method names play no part in which
 * interface is supplied. Each interface here has exactly one provider, and a second provider for
 * the same type would be a duplicate binding error.
 */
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
import app.network2.AnalyticsService
import app.network2.AnalyticsLogService
import app.network2.ForcedStoresApi
import app.network2.BackendApi
import app.repository.LocalRepository
import app.repository.AnalyticsDataRepository
import app.repository.PurchasesRepository
import app.repository.ConfigDataRepository
import app.repository.FormationsDataRepository
import app.repository.PremiseRepository
import app.repository.PinCodeRepository
import app.repository.InvitationRepository
import app.repository.PromoRepository
import app.repository.ProductRepository
import app.repository.GiftRepository
import app.repository.HomepageRepository
import app.repository.SectionDataRepository
import app.repository.SessionRepository
import app.repository.ShortcutRepository
import app.repository.SolutionRepository
import app.repository.IssueRepository
import app.repository.LoansRepository
import app.repository.HelpRepository
import app.repository.TagsDataRepository
import app.repository.TutorialRepository
import app.repository.UserRepository
import dagger.Module
import dagger.Provides
import app.storage.DiskDataStore
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
import app.common.UriFileResolver
import app.session.HomeDependencyFactory

@Module
class RepositoryModule {
    @Provides
    fun provideSurveyRepository(apiService: BackendApi): EventFlowApi {
        return FormationsDataRepository(apiService)
    }

    @Provides
    fun provideTicketRepository(apiService: BackendApi): StreamApi {
        return LoansRepository(apiService)
    }

    @Provides
    fun provideStatsRepository(apiService: BackendApi): QueryApi {
        return SectionDataRepository(apiService)
    }

    /**
     * Repositories taking AppDatabase and Context read or write local storage as well as calling
     * BackendApi.
     */
    @Provides
    fun provideUserRepository(database: AppDatabase, apiService: BackendApi, context: Context): SettingsApi {
        // The Context here is the application context that AppModule derives from the Application.
        return ShortcutRepository(database, apiService, context)
    }

    @Provides
    fun provideOfferRepository(database: AppDatabase, apiService: BackendApi, context: Context): ProfileApi {
        return InvitationRepository(database, apiService, context)
    }

    @Provides
    fun provideProfileRepository(apiService: BackendApi): ResourceApi {
        return SolutionRepository(apiService)
    }

    /**
     * Analytics uses its own two services instead of BackendApi, so it is not tied to the main
     * backend base URL.
     */
    @Provides
    fun provideAnalyticsRepository(
        apiAnalyticsService: AnalyticsService,
        apidmpService: AnalyticsLogService,
    ): Lookup {
        return AnalyticsDataRepository(apiAnalyticsService, apidmpService)
    }

    @Provides
    fun provideCouponRepository(database: AppDatabase, apiService: BackendApi): ConfigApi {
        return TagsDataRepository(database, apiService)
    }

    /**
     * Also needs ForcedStoresApi, which runs on a separate client without the auth, locale and
     * session interceptors.
     */
    @Provides
    fun provideBookingRepository(
        apiService: BackendApi,
        apiDoersService: ForcedStoresApi,
        diskDataStore: DiskDataStore,
        sessionManager: HomeDependencyFactory
    ): ClientApi {
        // Receives both API services plus DiskDataStore and HomeDependencyFactory, the widest set
        // of dependencies in this module.
        return ConfigDataRepository(apiService, apiDoersService, diskDataStore, sessionManager)
    }

    @Provides
    fun provideNewsRepository(apiService: BackendApi): RecordApi {
        return GiftRepository(apiService)
    }

    @Provides
    fun provideDocumentRepository(apiService: BackendApi, fileManager: UriFileResolver): SupportApi {
        // The UriFileResolver comes from AppModule, where it is built from the application
        // context.
        return HelpRepository(apiService, fileManager)
    }

    @Provides
    fun provideFaqRepository(apiService: BackendApi): StorageApi {
        return IssueRepository(apiService)
    }

    @Provides
    fun provideStoreRepository(database: AppDatabase, apiService: BackendApi): AccountApi {
        // Takes the database and BackendApi but no Context, like the providers for ConfigApi and
        // UserApi.
        return LocalRepository(database, apiService)
    }

    @Provides
    fun provideSettingsRepository(sessionManager: HomeDependencyFactory, apiMo2o: BackendApi): SessionState {
        // Receives HomeDependencyFactory, the same type the token capture, auth header and session
        // error interceptors in NetworkModule are built from.
        return SessionRepository(sessionManager, apiMo2o)
    }

    @Provides
    fun provideContactRepository(apiService: BackendApi): BillingApi {
        return PurchasesRepository(apiService)
    }

    @Provides
    fun provideLegalRepository(apiService: BackendApi): ReportApi {
        return HomepageRepository(apiService)
    }

    @Provides
    fun provideVersionRepository(apiService: BackendApi): PolicyApi {
        return PinCodeRepository(apiService)
    }

    @Provides
    fun provideHelpRepository(apiService: BackendApi): ReceiptApi {
        return ProductRepository(apiService)
    }

    @Provides
    fun provideLocaleRepository(apiService: BackendApi): TransferApi {
        return PromoRepository(apiService)
    }

    @Provides
    fun provideLocalRepository(diskDataStore: DiskDataStore): FlagHolder {
        // The only provider here with no network service: TutorialRepository is built from
        // DiskDataStore alone.
        return TutorialRepository(diskDataStore)
    }

    @Provides
    fun provideOrderRepository(database: AppDatabase, apiService: BackendApi): UserApi {
        return UserRepository(database, apiService)
    }

    @Provides
    fun provideCartRepository(database: AppDatabase, apiService: BackendApi, context: Context): ItemApi {
        // One of three providers that pass database, BackendApi and Context together; the others
        // bind SettingsApi and ProfileApi.
        return PremiseRepository(database, apiService, context)
    }
}
