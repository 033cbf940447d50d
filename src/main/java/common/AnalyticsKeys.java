/*
 * Supplies the fixed strings used for analytics reporting: event names, screen names, page titles,
 * URL paths and parameter keys. Each value sits in a private static final field, and callers reach
 * it only through a public static getter that returns it unchanged. Nothing changes at runtime and
 * no call order matters. String literals are interned, so every call to a getter returns the same
 * String instance. Values mix Spanish and English words and several spelling styles, so each must
 * be copied exactly wherever it is compared.
 */
package common;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and an instance gives access to nothing
 * extra.
 */
public final class AnalyticsKeys {

    /**
     * Event names are lowercase snake_case. An _ok suffix marks a successful outcome. For
     * incidents, _ko marks the failed counterpart, so the two solved events differ only in that
     * suffix.
     */
    private static final String EVENT_CONTACT_REQUEST_OK = "solicitud_contacto_ok";
    private static final String EVENT_GIFT_REQUEST_OK = "regalo_solicitud_ok";
    private static final String EVENT_GIFT_DETAIL = "regalo_detalle";
    private static final String EVENT_INCIDENT_LIST_ONGOING = "incidencia_listado_en_curso";
    private static final String EVENT_INCIDENT_SOLVED_OK = "incidencia_solucionada_ok";
    private static final String EVENT_INCIDENT_SOLVED_KO = "incidencia_solucionada_ko";
    private static final String EVENT_INCIDENT_DETAIL = "incidencia_detalle";
    private static final String EVENT_INCIDENT_REQUEST_SERVICE = "incidencia_solicitar_servicio";
    private static final String EVENT_INCIDENT_GENERATE_TICKET = "incidencia_generar_ticket";
    private static final String EVENT_INCIDENT_GENERATED_OK = "incidencia_generada_ok";
    /**
     * Unlike most event names here, this value and EVENT_VIEW_PROMOTION are English words. The
     * returned string decides what is reported, so the language of a field name says nothing about
     * its value.
     */
    private static final String EVENT_SELECT_PROMOTION = "select_promotion";
    private static final String EVENT_ARTICLE_SHARE = "articulo_compartir";
    private static final String EVENT_SOLUTION_PLAN_SELECTION = "solucion_seleccion_plan";
    private static final String EVENT_AGE_SELECTION = "seleccion_edad";
    private static final String EVENT_PRODUCT_DETAIL = "producto_detalle";
    private static final String EVENT_POINTS_TRANSFER_OK = "mis_puntos_tranferencia_ok";
    private static final String EVENT_PREMISES_ADDED_OK = "local_agregado_ok";
    private static final String EVENT_OPEN_DIALER = "abrir_dialer";
    private static final String EVENT_CLICK_EMAIL = "click_email";
    private static final String EVENT_PREMISES_SELECTION = "seleccion_local";
    private static final String EVENT_SOLUTION_REQUEST_OK = "solucion_solicitud_ok";
    private static final String EVENT_SOLUTION_DATA_CONFIRMATION = "solucion_confirmacion_datos";
    private static final String EVENT_VIEW_PROMOTION = "view_promotion";
    private static final String EVENT_PROMOTION_REQUEST_OK = "promocion_solicitud_ok";
    private static final String EVENT_PROMOTION_DETAIL = "promocion_detalle";
    private static final String EVENT_HELP_FAQ_EXPAND = "ayuda_faq_expandir";

