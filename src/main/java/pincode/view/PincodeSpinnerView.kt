/*
 * Both properties are read-only here; each implementer decides how they change.
 */
package pincode.view

/**
 * A field of the pincode form: the form reads each field's name and current value to build the
 * data it sends.
 */
interface PincodeSpinnerView {
    val name: String
    val value: String
}
