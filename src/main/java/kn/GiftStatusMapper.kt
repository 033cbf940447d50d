package kn

import es.pelrevia.rentabilibar.R
import app.model4.GiftModel

/**
 * Mapeos entre [DeliveryStatus] y recursos de texto de estado (nombre y código).
 */
object GiftStatusMapper {

    /**
     * Obtiene el R.string correspondiente al estado de entrega del regalo.
     *
     * @param status Estado de entrega del regalo.
     * @return Id del recurso string de estado.
     */
    fun getStatusLabelRes(status: GiftModel.DeliveryStatus): Int {
        // This when has no else branch, so adding a DeliveryStatus value stops compilation here
        // until it is given a label.
        return when (status) {
            GiftModel.DeliveryStatus.NEW -> R.string.gift_status_new
            GiftModel.DeliveryStatus.BEING_PREPARED -> R.string.gift_status_beingPrepared
            GiftModel.DeliveryStatus.IN_TRANSIT -> R.string.gift_status_inTransit
            GiftModel.DeliveryStatus.DELIVERED -> R.string.gift_status_delivered
            GiftModel.DeliveryStatus.UNABLE_TO_LOCATE -> R.string.gift_status_unableToLocate
            GiftModel.DeliveryStatus.REQUEST_ERROR -> R.string.gift_status_requestError
            GiftModel.DeliveryStatus.REQUEST_REJECTED -> R.string.gift_status_requestRejected
            GiftModel.DeliveryStatus.UNAVAILABLE -> R.string.gift_status_unavailable
        }
    }

    /**
     * Obtiene el [DeliveryStatus] correspondiente a un R.string de estado.
     *
     * @param labelRes Id de recurso string de estado.
     * @return [DeliveryStatus] asociado al recurso. Para valores no mapeados
     *         devuelve [DeliveryStatus.UNAVAILABLE].
     */
    fun fromLabelRes(labelRes: Int?): GiftModel.DeliveryStatus {
        // There is no branch for gift_status_unavailable. It falls through to else, which yields
        // UNAVAILABLE anyway, so every label from getStatusLabelRes maps back to its own status. A
        // null or unknown id also gives UNAVAILABLE.
        return when (labelRes) {
            R.string.gift_status_new -> GiftModel.DeliveryStatus.NEW
            R.string.gift_status_beingPrepared -> GiftModel.DeliveryStatus.BEING_PREPARED
            R.string.gift_status_inTransit -> GiftModel.DeliveryStatus.IN_TRANSIT
            R.string.gift_status_delivered -> GiftModel.DeliveryStatus.DELIVERED
            R.string.gift_status_unableToLocate -> GiftModel.DeliveryStatus.UNABLE_TO_LOCATE
            R.string.gift_status_requestError -> GiftModel.DeliveryStatus.REQUEST_ERROR
            R.string.gift_status_requestRejected -> GiftModel.DeliveryStatus.REQUEST_REJECTED
            else -> GiftModel.DeliveryStatus.UNAVAILABLE
        }
    }

    /**
     * Obtiene el [DeliveryStatus] correspondiente a un código de estado.
     *
     * @param code Código numérico de estado.
     * @return [DeliveryStatus] asociado al código. Para valores no mapeados
     *         devuelve [DeliveryStatus.UNAVAILABLE].
     */
    fun fromCode(code: Int?): GiftModel.DeliveryStatus {
        // Codes 0 to 6 follow the same order as the labels above. A null, negative or larger code
        // gives UNAVAILABLE. Example: 3 gives DELIVERED, 7 gives UNAVAILABLE.
        return when (code) {
            0 -> GiftModel.DeliveryStatus.NEW
            1 -> GiftModel.DeliveryStatus.BEING_PREPARED
            2 -> GiftModel.DeliveryStatus.IN_TRANSIT
            3 -> GiftModel.DeliveryStatus.DELIVERED
            4 -> GiftModel.DeliveryStatus.UNABLE_TO_LOCATE
            5 -> GiftModel.DeliveryStatus.REQUEST_ERROR
            6 -> GiftModel.DeliveryStatus.REQUEST_REJECTED
            else -> GiftModel.DeliveryStatus.UNAVAILABLE
        }
    }
}