    /**
     * Although it sits with the screen names, this is a slash-prefixed path in the same form as
     * the PATH_ constants further down. PATH_PREMISES_PENDING and PATH_PREMISES_INVITATIONS share
     * its /mis-locales prefix.
     */
    private static final String PATH_PREMISES_VALIDATED = "/mis-locales/validados";
    /**
     * Screen names join a section and a subpage with a slash and separate words with spaces rather
     * than hyphens, so they differ from the matching paths. For example, the premises list screen
     * is mis locales/listado while the premises paths begin with /mis-locales.
     */
    private static final String SCREEN_PREMISES_LIST = "mis locales/listado";
    private static final String SCREEN_LOANS_LIST = "mis prestamos/listado";
    private static final String SCREEN_LOAN_DETAIL = "mis prestamos/detalle";
    private static final String SCREEN_NEWS_LIST = "actualidad/listado";
    private static final String SCREEN_DISTRIBUTOR_STORE = "otros/tienda-distribuidores";
    private static final String SCREEN_HELP_CONTACT = "ayuda/contacta";
    private static final String SCREEN_HELP_FAQS = "ayuda/faqs";
    private static final String SCREEN_GIFTS_LIST = "regalos/listado";
    private static final String SCREEN_GIFT_DETAIL = "regalos/detalle";
    /**
     * This is a bare section name. The loan list and detail screens below use the different base
     * mis prestamos followed by a slash part, so this value is not a prefix of theirs.
     */
    private static final String SCREEN_LOANS = "prestamos";
    private static final String SCREEN_TRAININGS_LIST = "formaciones/listado";
    /**
     * Contains spaces but no slash, unlike every other screen name in the class.
     */
    private static final String SCREEN_INCIDENT_ONGOING = "incidencia en curso";

    /**
     * Titles are display text in several styles: some use a spaced hyphen, some only a space, and
     * two start with a capital letter. Getters return the exact string, case included.
     */
    private static final String TITLE_PREMISES_LIST = "mis locales - listado";
    private static final String TITLE_NEWS_LIST = "actualidad listado";
    private static final String TITLE_DISTRIBUTOR_STORE = "Tienda distribuidores";
    private static final String TITLE_HELP_CONTACT = "ayuda - contacta";
    private static final String TITLE_HELP_FAQS = "Ayuda - faqs";
    private static final String TITLE_GIFTS_LIST = "regalos listado";
    private static final String TITLE_GIFT_DETAIL = "regalos detalle";
    private static final String TITLE_LOAN_DETAIL = "prestamo detalle ";
    private static final String TITLE_TRAININGS_LIST = "formacion listado";
    private static final String TITLE_TRAINING_DETAIL = "formacion detalle";

    /**
     * Parameter keys are lowercase snake_case. Most are Spanish, but is_logged_in, show_toast and
     * show_modal are English.
     */
    private static final String KEY_QUERY_PERIOD = "periodo_consulta";
    private static final String KEY_MESSAGE = "mensaje";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_SHOW_TOAST = "show_toast";
    private static final String KEY_SHOW_MODAL = "show_modal";
    private static final String KEY_LOAN_ID = "id_prestamo";
    private static final String KEY_STATUS = "estado";

    /**
     * These fragments start with a slash and have no trailing one, so they can be appended to a
     * base path. Concatenating PATH_LOANS with PATH_PENDING gives /mis-prestamos/pendientes.
     */
    private static final String PATH_AVAILABLE = "/disponibles";
    private static final String PATH_COMPLETED = "/completadas";
    private static final String PATH_DETAIL = "/detalle";
    private static final String PATH_PREMISES_PENDING = "/mis-locales/pendientes";
    private static final String PATH_PREMISES_INVITATIONS = "/mis-locales/invitaciones";
    /**
     * Ends with a slash, as PATH_GIFTS and PATH_LOAN_DETAIL do, so text appended directly becomes
     * the next path segment. Appending abc to PATH_LOAN_DETAIL gives /mis-prestamos/detalle/abc.
     */
    private static final String PATH_NEWS = "/actualidad/";
    private static final String PATH_DISTRIBUTOR_STORE = "/tienda-distribuidores";
    private static final String PATH_HELP_CONTACT = "/ayuda/contacta-con-nosotros";
    private static final String PATH_HELP_FAQS = "/ayuda/faqs";
    /**
     * Appending catalogo to this prefix gives exactly PATH_GIFTS_CATALOG, and appending
     * mis-regalos gives PATH_MY_GIFTS, so both fixed gift paths sit under it.
     */
    private static final String PATH_GIFTS = "/regalos/";
    private static final String PATH_GIFTS_CATALOG = "/regalos/catalogo";
    private static final String PATH_MY_GIFTS = "/regalos/mis-regalos";
    /**
     * This is the base for loan paths. PATH_LOAN_DETAIL repeats this prefix and adds /detalle/,
     * rather than building on PATH_DETAIL, which has no trailing slash.
     */
    private static final String PATH_LOANS = "/mis-prestamos";
    private static final String PATH_FORMALIZED = "/formalizados";
    private static final String PATH_PENDING = "/pendientes";
    private static final String PATH_LOAN_DETAIL = "/mis-prestamos/detalle/";
    /**
     * Uses the singular formacion, while the trainings screen name uses the plural formaciones, so
     * neither value can be derived from the other.
     */
    private static final String PATH_TRAINING = "/formacion";

