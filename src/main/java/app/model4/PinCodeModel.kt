/*
 * Holds a pin code and an optional redeem flag as a DomainModel with value equality: equals and
 * hashCode both use exactly these two properties, and a null counts as hash 0.
 */
package app.model4

class PinCodeModel(
    var pincode: String?,
    var redeem: Boolean?,
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinCodeModel) return false
        if (pincode != other.pincode) return false
        if (redeem != other.redeem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pincode?.hashCode() ?: 0
        result = 31 * result + (redeem?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "PinCodeModel(pincode=$pincode, redeem=$redeem)"
}
