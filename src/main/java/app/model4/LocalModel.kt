/*
 * Holds one record of many mostly nullable properties, including a nested address, a nested
 * manager object and a list of lists of hour entries, and carries it between Android components
 * through Parcel. writeToParcel flattens the properties in constructor order.
 * ParcelCreator.createFromParcel reads the same sequence back and passes it positionally to the
 * constructor, so these three orderings must stay in step. Nullable Int and Boolean properties
 * travel as a presence flag followed by the value, nested objects as a flag followed by their own
 * parcel form, and the schedule as counts followed by items. equals, hashCode and toString cover
 * the same properties, and formatAddress builds a display string from the address.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * Parameter order is the parcel order, so adding, removing or moving a property means changing
 * createFromParcel and writeToParcel at the same position. Defaults give empty strings and false,
 * while userRole, address and businessManager default to null. Values rebuilt from a parcel can
 * still be null wherever the writer stored null.
 */
class LocalModel(
    var id: String? = "",
    var name: String? = "",
    var type: String? = "",
    var totalPoints: Int? = 0,
    var address: Address? = null,
    var sfid: String? = "",
    var cif: String? = "",
    var employment: String? = "",
    var stpActive: Boolean? = false,
    var stpId: String? = "",
    var pdvId: String? = "",
    var segmentNew: String? = "",
    var active: Boolean? = false,
    var terrace: Boolean? = false,
    var sportsBroadcast: Boolean? = false,
    var showBot: Boolean? = false,
    var isChain: Boolean? = false,
    var valid: Boolean? = false,
    var businessName: String? = "",
    var phone: String? = "",
    var website: String? = "",
    var cuisine: String? = "",
    var schedule: ArrayList<ArrayList<LocalHourModel>> = ArrayList(),
    var delivery: Boolean? = false,
    var takeAway: Boolean? = false,
    var averageTicket: String? = "",
    var livePerformances: Boolean? = false,
    var wifi: Boolean? = false,
    var businessManager: BusinessManagerModel? = null,
    var allowPtsTransference: Boolean? = false,
    var year: String? = "",
    var meters: String? = "",
    var wasInvited: Boolean? = false,
    var userRole: Int? = null,
    var storeAccess: Boolean? = false,
    var deactivate: Boolean? = false,
    var reasonForInactivation:  String? = "",
    var selected: Boolean? =  false,
    var tv : Boolean? = false,
    var expiredDetailDate: String? = "",
    var expiredDetailPoints: Int? = 0
) : Parcelable {

    /**
     * Reads showBot with null treated as false, so callers get a plain Boolean.
     */
    val isShowBot: Boolean
        get() = showBot ?: false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalModel> = ParcelCreator()
    }

    /**
     * CREATOR holds one shared instance of this creator.
     */
    class ParcelCreator : Parcelable.Creator<LocalModel> {
        /**
         * Kotlin evaluates arguments left to right, so each expression consumes the next values in
         * exactly the order writeToParcel wrote them. For a nullable Int or Boolean, the first
         * readInt is the presence flag. A flag of 0 gives null without reading further, and any
         * other flag triggers a second readInt for the value, where a non-zero value means true
         * for Booleans. Address and BusinessManagerModel are read through their own creators only
         * after a non-zero flag.
         */
        override fun createFromParcel(parcel: Parcel): LocalModel = LocalModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            java.util.ArrayList<java.util.ArrayList<LocalHourModel>>().apply {
                // The outer count gives the number of inner lists, and each inner list carries its
                // own count before its items. For example, the stream 2, 2, a, b, 0 rebuilds [[a,
                // b], []].
                repeat(parcel.readInt()) {
                    val listChild = ArrayList<LocalHourModel>()
                    // Each LocalHourModel is read through its own creator, so that creator must
                    // consume exactly what its writeToParcel produced or every later field shifts.
                    repeat(parcel.readInt()) { listChild.add(LocalHourModel.CREATOR.createFromParcel(parcel)) }
                    add(listChild)
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else BusinessManagerModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LocalModel?> = arrayOfNulls(size)
    }

    /**
     * 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every property, with nested objects and LocalHourModel entries compared through
     * their own equals. The schedule is compared list by list and element by element, so the order
     * of entries matters. A new property must be added here and in hashCode together, so that
     * equal objects keep hashing equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (totalPoints != other.totalPoints) return false
        if (address != other.address) return false
        if (sfid != other.sfid) return false
        if (cif != other.cif) return false
        if (employment != other.employment) return false
        if (stpActive != other.stpActive) return false
        if (stpId != other.stpId) return false
        if (pdvId != other.pdvId) return false
        if (segmentNew != other.segmentNew) return false
        if (active != other.active) return false
        if (terrace != other.terrace) return false
        if (sportsBroadcast != other.sportsBroadcast) return false
        if (showBot != other.showBot) return false
        if (isChain != other.isChain) return false
        if (valid != other.valid) return false
        if (businessName != other.businessName) return false
        if (phone != other.phone) return false
        if (website != other.website) return false
        if (cuisine != other.cuisine) return false
        if (schedule != other.schedule) return false
        if (delivery != other.delivery) return false
        if (takeAway != other.takeAway) return false
        if (averageTicket != other.averageTicket) return false
        if (livePerformances != other.livePerformances) return false
        if (wifi != other.wifi) return false
        if (businessManager != other.businessManager) return false
        if (allowPtsTransference != other.allowPtsTransference) return false
        if (year != other.year) return false
        if (meters != other.meters) return false
        if (wasInvited != other.wasInvited) return false
        if (userRole != other.userRole) return false
        if (storeAccess != other.storeAccess) return false
        if (deactivate != other.deactivate) return false
        if (reasonForInactivation != other.reasonForInactivation) return false
        if (selected != other.selected) return false
        if (tv != other.tv) return false
        if (expiredDetailDate != other.expiredDetailDate) return false
        if (expiredDetailPoints != other.expiredDetailPoints) return false

        return true
    }

    /**
     * Folds the same properties as equals in the same order, multiplying the running value by 31
     * before adding each hash; Int overflow simply wraps. Because every property is var, changing
     * one after the object is placed in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, matching the ?: 0 used for
        // the other properties.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (totalPoints?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (sfid?.hashCode() ?: 0)
        result = 31 * result + (cif?.hashCode() ?: 0)
        result = 31 * result + (employment?.hashCode() ?: 0)
        result = 31 * result + (stpActive?.hashCode() ?: 0)
        result = 31 * result + (stpId?.hashCode() ?: 0)
        result = 31 * result + (pdvId?.hashCode() ?: 0)
        result = 31 * result + (segmentNew?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (terrace?.hashCode() ?: 0)
        result = 31 * result + (sportsBroadcast?.hashCode() ?: 0)
        result = 31 * result + (showBot?.hashCode() ?: 0)
        result = 31 * result + (isChain?.hashCode() ?: 0)
        result = 31 * result + (valid?.hashCode() ?: 0)
        result = 31 * result + (businessName?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (cuisine?.hashCode() ?: 0)
        // schedule is non-nullable, so its list hash is used directly, and an empty schedule adds
        // the empty-list hash.
        result = 31 * result + (schedule.hashCode())
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (takeAway?.hashCode() ?: 0)
        result = 31 * result + (averageTicket?.hashCode() ?: 0)
        result = 31 * result + (livePerformances?.hashCode() ?: 0)
        result = 31 * result + (wifi?.hashCode() ?: 0)
        result = 31 * result + (businessManager?.hashCode() ?: 0)
        result = 31 * result + (allowPtsTransference?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (meters?.hashCode() ?: 0)
        result = 31 * result + (wasInvited?.hashCode() ?: 0)
        result = 31 * result + (userRole?.hashCode() ?: 0)
        result = 31 * result + (storeAccess?.hashCode() ?: 0)
        result = 31 * result + (deactivate?.hashCode() ?: 0)
        result = 31 * result + (reasonForInactivation?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        result = 31 * result + (tv?.hashCode() ?: 0)
        result = 31 * result + (expiredDetailDate?.hashCode() ?: 0)
        result = 31 * result + (expiredDetailPoints?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested objects and the schedule appear through their own toString output, and null
     * properties print as null.
     */
    override fun toString(): String {
        return "LocalModel(id=$id, name=$name, type=$type, totalPoints=$totalPoints, address=$address, sfid=$sfid, cif=$cif, employment=$employment, stpActive=$stpActive, stpId=$stpId, pdvId=$pdvId, segmentNew=$segmentNew, active=$active, terrace=$terrace, sportsBroadcast=$sportsBroadcast, showBot=$showBot, isChain=$isChain, valid=$valid, businessName=$businessName, phone=$phone, website=$website, cuisine=$cuisine, schedule=$schedule, delivery=$delivery, takeAway=$takeAway, averageTicket=$averageTicket, livePerformances=$livePerformances, wifi=$wifi, businessManager=$businessManager, allowPtsTransference=$allowPtsTransference, year=$year, meters=$meters, wasInvited=$wasInvited, userRole=$userRole, storeAccess=$storeAccess, deactivate=$deactivate, reasonForInactivation=$reasonForInactivation, selected=$selected, tv=$tv, expiredDetailDate=$expiredDetailDate, expiredDetailPoints=$expiredDetailPoints)"
    }

    /**
     * Writes in constructor order, and createFromParcel depends on this sequence value for value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(name)
            writeString(type)
            // A nullable Int is written as a flag and then the value: null writes a single 0,
            // while 5 writes 1 then 5. The !! is reached only after the null check.
            if (totalPoints == null) writeInt(0) else { writeInt(1); writeInt(totalPoints!!) }
            // A present Address writes flag 1 and then appends its own parcel form, passing the
            // same flags.
            if (address == null) writeInt(0) else { writeInt(1); address!!.writeToParcel(this, flags) }
            writeString(sfid)
            writeString(cif)
            writeString(employment)
            // A present Boolean takes two ints: true writes 1, 1 and false writes 1, 0, while null
            // writes a single 0.
            if (stpActive == null) writeInt(0) else { writeInt(1); writeInt(if (stpActive!!) 1 else 0) }
            writeString(stpId)
            writeString(pdvId)
            writeString(segmentNew)
            if (active == null) writeInt(0) else { writeInt(1); writeInt(if (active!!) 1 else 0) }
            if (terrace == null) writeInt(0) else { writeInt(1); writeInt(if (terrace!!) 1 else 0) }
            if (sportsBroadcast == null) writeInt(0) else { writeInt(1); writeInt(if (sportsBroadcast!!) 1 else 0) }
            if (showBot == null) writeInt(0) else { writeInt(1); writeInt(if (showBot!!) 1 else 0) }
            if (isChain == null) writeInt(0) else { writeInt(1); writeInt(if (isChain!!) 1 else 0) }
            if (valid == null) writeInt(0) else { writeInt(1); writeInt(if (valid!!) 1 else 0) }
            writeString(businessName)
            writeString(phone)
            writeString(website)
            writeString(cuisine)
            // The schedule has no presence flag because it is non-nullable, so an empty schedule
            // writes a single 0.
            writeInt(schedule.size)
            // Each inner list is prefixed by its size, even when empty, so the reader knows how
            // many LocalHourModel entries to pull back.
            schedule.forEach { list -> writeInt(list.size); list.forEach { it.writeToParcel(this, flags) } }
            if (delivery == null) writeInt(0) else { writeInt(1); writeInt(if (delivery!!) 1 else 0) }
            if (takeAway == null) writeInt(0) else { writeInt(1); writeInt(if (takeAway!!) 1 else 0) }
            writeString(averageTicket)
            if (livePerformances == null) writeInt(0) else { writeInt(1); writeInt(if (livePerformances!!) 1 else 0) }
            if (wifi == null) writeInt(0) else { writeInt(1); writeInt(if (wifi!!) 1 else 0) }
            if (businessManager == null) writeInt(0) else { writeInt(1); businessManager!!.writeToParcel(this, flags) }
            if (allowPtsTransference == null) writeInt(0) else { writeInt(1); writeInt(if (allowPtsTransference!!) 1 else 0) }
            writeString(year)
            writeString(meters)
            if (wasInvited == null) writeInt(0) else { writeInt(1); writeInt(if (wasInvited!!) 1 else 0) }
            // userRole uses the same flag-then-value layout as totalPoints, so a null role
            // survives the round trip instead of becoming 0.
            if (userRole == null) writeInt(0) else { writeInt(1); writeInt(userRole!!) }
            if (storeAccess == null) writeInt(0) else { writeInt(1); writeInt(if (storeAccess!!) 1 else 0) }
            if (deactivate == null) writeInt(0) else { writeInt(1); writeInt(if (deactivate!!) 1 else 0) }
            writeString(reasonForInactivation)
            if (selected == null) writeInt(0) else { writeInt(1); writeInt(if (selected!!) 1 else 0) }
            if (tv == null) writeInt(0) else { writeInt(1); writeInt(if (tv!!) 1 else 0) }
            writeString(expiredDetailDate)
            // This is the last value written and pairs with the final flag-and-value read in
            // createFromParcel, so anything new appended here must also be appended there.
            if (expiredDetailPoints == null) writeInt(0) else { writeInt(1); writeInt(expiredDetailPoints!!) }
        }
    }

    // Joins the non-blank address parts, skipping values stored as the literal text "null".
    fun formatAddress(): String {
        // Parts are added in the fixed order street, postal code, city, state, country, each
        // followed by one space except country.
        var completeAddress = ""
        // When address itself is null, every part is null. The "null" test then passes, because a
        // null receiver does not equal "null", and isNullOrBlank drops the part, so a null address
        // yields an empty string.
        completeAddress += (if (!address?.street.equals("null") && !address?.street.isNullOrBlank()) "${address?.street} " else "")
        completeAddress += (if (!address?.postalCode.equals("null") && !address?.postalCode.isNullOrBlank()) "${address?.postalCode} " else "")
        completeAddress += (if (!address?.city.equals("null") && !address?.city.isNullOrBlank()) "${address?.city} " else "")
        completeAddress += (if (!address?.state.equals("null") && !address?.state.isNullOrBlank()) "${address?.state} " else "")
        // Country is appended without a space. For street "Main 5", postal code "12345", city
        // "Town", blank state and country "null", the result is "Main 5 12345 Town " with the
        // trailing space left by the city.
        completeAddress += (if (!address?.country.equals("null") && !address?.country.isNullOrBlank()) "${address?.country}" else "")
        return completeAddress
    }

}
