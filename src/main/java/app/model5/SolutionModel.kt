/*
 * Defines a parcelable data record, nearly all of whose fields are nullable, and writes its
 * Android Parcel form by hand. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always be changed
 * together. Each nullable value that is not a string gets an int presence flag first: 0 for null,
 * 1 for present. Strings rely on Parcel's own null handling. Nested objects and lists call the
 * element types' own writeToParcel and CREATOR. Two small helpers derive booleans from status and
 * from modules.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults differ between fields. bannerHeader and services start as empty lists and
 * showButton starts as false, while every other field starts as null. A parcel round trip keeps a
 * null list and an empty list apart, because the presence flag and the size are written
 * separately.
 */
data class SolutionModel(
    val bannerHeader: List<ContentModel>? = emptyList(),
    val buttonHeaderLabel: String? = null,
    val category: String? = null,
    val categorySlug: String? = null,
    val creationDate: String? = null,
    val id: String? = null,
    val keepRequesting: Boolean? = null,
    val media: String? = null,
    val mediaList: String? = null,
    val modules: List<ModuleModel>? = null,
    val multiplePack: Boolean? = null,
    val multipleServicesOneContract: Boolean? = null,
    val name: String? = null,
    val paymentTypes: List<Int>? = null,
    val primaryLabel: String? = null,
    val priority: Float? = null,
    val secondaryLabel: String? = null,
    val secondaryLabelStrike: Boolean? = null,
    val serviceSupplier: ServiceSupplier? = null,
    val services: List<ServiceModel>? = emptyList(),
    val servicesContracted: Int? = null,
    val servicesRejected: Int? = null,
    val servicesTotal: Int? = null,
    val showButton: Boolean? = false,
    val slug: String? = null,
    val status: Status? = null,
    val subTitle: String? = null,
    val type: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SolutionModel> {
            // Fields are read strictly in the order writeToParcel wrote them, and one mismatch
            // shifts every later read onto the wrong values. Kotlin evaluates named arguments in
            // the order they appear here, not in constructor order, and that keeps the reads in
            // sequence.
            override fun createFromParcel(parcel: Parcel): SolutionModel {
                return SolutionModel(
                    bannerHeader = parcel.readInt().let { flag ->
                        if (flag == 0) {
                            null
                        } else {
                            // A nonzero flag is followed by the element count and then by each
                            // element. A flag with count 0 gives an empty list, not null. Any
                            // nonzero flag counts as present, not only 1.
                            mutableListOf<ContentModel>().also { list ->
                                repeat(parcel.readInt()) {
                                    list.add(ContentModel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    buttonHeaderLabel = parcel.readString(),
                    category = parcel.readString(),
                    categorySlug = parcel.readString(),
                    creationDate = parcel.readString(),
                    id = parcel.readString(),
                    keepRequesting = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // A present boolean takes a second int. For example, false is stored
                            // as 1 then 0, true as 1 then 1, and null as a single 0.
                            parcel.readInt() != 0
                        }
                    },
                    media = parcel.readString(),
                    mediaList = parcel.readString(),
                    modules = parcel.readInt().let { flag ->
                        if (flag == 0) {
                            null
                        } else {
                            mutableListOf<ModuleModel>().also { list ->
                                repeat(parcel.readInt()) {
                                    list.add(ModuleModel.CREATOR.createFromParcel(parcel))
                                }

                            }
                        }
                    },
                    multiplePack = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        }
                    },
                    multipleServicesOneContract = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        }
                    },
                    name = parcel.readString(),
                    paymentTypes = parcel.readInt().let { flag ->
                        if (flag == 0) {
                            null
                        } else {
                            mutableListOf<Int>().also { list ->
                                repeat(parcel.readInt()) {
                                    // Payment types are plain ints, so each element is read
                                    // directly rather than through a CREATOR.
                                    list.add(parcel.readInt())
                                }
                            }
                        }
                    },
                    primaryLabel = parcel.readString(),
                    priority = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // The float follows its flag directly, so a null priority and a
                            // priority of 0.0 stay distinct.
                            parcel.readFloat()
                        }
                    },
                    secondaryLabel = parcel.readString(),
                    secondaryLabelStrike = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        }
                    },
                    serviceSupplier = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // A single nested object has no count, only the flag, and then the
                            // object's own fields.
                            ServiceSupplier.CREATOR.createFromParcel(parcel)
                        }
                    },
                    services = parcel.readInt().let { flag ->
                        if (flag == 0) {
                            null
                        } else {
                            mutableListOf<ServiceModel>().also { list ->
                                repeat(parcel.readInt()) {
                                    list.add(ServiceModel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    servicesContracted = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // The flag decides nullness, so a stored count of 0 reads back as 0
                            // rather than null.
                            parcel.readInt()
                        }
                    },
                    servicesRejected = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                    servicesTotal = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                    showButton = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        }
                    },
                    slug = parcel.readString(),
                    status = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // The enum is stored by its constant name. Status.valueOf throws
                            // IllegalArgumentException if the name matches no constant, and !!
                            // throws if the string read back is null. Renaming a constant
                            // therefore stops parcels written under the old name from being read.
                            Status.valueOf(parcel.readString()!!)
                        }
                    },
                    subTitle = parcel.readString(),
                    type = parcel.readString()
                )
            }

            // Returns an all-null array of the requested size, for Parcel's array helpers to fill.
            override fun newArray(size: Int): Array<SolutionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every write here must match, in kind and order, the read in createFromParcel for the same
     * field. The flags argument is passed unchanged to nested writers.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        bannerHeader.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The size goes before the elements so the reader knows how many to read. For
                // example, a two-element list writes 1, then 2, then both elements.
                out.writeInt(it.size)
                it.forEach { contentModel ->
                    contentModel.writeToParcel(out, flags)
                }
            }
        }
        // Strings need no presence flag because writeString accepts null and readString returns
        // it.
        out.writeString(buttonHeaderLabel)
        out.writeString(category)
        out.writeString(categorySlug)
        out.writeString(creationDate)
        out.writeString(id)
        keepRequesting.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The Boolean is encoded as 1 or 0 because the reader turns any nonzero int into
                // true.
                out.writeInt(if (it) 1 else 0)
            }
        }
        out.writeString(media)
        out.writeString(mediaList)
        modules.also { list ->
            if (list == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        multiplePack.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        multipleServicesOneContract.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        out.writeString(name)
        paymentTypes.also { list ->
            if (list == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(list.size)
                list.forEach {
                    // Only the int values are written, with no per-element flag, which matches the
                    // non-null List<Int> element type.
                    out.writeInt(it)
                }
            }
        }
        out.writeString(primaryLabel)
        priority.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // writeFloat must pair with readFloat. Writing an int here would change the value
                // read back.
                out.writeFloat(it)
            }
        }
        out.writeString(secondaryLabel)
        secondaryLabelStrike.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        serviceSupplier.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The nested supplier writes its own fields right after the flag, with no length
                // prefix.
                it.writeToParcel(out, flags)
            }
        }
        services.also { list ->
            if (list == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        servicesContracted.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // For example, servicesContracted = 5 writes 1 then 5, and null writes just 0.
                out.writeInt(it)
            }
        }
        servicesRejected.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        servicesTotal.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        showButton.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // showButton defaults to false in the constructor, but an explicit null is still
                // written as the single 0 flag and read back as null.
                out.writeInt(if (it) 1 else 0)
            }
        }
        out.writeString(slug)
        status.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The constant's name is written, not its ordinal, so reordering Status constants
                // does not change what is read back.
                out.writeString(it.name)
            }
        }
        out.writeString(subTitle)
        out.writeString(type)
    }

    /**
     * Returns false when modules is null or empty. Otherwise it returns true as soon as one
     * module's contentType equals 3.
     */
    fun hasModuleType3() = modules?.any { it.contentType == 3 } ?: false

    /**
     * Returns 0 to report no special contents such as file descriptors in the parcel.
     */
    override fun describeContents() = 0

    /**
     * A null status counts as not available, as do HIRED and REQUESTED.
     */
    val isAvailable: Boolean
        get() = status == Status.AVAILABLE

    /**
     * Constant names are written to parcels by writeToParcel and resolved again with valueOf in
     * createFromParcel.
     */
    enum class Status {
        AVAILABLE, HIRED, REQUESTED
    }

}