    /**
     * A second block of parameter keys in the same snake_case style. Related keys share a prefix,
     * such as the four keys that begin with pdv_.
     */
    private static final String KEY_SUBCATEGORY = "subcategoria";
    private static final String KEY_CATEGORY = "categoria";
    private static final String KEY_PUBLICATION_DATE = "fecha_publicacion";
    private static final String KEY_SECTION = "seccion";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_PK_ID = "pk_id";
    private static final String KEY_USER_ID_SF = "user_id_sf";
    private static final String KEY_ARTICLE_TYPE = "tipo_articulo";
    private static final String KEY_PAGE_FILTERS = "filtros_pagina";
    private static final String KEY_PDV_PK = "pdv_pk";
    private static final String KEY_PDV_ID = "pdv_id";
    private static final String KEY_PDV_NAME = "pdv_name";
    private static final String KEY_PDV_DISTRIBUTOR_ID = "pdv_id_distribuidor";
    private static final String KEY_PAGE_TYPE = "page_type";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "titulo";
    /**
     * This is an English word, like page_type and the pdv_ keys, in a block where most keys are
     * Spanish.
     */
    private static final String KEY_JAILBROKEN = "jailbroken";
    private static final String KEY_AUTHOR = "autor";
    private static final String KEY_SUMMARY = "resumen";
    private static final String KEY_DATE = "fecha";
    private static final String KEY_SEARCH = "busqueda";

    /**
     * Each getter takes no arguments and returns its field's literal. Getters are mostly grouped
     * by kind but in no strict order, so look one up by name rather than by position before adding
     * a new one.
     */
    public static String getEventHelpFaqExpand() {
        return EVENT_HELP_FAQ_EXPAND;
    }

    public static String getEventContactRequestOk() {
        return EVENT_CONTACT_REQUEST_OK;
    }

    public static String getEventGiftRequestOk() {
        return EVENT_GIFT_REQUEST_OK;
    }

    public static String getEventGiftDetail() {
        return EVENT_GIFT_DETAIL;
    }

    public static String getEventPointsTransferOk() {
        return EVENT_POINTS_TRANSFER_OK;
    }

    public static String getEventPremisesAddedOk() {
        return EVENT_PREMISES_ADDED_OK;
    }

    public static String getEventOpenDialer() {
        return EVENT_OPEN_DIALER;
    }

    public static String getEventClickEmail() {
        return EVENT_CLICK_EMAIL;
    }

    /**
     * One of the two English-valued event names; its getter behaves like the Spanish ones.
     */
    public static String getEventSelectPromotion() {
        return EVENT_SELECT_PROMOTION;
    }

    public static String getEventArticleShare() {
        return EVENT_ARTICLE_SHARE;
    }

    public static String getEventProductDetail() {
        return EVENT_PRODUCT_DETAIL;
    }

    public static String getEventAgeSelection() {
        return EVENT_AGE_SELECTION;
    }

    public static String getEventPremisesSelection() {
        return EVENT_PREMISES_SELECTION;
    }

    /**
     * Key getters appear in two places: these two here, and the rest after the screen getters.
     */
    public static String getKeyQueryPeriod() {
        return KEY_QUERY_PERIOD;
    }

    public static String getKeyMessage() {
        return KEY_MESSAGE;
    }

    public static String getPathPremisesPending() {
        return PATH_PREMISES_PENDING;
    }

    public static String getPathPremisesInvitations() {
        return PATH_PREMISES_INVITATIONS;
    }

    /**
     * Title getters come next. getTitleLoanDetail and getTitleTrainingDetail have no matching
     * screen getter in the class.
     */
    public static String getTitlePremisesList() {
        return TITLE_PREMISES_LIST;
    }

    public static String getTitleNewsList() {
        return TITLE_NEWS_LIST;
    }

