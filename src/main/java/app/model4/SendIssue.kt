/*
 * Holds the data needed to send an issue report: SendIssue pairs an Issue, which can be parcelled
 * between Android components, with a plain Contact. Every Issue field is nullable, so a partly
 * filled form can still be represented. The location is either an existing local or a manually
 * entered premise, built through the IssueLocation factories.
 */
package app.model4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model4.ReasonsContainer.Reason
import app.model4.ReasonsContainer.Reason.ReasonDetail
import kotlinx.parcelize.Parcelize

data class SendIssue(
    val issue: Issue,
    val contact: Contact
) : DomainModel() {

    /**
     * [Issue] Structure Sample
     * user contact,
     * reason,
     * reason detail,
     * section,
     * reference,
     * format,
     * brand,
     * batch,
     * FCP,
     * order number,
     * quantity,
     * store, (either an existing local or a manually entered new premise)
     * issueMessage,
     * selected file
     */
    @Parcelize
    data class Issue(
        val user: UserContactModel?,
        val reason: Reason?,
        val reasonDetail: ReasonDetail?,
        val section: String?,
        val reference: String?,
        val format: String?,
        val brand: String?,
        val batch: String?,
        val fcp: String?,
        val orderNumber: String?,
        val quantity: Float?,
        val selectedLocal: IssueLocation?,
        val newPremise: IssueLocation.Manual?,
        val issueMessage: String?,
        val selectedFile: Uri?
    ) : Parcelable {

        /**
         * The constructor accepts either branch or both, while each factory sets exactly one.
         * Because Parcelize writes constructor properties, the chosen branch survives parcelling.
         */
        @Parcelize
        class IssueLocation(
            private var existent: Existent? = null,
            private var manual: Manual? = null,
        ) : Parcelable {

            /**
             * These four getters read only the existent branch, so a location made by fromManual
             * returns null for all of them.
             */
            val localCode get() = existent?.local?.id

            val localName get() = existent?.local?.name

            val localAddress get() = existent?.local?.pdvId

            val localFormat get() = existent?.local?.address?.postalCode

            companion object {
                fun fromLocal(local: LocalModel) = IssueLocation(
                    Existent(local), null
                )

                /**
                 * Starts with a Manual whose four fields default to null.
                 */
                fun fromManual() = IssueLocation(
                    null, Manual()
                )
            }

            @Parcelize
            data class Existent(val local: LocalModel) : Parcelable

            @Parcelize
            data class Manual(
                val name: String? = null,
                val nif: String? = null,
                val address: String? = null,
                val zipCode: String? = null
            ) : Parcelable {
                companion object
            }
        }
    }

    /**
     * Unlike Issue and UserContactModel, Contact is not Parcelable.
     */
    data class Contact(
        val name: String?,
        val lastName: String?,
        val phone: String?,
        val email: String?
    )

    /**
     * Stored in Issue.user, it adds sfId to the fields Contact has and orders email before phone.
     */
    @Parcelize
    data class UserContactModel(
        val name: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?,
        val sfId: String?
    ) : Parcelable
}
