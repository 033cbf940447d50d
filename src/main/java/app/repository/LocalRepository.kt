/*
 * Keeps the premise list, the cif list and the selected premise's detail in step between the
 * backend and the local database, and returns them as result objects. An online list read fetches
 * from the server, restores the earlier selection, and rewrites the stored premises and cif items.
 * An offline read uses the stored copy. A detail download first empties four detail tables and
 * then refills them, and getLocalDetails runs download and read under one class-wide lock. Writes
 * such as saveLocalModel call the server and then refresh both the detail tables and the list.
 */
package app.repository

import analytics.JsAnalyticsBridge
import api.AccountApi
import app.api.model.AddCifApiModel
import app.api.model.LocalDetailApiModel
import app.api.model.PdfApiModel
import app.common.AnalyticsTracker
import app.mapper.toAddCifModel
import app.mapper.toPdfModel
import app.model.BillRequest
import app.model.CifRequest
import app.model.BillingAccount
import app.model4.LocalDetailModel
import app.model.SubmitDataRequest
import app.model4.DomainModel
import app.model4.InvitationCampaign
import app.model4.LocalDescription
import app.model4.LocalIdMapping
import app.model4.LocalModel
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal
import app.model4.PointModel
import app.model6.AddCifResult
import app.model6.DownloadPdfResult
import app.model6.LocalDetailsResult
import app.model6.LocalModelResult
import app.model6.LocalsResult
import app.model6.RemoveCifResult
import app.network2.BackendApi
import chat.model.CifHolder
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
import app.mapper.toLocalStores
import app.mapper.toItemEntity
import app.mapper.toLocalModel
import app.mapper.toVisitorProfile
import app.mapper.toPointModels
import app.mapper.toLocalDetailModel
import app.mapper.toChatSessionInfo
import app.mapper.toLocalSuccessActivationModal
import app.mapper.toModalEntity
import app.mapper.toLocalDescription
import app.mapper.toLabeledText
import app.mapper.toLocalApiModel

/**
 * The order DAO serves both the premise entries (insertEntry, getAllEntries, getEntryById) and the
 * cif items (insertItem, getEntryKeys). clearLocals empties it through clearAll, and
 * clearLocalItems empties it through deleteAll.
 */