    public static String getTitleDistributorStore() {
        return TITLE_DISTRIBUTOR_STORE;
    }

    public static String getTitleHelpContact() {
        return TITLE_HELP_CONTACT;
    }

    public static String getTitleHelpFaqs() {
        return TITLE_HELP_FAQS;
    }

    public static String getTitleGiftsList() {
        return TITLE_GIFTS_LIST;
    }

    public static String getTitleLoanDetail() {
        return TITLE_LOAN_DETAIL;
    }

    public static String getTitleGiftDetail() {
        return TITLE_GIFT_DETAIL;
    }

    public static String getTitleTrainingsList() {
        return TITLE_TRAININGS_LIST;
    }

    public static String getTitleTrainingDetail() {
        return TITLE_TRAINING_DETAIL;
    }

    /**
     * Path getters resume here after the titles. The fragment getters return values meant to be
     * appended to a base path such as the one from getPathLoans.
     */
    public static String getPathPending() {
        return PATH_PENDING;
    }

    public static String getPathAvailable() {
        return PATH_AVAILABLE;
    }

    public static String getPathCompleted() {
        return PATH_COMPLETED;
    }

    /**
     * Returns /detalle with no trailing slash. That differs from the segment inside
     * PATH_LOAN_DETAIL, which has a slash after it.
     */
    public static String getPathDetail() {
        return PATH_DETAIL;
    }

    public static String getPathPremisesValidated() {
        return PATH_PREMISES_VALIDATED;
    }

    /**
     * The trailing slash is kept, so appending a value gives /actualidad/ followed directly by
     * that value.
     */
    public static String getPathNews() {
        return PATH_NEWS;
    }

    public static String getPathDistributorStore() {
        return PATH_DISTRIBUTOR_STORE;
    }

    public static String getPathHelpContact() {
        return PATH_HELP_CONTACT;
    }

    public static String getPathHelpFaqs() {
        return PATH_HELP_FAQS;
    }

    public static String getPathGifts() {
        return PATH_GIFTS;
    }

    public static String getPathGiftsCatalog() {
        return PATH_GIFTS_CATALOG;
    }

    public static String getPathMyGifts() {
        return PATH_MY_GIFTS;
    }

    public static String getPathLoans() {
        return PATH_LOANS;
    }

    public static String getPathFormalized() {
        return PATH_FORMALIZED;
    }

    /**
     * Returns the loan detail prefix with its trailing slash. A loan identifier appended directly
     * completes the path.
     */
    public static String getPathLoanDetail() {
        return PATH_LOAN_DETAIL;
    }

    public static String getPathTraining() {
        return PATH_TRAINING;
    }

    /**
     * Screen-name getters. Their values use spaces and slashes, unlike the hyphenated paths for
     * the same sections.
     */
    public static String getScreenPremisesList() {
        return SCREEN_PREMISES_LIST;
    }

    public static String getScreenNewsList() {
        return SCREEN_NEWS_LIST;
    }

    public static String getScreenDistributorStore() {
        return SCREEN_DISTRIBUTOR_STORE;
    }

    public static String getScreenHelpContact() {
        return SCREEN_HELP_CONTACT;
    }

    public static String getScreenHelpFaqs() {
        return SCREEN_HELP_FAQS;
    }

    public static String getScreenGiftsList() {
        return SCREEN_GIFTS_LIST;
    }

    public static String getScreenTrainingsList() {
        return SCREEN_TRAININGS_LIST;
    }

    public static String getScreenGiftDetail() {
        return SCREEN_GIFT_DETAIL;
    }

    /**
     * Returns prestamos, which is not the base of the values from getScreenLoansList and
     * getScreenLoanDetail; those start with mis prestamos.
     */
    public static String getScreenLoans() {
        return SCREEN_LOANS;
    }

    public static String getScreenLoansList() {
        return SCREEN_LOANS_LIST;
    }

    public static String getScreenLoanDetail() {
        return SCREEN_LOAN_DETAIL;
    }

    /**
     * Key getters for the remaining parameters. Each returns a name under which a value is
     * reported, not the value itself.
     */
    public static String getKeyShowModal() {
        return KEY_SHOW_MODAL;
    }

    public static String getKeyShowToast() {
        return KEY_SHOW_TOAST;
    }

