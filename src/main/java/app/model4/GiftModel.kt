/*
 * Holds one gift record, with its catalogue data and its order and delivery state, and makes it
 * Parcelable so Android can pack it into a Parcel and rebuild it. writeToParcel writes every
 * property in constructor order, and CREATOR.createFromParcel reads them back in that same order;
 * a Parcel carries no field names, so the two must stay in lockstep. Nullable Boolean and Int
 * properties are written as a presence flag followed by the value. equals and hashCode both cover
 * every property, and the first 21 properties are var, so changing one changes the hash of an
 * instance already stored in a hash-based collection.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The order of these parameters is the order in which createFromParcel passes the values it reads,
 * so a new property must go in at the same position here, in writeToParcel and in
 * createFromParcel.
 */
class GiftModel(
    var id: String?,
    var idProduct: String?,
    var brand: String?,
    var category: String?,
    var date: String?,
    var name: String?,
    var photo: String?,
    var price: String?,
    var productType: String?,
    var reference: String?,
    var slug: String?,
    var categorySlug: String?,
    var text: String?,
    var type: String?,
    var isNew: Boolean,
    var points: Int,
    var deliveryTerm: String?,
    var deliveryTermOutsidePeninsula: String?,
    var visible: Boolean,
    var visibleHomeApp: Boolean,
    var digital: Boolean?,
    val status: DeliveryStatus,
    val statusDate: Date?,
    val redeemed: Boolean,
    val orderDate: Date?,
    val orderNum: String?,
    val trackingCode: String?,
    val showHelpButton: Boolean,
    val statusInfo: String?,
    val hasDiscount: Boolean,
    val pointsWithoutDiscount: Int?,
    val discountPercentage: Int?,
    val downloadUrl: String?,
    val priority: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GiftModel> {
            // Each argument reads the next value in writeToParcel's order, and Booleans come back
            // as int != 0. A nullable value reads its flag first: for digital, a null wrote a
            // single 0 and is read back as null without a second int, while false wrote 1 then 0
            // and reads back as false. status is rebuilt with DeliveryStatus.valueOf on the stored
            // name; a null name fails at !! and an unknown name throws IllegalArgumentException.
            // Dates come back through readSerializable cast to Date?.
            override fun createFromParcel(parcel: Parcel) = GiftModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                DeliveryStatus.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readInt()
            )

            // Returns an array of the requested size filled with nulls, for Parcel code that reads
            // arrays of this type.
            override fun newArray(size: Int): Array<GiftModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Looks at the delivery status, not at the isNew property, so the two can disagree; for
     * example, status IN_TRANSIT gives true whatever isNew holds.
     */
    fun isNotNew(): Boolean = status != DeliveryStatus.NEW

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Any change in the order or the count of writes here must be mirrored in createFromParcel, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(idProduct)
        out.writeString(brand)
        out.writeString(category)
        out.writeString(date)
        out.writeString(name)
        out.writeString(photo)
        out.writeString(price)
        out.writeString(productType)
        out.writeString(reference)
        out.writeString(slug)
        out.writeString(categorySlug)
        out.writeString(text)
        out.writeString(type)
        // Booleans are stored as ints, 1 for true and 0 for false, to match the readInt() != 0
        // reads.
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(points)
        out.writeString(deliveryTerm)
        out.writeString(deliveryTermOutsidePeninsula)
        out.writeInt(if (visible) 1 else 0)
        out.writeInt(if (visibleHomeApp) 1 else 0)
        // A null digital writes a single 0, while a non-null one writes 1 and then its value, so
        // the reader takes one int or two depending on the flag.
        digital?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        // The status travels as its enum name, so reading it back needs a DeliveryStatus constant
        // with exactly that name.
        out.writeString(status.name)
        // Dates go through Java serialization, which also accepts null, matching the Date? cast on
        // the read side.
        out.writeSerializable(statusDate)
        out.writeInt(if (redeemed) 1 else 0)
        out.writeSerializable(orderDate)
        out.writeString(orderNum)
        out.writeString(trackingCode)
        out.writeInt(if (showHelpButton) 1 else 0)
        out.writeString(statusInfo)
        out.writeInt(if (hasDiscount) 1 else 0)
        // Nullable Ints use the same flag scheme as digital: null writes 0, and 5 writes 1 then 5.
        pointsWithoutDiscount?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        discountPercentage?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(downloadUrl)
        out.writeInt(priority)
    }

    /**
     * Two gifts are equal only when every constructor property matches, with nulls equal to each
     * other; the identity check returns early for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftModel) return false
        if (id != other.id) return false
        if (idProduct != other.idProduct) return false
        if (brand != other.brand) return false
        if (category != other.category) return false
        if (date != other.date) return false
        if (name != other.name) return false
        if (photo != other.photo) return false
        if (price != other.price) return false
        if (productType != other.productType) return false
        if (reference != other.reference) return false
        if (slug != other.slug) return false
        if (categorySlug != other.categorySlug) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (isNew != other.isNew) return false
        if (points != other.points) return false
        if (deliveryTerm != other.deliveryTerm) return false
        if (deliveryTermOutsidePeninsula != other.deliveryTermOutsidePeninsula) return false
        if (visible != other.visible) return false
        if (visibleHomeApp != other.visibleHomeApp) return false
        if (digital != other.digital) return false
        if (status != other.status) return false
        if (statusDate != other.statusDate) return false
        if (redeemed != other.redeemed) return false
        if (orderDate != other.orderDate) return false
        if (orderNum != other.orderNum) return false
        if (trackingCode != other.trackingCode) return false
        if (showHelpButton != other.showHelpButton) return false
        if (statusInfo != other.statusInfo) return false
        if (hasDiscount != other.hasDiscount) return false
        if (pointsWithoutDiscount != other.pointsWithoutDiscount) return false
        if (discountPercentage != other.discountPercentage) return false
        if (downloadUrl != other.downloadUrl) return false
        if (priority != other.priority) return false
        return true
    }

    /**
     * Folds the same properties that equals compares, each step multiplying by 31, with null as 0
     * and Booleans as 1 or 0, so equal gifts get equal hashes. Because the result starts at 0,
     * after the first step it equals id's hash, or 0 when id is null.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (idProduct?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (categorySlug?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + points
        result = 31 * result + (deliveryTerm?.hashCode() ?: 0)
        result = 31 * result + (deliveryTermOutsidePeninsula?.hashCode() ?: 0)
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (if (visibleHomeApp) 1 else 0)
        result = 31 * result + (digital?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (statusDate?.hashCode() ?: 0)
        result = 31 * result + (if (redeemed) 1 else 0)
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        result = 31 * result + (orderNum?.hashCode() ?: 0)
        result = 31 * result + (trackingCode?.hashCode() ?: 0)
        result = 31 * result + (if (showHelpButton) 1 else 0)
        result = 31 * result + (statusInfo?.hashCode() ?: 0)
        result = 31 * result + (if (hasDiscount) 1 else 0)
        result = 31 * result + (pointsWithoutDiscount?.hashCode() ?: 0)
        result = 31 * result + (discountPercentage?.hashCode() ?: 0)
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        result = 31 * result + priority
        return result
    }

    /**
     * Lists every property, with isNew printed under the label new.
     */
    override fun toString(): String = "GiftModel(" +
        "id=$id, idProduct=$idProduct, brand=$brand, category=$category, " +
        "date=$date, name=$name, photo=$photo, price=$price, " +
        "productType=$productType, reference=$reference, slug=$slug, " +
        "categorySlug=$categorySlug, text=$text, type=$type, " +
        "new=$isNew, points=$points, deliveryTerm=$deliveryTerm, " +
        "deliveryTermOutsidePeninsula=$deliveryTermOutsidePeninsula, visible=$visible, visibleHomeApp=$visibleHomeApp, " +
        "digital=$digital, " +
        "status=$status, statusDate=$statusDate, redeemed=$redeemed, orderDate=$orderDate, " +
        "orderNum=$orderNum, trackingCode=$trackingCode, showHelpButton=$showHelpButton, statusInfo=$statusInfo, " +
        "hasDiscount=$hasDiscount, pointsWithoutDiscount=$pointsWithoutDiscount, discountPercentage=$discountPercentage, " +
        "downloadUrl=$downloadUrl, priority=$priority" +
        ")"

    /**
     * These constants travel through the parcel by name. NEW is the only one for which isNotNew
     * returns false.
     */
    enum class DeliveryStatus {
        NEW,
        BEING_PREPARED,
        IN_TRANSIT,
        DELIVERED,
        UNABLE_TO_LOCATE,
        REQUEST_ERROR,
        REQUEST_REJECTED,
        UNAVAILABLE
    }
}