internal class LocalRepository(
    private var database: AppDatabase,
    apiService: BackendApi
) : BaseRepository(apiService),
    AccountApi {

    /**
     * Empties the description rows that downloadDetail refills. It is one of the four clears run
     * at the start of each download.
     */
    fun clearDrinks() {
        database.getFavoriteDao().clearDescriptions()
    }

    /**
     * Online, a response without a body leaves both lists empty and leaves the stored data
     * untouched. A body with no premises or no nifs gives an empty list for that part. Offline,
     * both lists come from the order DAO as they were last stored.
     */
    override fun getLocals(online: Boolean): LocalsResult {
        var courseList: ArrayList<LocalModel> = arrayListOf()
        var cifList: ArrayList<String> = arrayListOf()
        if (online) {
            val preValidateOrigin = execute(apiService.getPremises())
            if (preValidateOrigin.body() != null) {
                preValidateOrigin.body().let {
                    courseList = it!!.premises?.map { it.toLocalModel() }?.toCollection(ArrayList()) ?: courseList
                    cifList = it.nifs?.toCollection(ArrayList()) ?: cifList

                    // The carried-over selection is read from the stored entries before
                    // saveLocals clears them, so this must run before anything else
                    // overwrites the order table.
                    mergeLocalModels(courseList)
                    // Replaces the stored cif items with the received list, after mergeLocalModels
                    // has saved the premises.
                    replaceIds(cifList)
                }
            }
        } else {
            val courses = database.getOrderDao().getAllEntries().map { it.toLocalModel() }
            val ids = database.getOrderDao().getEntryKeys().toMutableList()
            courseList = arrayListOf<LocalModel>().apply { addAll(courses) }
            cifList = arrayListOf<String>().apply { addAll(ids) }
        }

        // The sort runs after mergeLocalModels has saved, so an online read stores server order
        // but returns name order. For example, names [Sol, Bar] are stored as [Sol, Bar] and
        // returned as [Bar, Sol].
        if (courseList.size > 1) {
            courseList.sortWith(ByNameComparator())
        }
        return LocalsResult(courseList, cifList)
    }

    /**
     * compareValues puts a null name ahead of any non-null name and compares the other names by
     * their natural order.
     */
    private inner class ByNameComparator : Comparator<LocalModel>
    {
        override fun compare(left: LocalModel, right: LocalModel): Int {
            return compareValues(left.name, right.name)
        }
    }

    fun clearLocalItems() {
        database.getOrderDao().deleteAll()
    }

    /**
     * Replaces the whole stored list: it clears the list, then inserts one entry per model in list
     * order. An empty list leaves the store empty, and the method always returns true.
     */
    override fun saveLocals(locals: List<LocalModel>): Boolean {
        this.clearLocals()
        for (course in locals) {
            val localOrder = course.toVisitorProfile()
            database.getOrderDao().insertEntry(localOrder)
        }

        return true
    }

    /**
     * The first stored entry with selected set names the premise to select again, by matching its
     * id against the incoming ids. The match's id, pdvId and name go to both analytics
     * trackers. If nothing ends up selected, a non-empty list gets its first premise selected, and
     * then the list is persisted.
     */
    private fun mergeLocalModels(courseList: ArrayList<LocalModel>) {
        val savedLocals = database.getOrderDao().getAllEntries()
        if (savedLocals.isNotEmpty()) {
            val savedLocal = savedLocals.find { it.selected!! }
            savedLocal?.let { savedExtend ->
                // only a single matching local gets selected again
                val extraPremise = courseList.singleOrNull { it.id == savedExtend.id }
                extraPremise?.let { extend ->
                    extend.selected = true
                    AnalyticsTracker.contentType = extend.id
                    AnalyticsTracker.itemCategory = extend.pdvId
                    AnalyticsTracker.itemName = extend.name

                    JsAnalyticsBridge.setContentType(extend.id)
                    JsAnalyticsBridge.setItemCategory(extend.pdvId)
                    JsAnalyticsBridge.setItemName(extend.name)
                }
            }
        }
        // The fallback takes the first premise in server order, because getLocals sorts by name
        // only after this method returns.
        if (courseList.isNotEmpty() && !courseList.any { it.selected!! }) {
            val course = courseList.first()
            course.selected = true
        }

        // Persisting here stores the selected flag that the next offline read and the next merge
        // will find.
        saveLocals(courseList)
    }

    /**
     * The matching premises come from the stored list before the delete call, so they are returned
     * even when the server rejects the delete. Only a successful delete removes the stored row
     * keyed by that cif, and a null cif falls back through orEmpty.
     */
    override fun removeCif(cifRequest: CifRequest): RemoveCifResult {
        val responseLocals = arrayListOf<LocalModel>()
        val response = getLocals(false)
        response.locals.forEach {
            if (it.cif == cifRequest.cif) responseLocals.add(it)
        }
        val deleteResponse = execute(apiService.deleteCif(cifRequest))
        if (deleteResponse.isSuccessful) {
            database.getOrderDao().deleteById(cifRequest.cif.orEmpty())
        }
        return RemoveCifResult(deleteResponse.isSuccessful, responseLocals, cifRequest.cif.orEmpty())
    }

    /**
     * Maps the response body to the add-cif model and pairs it with the success flag and the
     * requested cif. Nothing is stored locally.
     */
    override fun addCif(cifRequest: CifRequest): AddCifResult {
        val newCif = execute(apiService.postCif(cifRequest))
        val modalResult = (newCif.body() as AddCifApiModel).toAddCifModel()
        return AddCifResult(newCif.isSuccessful, cifRequest.cif.orEmpty(), modalResult)
    }

    /**
     * Clears the stored cif items before inserting, so afterwards they hold exactly the given
     * list. A null list clears without inserting, and the method always returns true.
     */
    fun insertIds(cifList: List<String>?): Boolean {
        this.clearLocalItems()
        cifList?.forEach {
            database.getOrderDao().insertItem(CifHolder(cif = it))
        }

        return true
    }

    /**
     * Expects an entry with this id to exist. It is rewritten with stpActive set.
     */
    override fun setLocalActive(localId: String) {
        val entry = database.getOrderDao().getEntryById(localId)
        entry.stpActive = true
        database.getOrderDao().insertEntry(entry)
    }

    /**
     * Called by getLocals after mergeLocalModels, so a list refresh rewrites the cif items as well
     * as the premises.
     */
    private fun replaceIds(cifList: ArrayList<String>) {
        this.clearLocalItems()
        insertIds(cifList)
    }

    /**
     * The four clears run before the request, so a failed request returns false and leaves the
     * detail tables empty. On success it stores the premise record, each description, the
     * activation modal if there is one, and each store. It also records the first store's
     * distributor as item brand in both analytics trackers.
     */
    override fun downloadDetail(id: String): Boolean {
        this.clearPremises()
        this.clearDrinks()
        this.clearSettings()
        this.clearPurchases()
        val detailResponse = execute(apiService.getPremise(id))
        if (detailResponse.isSuccessful) {
            val detail = (detailResponse.body() as LocalDetailApiModel).toLocalDetailModel()
            detail.let { nodeDto ->
                database.getProductDao().insert(nodeDto.toChatSessionInfo())

                nodeDto.description.let {
                    it?.forEach { tag ->
                        database.getFavoriteDao().insertDescription(tag.toLabeledText())
                    }
                }

                nodeDto.successActivationModal?.let {
                    database.getCouponDao().insert(it.toModalEntity())
                }

                nodeDto.stores.let { childList ->
                    childList?.let { childDto0 ->
                        AnalyticsTracker.itemBrand = childDto0[0].idDistributor
                        JsAnalyticsBridge.setItemBrand(childDto0[0].idDistributor)

                        childDto0.forEach { childDto ->
                            database.getUserDao().insertItem(childDto.toItemEntity())
                        }
                    }

                }
            }
            return true
        }

        return false
    }

    /**
     * Empties the premise record table that buildLocalDetail and loadPremiseInfo read by id.
     */
    fun clearPremises() {
        database.getProductDao().deleteAll()
    }

    fun clearSettings() {
        database.getCouponDao().deleteAll()
    }

    fun clearPurchases() {
        database.getUserDao().clearItems()
    }

    override fun clearLocals() {
        database.getOrderDao().clearAll()
    }

    /**
     * The result is true only when the PUT succeeds. The detail download and online list reload
     * that follow refresh the caches but do not change the result.
     */
    override fun saveLocalModel(localModel: LocalModel): LocalModelResult {
        var result = false
        val updateResponse = execute(apiService.putPremise(localModel.id.orEmpty(), localModel.toLocalApiModel()))
        if (updateResponse.isSuccessful) {
            val entity = database.getOrderDao().getEntryById(localModel.id.orEmpty())
            downloadDetail(localModel.id.orEmpty())

            getLocals(true) //al actualizar un local, se carga el detalle y listado
            result = true
        }
        return LocalModelResult(result)
    }

    /**
     * A failed download leaves the detail tables empty, and the result is still built from them.
     * One download or read at a time: a screen's parts ask for the same detail at once, and a
     * download empties the tables before it fills them.
     */
    override fun getLocalDetails(id: String, online: Boolean): LocalDetailsResult {
        // Locks on the class object, so only one LocalRepository instance at a time can be inside
        // this block.
        synchronized(LocalRepository::class.java) {
        if (online) {
            downloadDetail(id)
            return buildLocalDetail(id)
        }
        return buildLocalDetail(id)
        }
    }

    override fun saveBillingAccount(id: String, localId: String, request: BillingAccount): DomainModel {
        val updateRes = execute(apiService.putStore(id, localId, request))
        return DomainModel()
    }

    override fun lookupBill(pdfRequest: BillRequest): DownloadPdfResult {
        val response = execute(apiService.postStoreBill(pdfRequest))
        return DownloadPdfResult((response.body() as PdfApiModel).toPdfModel())

    }

    /**
     * Returns an empty list when the response has no body. Otherwise the whole body goes through
     * toPointModels.
     */
    override fun pointsByDate(initDate: String, endDate: String): ArrayList<PointModel> {
        var list: ArrayList<PointModel> = arrayListOf()
        val preValidateOrigin = execute(apiService.getPoints(initDate, endDate))
        if (preValidateOrigin.body() != null) {
            preValidateOrigin.body().let {
                list = toPointModels(it!!)
            }
        }
        return list

    }

    /**
     * The other stored premises are stored again as they were.
     */
    override fun deleteLocal(localId: String) {
        // Only the stored copy changes, and no server call is made. The rewritten list is in name
        // order, because getLocals(false) sorts it. An id that is not stored leaves the list as it
        // was.
        saveLocals(getLocals(false).locals.filter { it.id != localId })
    }

    /**
     * SubmitDataRequest.of picks the request variant from the mapping. Both variants are posted to
     * the same endpoint for data.destinationLocalId, and the response is not used.
     */
    override fun transferPoints(data: LocalIdMapping) {
        val transferPointsRequest = SubmitDataRequest.of(data)
        when (transferPointsRequest) {
            is SubmitDataRequest.Standard -> execute(apiService.postPointsToPremise(data.destinationLocalId, transferPointsRequest))
            is SubmitDataRequest.Alternative -> execute(apiService.postPointsToPremise(data.destinationLocalId, transferPointsRequest))
        }
    }

    /**
     * Only the premise row is looked up by id. Descriptions, modal and stores are read whole, so
     * they belong to whichever premise was downloaded last. When no modal is stored, a default
     * built from fixed placeholder values is used.
     */
    private fun buildLocalDetail(id: String): LocalDetailsResult {
        val product = database.getProductDao().getById(id)
        val drinks = loadDrinks()
        val settings = loadSettings()
        val purchases = loadPurchaseItems()
        val premiseInfo = loadPremiseInfo(id)
        val detail: LocalDetailModel = product.toLocalDetailModel(drinks, settings ?: LocalSuccessActivationModal(0, "", "", "", ""), purchases, premiseInfo)
        return LocalDetailsResult(detail, product.isEnabled)
    }

    private fun loadDrinks(): List<LocalDescription> {
        return database.getFavoriteDao().getDescriptions().map { it.toLocalDescription() }
    }

    /**
     * Reads the premise row again and returns an invitation campaign from its topic and question
     * only when the premise is enabled. Otherwise it returns null.
     */
    private fun loadPremiseInfo(id: String): InvitationCampaign? {
        val product = database.getProductDao().getById(id)

        if (product.isEnabled)
            return InvitationCampaign(product.topic, product.question)
        else
            return null
    }

    private fun loadSettings(): LocalSuccessActivationModal? {
        val owner = database.getCouponDao().getModal() ?: return null
        return owner.toLocalSuccessActivationModal()
    }

    private fun loadPurchaseItems(): List<LocalStores> {
        return database.getUserDao().getItems().map { it.toLocalStores() }
    }

}