    public static String getKeyLoanId() {
        return KEY_LOAN_ID;
    }

    public static String getKeyStatus() {
        return KEY_STATUS;
    }

    public static String getKeyIsLoggedIn() {
        return KEY_IS_LOGGED_IN;
    }

    public static String getKeyPublicationDate() {
        return KEY_PUBLICATION_DATE;
    }

    public static String getKeySection() {
        return KEY_SECTION;
    }

    public static String getKeyTotal() {
        return KEY_TOTAL;
    }

    public static String getKeySubcategory() {
        return KEY_SUBCATEGORY;
    }

    public static String getKeyCategory() {
        return KEY_CATEGORY;
    }

    public static String getKeyPkId() {
        return KEY_PK_ID;
    }

    public static String getKeyUserIdSf() {
        return KEY_USER_ID_SF;
    }

    public static String getKeyArticleType() {
        return KEY_ARTICLE_TYPE;
    }

    public static String getKeyPageFilters() {
        return KEY_PAGE_FILTERS;
    }

    /**
     * The four pdv_ getters return the keys that share that prefix: pk, id, name and distributor
     * id.
     */
    public static String getKeyPdvPk() {
        return KEY_PDV_PK;
    }

    public static String getKeyPdvId() {
        return KEY_PDV_ID;
    }

    public static String getKeyPdvName() {
        return KEY_PDV_NAME;
    }

    public static String getKeyPdvDistributorId() {
        return KEY_PDV_DISTRIBUTOR_ID;
    }

    public static String getKeyPageType() {
        return KEY_PAGE_TYPE;
    }

    public static String getKeyId() {
        return KEY_ID;
    }

    public static String getKeyTitle() {
        return KEY_TITLE;
    }

    public static String getKeyJailbroken() {
        return KEY_JAILBROKEN;
    }

    public static String getKeyAuthor() {
        return KEY_AUTHOR;
    }

    public static String getKeySummary() {
        return KEY_SUMMARY;
    }

    public static String getKeyDate() {
        return KEY_DATE;
    }

    public static String getKeySearch() {
        return KEY_SEARCH;
    }

    /**
     * Incident, solution and promotion event getters are gathered at the end of the class, along
     * with one screen getter.
     */
    public static String getEventIncidentDetail() {
        return EVENT_INCIDENT_DETAIL;
    }

    public static String getEventIncidentListOngoing() {
        return EVENT_INCIDENT_LIST_ONGOING;
    }

    /**
     * A screen-name getter placed among the incident event getters. Its value has spaces and no
     * slash.
     */
    public static String getScreenIncidentOngoing() {
        return SCREEN_INCIDENT_ONGOING;
    }

    /**
     * This getter and getEventIncidentSolvedOk return the failed and successful variants of the
     * same event. The two values differ only in their final two letters.
     */
    public static String getEventIncidentSolvedKo() {
        return EVENT_INCIDENT_SOLVED_KO;
    }

    public static String getEventIncidentSolvedOk() {
        return EVENT_INCIDENT_SOLVED_OK;
    }

    public static String getEventIncidentRequestService() {
        return EVENT_INCIDENT_REQUEST_SERVICE;
    }

    public static String getEventIncidentGenerateTicket() { return EVENT_INCIDENT_GENERATE_TICKET; }

    public static String getEventIncidentGeneratedOk() {
        return EVENT_INCIDENT_GENERATED_OK;
    }

    public static String getEventSolutionPlanSelection() {
        return EVENT_SOLUTION_PLAN_SELECTION;
    }

    public static String getEventSolutionRequestOk() {
        return EVENT_SOLUTION_REQUEST_OK;
    }

    public static String getEventSolutionDataConfirmation() {
        return EVENT_SOLUTION_DATA_CONFIRMATION;
    }

    public static String getEventPromotionRequestOk() {
        return EVENT_PROMOTION_REQUEST_OK;
    }

    public static String getEventPromotionDetail() {
        return EVENT_PROMOTION_DETAIL;
    }

    /**
     * Returns view_promotion, the second English event name, which pairs with the value from
     * getEventSelectPromotion.
     */
    public static String getEventViewPromotion() {
        return EVENT_VIEW_PROMOTION;
    }
}
