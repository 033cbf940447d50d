package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class LocalDetailApiModel(
    /**
     * Id
     */
    @JsonName("id") val id: String,

    @JsonName("sfId") val sfId: String,

    /**
     * Puntos totales del local
     */
    @JsonName("totalPoints") val totalPoints: Int?,

    /**
     * El local es válido
     */
    @JsonName("valid") val valid: Boolean?,

    /**
     * El local tiene acceso
     */
    @JsonName("hasAccess") val hasAccess: Boolean?,

    /**
     * Puntos sin validar
     */
    @JsonName("needValidation") val needValidation: Boolean?,

    /**
     * Photo header
     */
    @JsonName("photoHeader") val photoHeader: String?,

    /**
     * Video header
     */
    @JsonName("videoHeader") val videoHeader: String?,

    /**
     * Photo video
     */
    @JsonName("photoVideo") val photoVideo: String?,

    /**
     * Título de bienvenida del local
     */
    @JsonName("title") val title: String?,

    /**
     * Subtitulo
     */
    @JsonName("subtitle") val subtitle: String?,

    /**
     * Descripción del local de puntos
     */
    @JsonName("descriptionTitle") val descriptionTitle: String?,

    @JsonName("info") val info: String?,

    /**
     * Texto ayuda
     */
    @JsonName("helpText") val helpText: String?,

    /**
     * Texto para el apartado de distribuidores
     */
    @JsonName("stockistText") val stockistText: String?,

    /**
     * La sección del bot se muestra o se oculta
     */
    @JsonName("showBot") val showBot: Boolean?,

    /**
     * Texto del footer
     */
    @JsonName("footer") val footer: String?,

    /**
     * Lista de descripciones de los puntos del local
     */
    @JsonName("description") val description: List<LocalDescriptionApi>?,

    /**
     * Vista modal de activación correcta
     */
    @JsonName("successActivationModal") val successActivationModal: LocalSuccesActivationModalApi?,

    /**
     * Tiendas del local
     */
    @JsonName("stores") val stores: List<LocalStoresApi>?,

    /**
     * Configuración para el compartir
     */
    @JsonName("invitationCampaign") val invitationCampaign: InvitationCampaign?,

    /**
     * Role del usuario
     */
    @JsonName("userRole") val userRole: Int?,

    /**
     * Número de códigos para canjeo
     */
    @JsonName("maxHighlight") val maxHighlight: Int?,

    /**
     * Se muestran los prestamos de la tienda
     * True se muestra el apartado
     * False no
     */
    @JsonName("hasLoansAccess") val hasLoansAccess: Boolean?,

    /**
     * Fecha de la ultima actividad hecha
     */
    @JsonName("archetypalDate") val archetypalDate: String?,

    /**
     * Tipo de asociado en el local
     */
    @JsonName("archetypalClient") val archetypalClient: String?,
) {
    /**
     * Sharing configuration; both the campaign id and the invitation code may be null
     * independently, so a share flow needs to check each one.
     */
    data class InvitationCampaign(
        @JsonName("campaignId") val campaignId: String?,
        @JsonName("invitationCode") val invitationCode: String?
    )

    /**
     * One entry of the description list; text is required, so an entry without it cannot be
     * mapped, whereas icon may be null.
     */
    data class LocalDescriptionApi(

        /**
         * Icono del punto
         */
        @JsonName("icon") val icon: String?,

        /**
         * Texto del punto
         */
        @JsonName("text") val text: String,
    )

    /**
     * A store attached to the local. Only id is required. Both priority and order are nullable
     * Ints, so any sorting on them has to decide where null values go.
     */
    data class LocalStoresApi(
        @JsonName("id") val id: String,
        @JsonName("name") val name: String?,
        @JsonName("active") val active: Boolean?,

        /**
         * Foto
         */
        @JsonName("photo") val photo: String?,
        @JsonName("endpoint") val endpoint: String?,

        /**
         * Id del distribuidor del cual depende la tienda
         */
        @JsonName("idDistributor") val idDistributor: String?,
        @JsonName("endpointStore") val endpointStore: String?,

        /**
         * Código del cliente
         */
        @JsonName("clientCode") val clientCode: String?,
        @JsonName("billingTaxCif") val billingTaxCif: String?,
        @JsonName("contactId") val contactId: String?,

        /**
         * Id complemento del Local
         */
        @JsonName("sfidPdv") val sfidPdv: String?,

        @JsonName("cta") val cta: String?,

        /**
         * Gif
         */
        @JsonName("gif") val gif: String?,
        @JsonName("helpActivationText") val helpActivationText: String?,
        @JsonName("url") val url: String?,
        @JsonName("activationText") val activationText: String?,

        /**
         * Fondo de imagen
         */
        @JsonName("photoHome") val photoHome: String?,
        @JsonName("activationImage") val activationImage: String?,
        @JsonName("activationVideo") val activationVideo: String?,
        @JsonName("priority") val priority: Int?,
        @JsonName("order") val order: Int?,
        @JsonName("discount") val discount: DiscountsResponse?,
    ) {
        // Discount attached to a store. The percentage is kept as an Int, so a value like 15
        // stands for 15 percent with no fractional part.
        data class DiscountsResponse(
            @JsonName("code") val code: String?,
            @JsonName("percentage") val percentage: Int?,
            @JsonName("label") val label: String?,
        )
    }

    /**
     * Content of the modal shown after a successful activation. kind is the only required field
     * and is a plain Int; the shown code gives no mapping of its values.
     */
    data class LocalSuccesActivationModalApi(
        @JsonName("kind") val kind: Int,
        @JsonName("title") val title: String?,
        @JsonName("text") val text: String?,

        /**
         * Imagen
         */
        @JsonName("photo") val photo: String?,
        @JsonName("button") val button: String?,
    )
}
