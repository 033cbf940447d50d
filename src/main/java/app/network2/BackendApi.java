package app.network2;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.model.BillRequest;
import app.model.BillingAccount;
import app.model.CifRequest;
import app.model.SendIssueRequest;
import app.model.PincodeRequest;
import app.model.KitRequest;
import app.model.InvitationRequest;
import app.model.IssueRequest;
import app.model.DeleteAccountRequest;
import app.model.SubmitDataRequest;
import app.model.PremiseRoleRequest;
import app.model.ProfilesRequest;
import app.model.PromotionRequestV2;
import app.model.PromotionRequest;
import app.model.ShortcutList;
import app.model.SolutionRequest;
import app.model7.HiringData;
import app.model.SubjectList;
import app.model.TapRequest;
import app.model.TokenPair;
import app.model.UserUpdateRequest;
import app.model.GiftRedemptionRequest;

import app.api.model.AddCifApiModel;
import app.api.model.ArticleDetailResponse;
import app.api.model.ArticleResponse;
import app.api.model.ByTrademarkPurchasesSummary;
import app.api.model.FaqsResponse;
import app.api.model.GiftsResponse;
import app.api.model.GiftRedemptionResponse;
import app.api.model.HelpIssuesTreeResponse;
import app.api.model.HomepageResponse;
import app.api.model.InvitationDetailApiModel;
import app.api.model.IssueResponse;
import app.api.model.LocalDetailApiModel;
import app.api.model.MonthlyPurchasesSummary;
import app.api.model.MyPurchasesSummarySettings;
import app.api.model.NewInvitationApiModel;
import app.api.model.PdfApiModel;
import app.api.model.PendingIssueResponse;
import app.api.model.PointResponse;
import app.api.model.ProductListResponse;
import app.api.model.ConfigResponse;
import app.api.model.ProductResponse;
import app.api.model.PromoListResponse;
import app.api.model.PromoResponse;
import app.api.model.FormationsResponse;
import app.api.model.ResponseLocalApiModel;
import app.api.model.ResponseProfileInvitationsApiModel;
import app.api.model.GiftResponse;
import app.api.model.InvitationsSectionResponse;
import app.api.model.SectionFromSlugResponse;
import app.api.model.SendedInvitationsApiModel;
import app.api.model.GiftOrderResponse;
import app.api.model.TotalPurchasesSummary;
import app.api.model.UserResponse;
import app.api.model.LoansResponse;
import app.api.model.UsersManagementResponse;
import app.api.model.LocalApiModel;
import app.api.model.ValidatePinCodeResponse;

import app.common.ApiResult;
import app.solutionresult.SolutionResult;
import app.model3.ApiCatalog;
import app.trainingrequest.TrainingRequest;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.util.List;

/**
 * A path with a leading "/" replaces the base URL's path. One without it is appended to the base
 * URL's path. Changing either form changes the final URL.
 */
public interface BackendApi {

    /**
     * Petición de las formaciones asociadas a un PDV.
     * @param idPremise Codigo identificador del pdv.
     */
    @GET("/v1/trainings")
    public Object getTrainings(@Query("idPremise") String idPremise,Continuation<? super Response<FormationsResponse>> cont);

    /**
     * Petición con el detalle de una formación.
     * @param slug Slug de la formación.
     * @param idPremise Codigo identificador del pdv.
     */
    @GET("/v1/trainings/{slug}")
    Object getTraining(@Path("slug") String slug, @Query("idPremise") String idPremise,
                       Continuation<? super FormationsResponse.FormationApiModel> cont);

    /**
     * Envio de los datos de una formación.
     */
    @POST("/v1/trainings")
    Object postTraining(@Body TrainingRequest trainingRequest, Continuation<? super ApiResult> cont);

    /**
     * Recuperar la lista de preguntas frecuentes.<br>
     */
    @GET("/v2/faqs")
    Call<List<FaqsResponse>> getFaqs(
            @Query("hasEcommerce") boolean hasEcommerce,
            @Query("nationalChain") boolean nationalChain
    );

    /**
     * Recuperar la lista de articulos marketing.<br>
     */
    @GET("v5/articles")
    Call<ArticleResponse> getArticles();

    /**
     * Recuperación del arbol de soporte.
     */
    @GET("issuesTree")
    Call<List<IssueResponse>> getIssuesTree();

    /**
     * Petición con las incidencias activas del PDV.
     */
    @GET("issues")
    Call<List<PendingIssueResponse>> getIssues(@Query("idPremise") String idPremise);

    /**
     * Envio de una incidencia.
     *
     * @param issueRequest Objeto encargado de almacenar todos los datos de la incidencia.
     */
    @POST("issues")
    Call<Void> postIssues(@Body IssueRequest issueRequest);

    /**
     * Cerrar una incidencia a través del id proporcionado.
     *
     * @param issueId Codigo identificador de la incidencia.
     */
    @DELETE("issues/{issue}")
    Call<Void> deleteIssue(@Path("issue") String issueId);

    /**
     * Recuperación del detalle de un artículo.
     */
    @GET("articles/{slug}")
    Call<ArticleDetailResponse> getArticle(@Path("slug") String slug);

    /**
     * Petición para realizar el alta de un usuario.
     *
     * @param UserApiModel Contiene los datos del usuario.
     */
    @POST("/v2/users")
    Call<Void> postUsers(@Body DeleteAccountRequest UserApiModel);

    /**
     * This GET uses the v4 path while postSolutions posts to v3. The two versions are independent
     * endpoints.
     */
    @GET("v4/solutions")
    Call<ApiCatalog> getSolutions(@Query("idPremise") String idPremise);

    /**
     * The body is serialized by the configured converter. The response is Void, so any body
     * returned is discarded.
     */
    @PUT("users")
    Call<Void> putUsers(@Body UserUpdateRequest userUpdateRequest);

    @GET("/v2/products ")
    Call<List<ProductListResponse>> getProducts();

    /**
     * Petición con el detalle de un producto.
     */
    @GET("products/{slugProduct}")
    Call<ProductResponse> getProduct(@Path("slugProduct") String slugProduct);

    /**
     * Petición con los préstamos del PDV.
     */
    @GET("/loans")
    Object getLoans(@Query("idPremise") String idPremise, Continuation<? super LoansResponse> cont);

    /**
     * Recuperación de la configuración del usuario mediante el método get.
     *
     * @param platform Plataforma.
     * @param version Versión del Build.
     */
    @GET("v2/userConfig")
    Call<ConfigResponse> getUserConfig(@Query("platform") String platform, @Query("version") String version);

    /**
     * Recuperación de la configuración general.
     *
     * @param platform Plataforma.
     * @param version Versión del Build.
     */
    @GET("v2/config")
    Call<ConfigResponse> getConfig(@Query("platform") String platform, @Query("version") String version);

    /**
     * Both dates are plain strings, sent as given. Their format must match what the server parses.
     */
    @GET("v2/points")
    Call<List<PointResponse>> getPoints(@Query("initDate") String initDate, @Query("endDate") String endDate);

    /**
     * Petición con el listado de PDV del usuario.
     */
    @GET("/v2/premises")
    Call<ResponseLocalApiModel> getPremises();

    /**
     * Metodo encargado de hacer la petición al endpoint para que nos devuelva el PDV
     * con el código de identificación que le pasemos.
     * @param idPremise Código de identificación del PDV que queremos recuperar.
     */
    @GET("/v2/premises/{localId}")
    Call<LocalDetailApiModel> getPremise(@Path("localId") String idPremise);

    /**
     * Petición asociada a recuperar las compras por referencia de un
     * punto de venta y un rango temporal.
     * @param idPremise Código identificador del punto de venta.
     * @param initDate Fecha inicial del rango temporal.
     * @param endDate Fecha final del rango temporal.
     */
    @GET("purchases/{idPremise}/reference")
    Call<ByTrademarkPurchasesSummary> getPurchaseReference(@Path("idPremise") String idPremise, @Query("initDate") String initDate,
                                                          @Query("endDate") String endDate, @Query("business") String business, @Query("format") Integer pdf);

    /**
     * Petición asociada a recuperar las compras anuales de un PDV.
     * @param idPremise Código identificador del punto de venta.
     * @param year Año del que obtener las compras.
     */
    @GET("purchases/{idPremise}/annual")
    Call<MonthlyPurchasesSummary> getAnnualPurchases(@Path("idPremise") String idPremise, @Query("year") String year,
                                                   @Query("business") String business, @Query("format") Integer pdf);



    /**
     * Petición asociada a recuperar el total de compras de un punto de venta dentro de un rango temporal.
     * @param idPremise Código identificador del punto de venta.
     * @param initDate Fecha inicial del rango temporal.
     * @param endDate Fecha final del rango temporal.
     */
    @GET("purchases/{idPremise}/total")
    Call<TotalPurchasesSummary> getPurchasesTotal(@Path("idPremise") String idPremise, @Query("initDate") String initDate,
                                                 @Query("endDate") String endDate, @Query("business") String business);

    /**
     * Petición con la configuración del resumen de compras.
     */
    @GET("purchases/settings")
    Call<MyPurchasesSummarySettings> getPurchasesSettings();

    /**
     * Petición con el feed de los usuarios del PDV.
     */
    @GET("/v3/users")
    Call<UserResponse> getUsers(@Query("version") String version);

    /**
     * Petición con el feed de las invitaciones enviadas.
     */
    @GET("/profileInvitations/sent")
    Call<ResponseProfileInvitationsApiModel> getSentInvitations(@Query("idPremise") String idPremise);

    /**
     * Petición con el feed de las invitaciones recibidas.
     */
    @GET("/profileInvitations/received")
    Call<ResponseProfileInvitationsApiModel> getReceivedInvitations(@Query("idPremise") String idPremise);

    /**
     * Envio de puntos a un PDV.
     *
     * @param idPremise Identificador del PDV
     * @param pushRegisterRequest Datos del envio de puntos.
     */
    @POST("points/to/{idPremise}")
    Call<Void> postPointsToPremise(@Path("idPremise") String idPremise, @Body SubmitDataRequest.Standard pushRegisterRequest);

    /**
     * Same endpoint as above, but the body is serialized from SubmitDataRequest.Alternative, so the JSON
     * shape follows that class.
     */
    @POST("points/to/{idPremise}")
    Call<Void> postPointsToPremise(@Path("idPremise") String idPremise, @Body SubmitDataRequest.Alternative pushRegisterRequest);

    @POST("tap")
    Call<Void> postTap(@Body TapRequest tapRequest);

    /**
     * The body is serialized from ShortcutList as a whole. An empty list still sends a request.
     */
    @POST("shortcuts")
    Call<Void> postShortcuts(@Body ShortcutList shortcutList);

    /**
     * Petición asociada a la generación de una promoción.
     * @param PromoRequest Modelo que contiene todos los campos relacionados a una promoción.
     *
     */
    @POST("/v2/promotions")
    Call<GiftOrderResponse> postPromotionsV2(@Body PromotionRequestV2 PromoRequest);

    /**
     * Petición del formulario de contacto.
     */
    @GET("contact/form")
    Call<HelpIssuesTreeResponse> getContactForm(@Query("hasEcommerce") boolean hasEcommerce, @Query("auth") boolean auth);

    /**
     * Envio del formulario de contacto junto a un fichero adjunto.
     */
    @Multipart
    @POST("/v2/contact")
    Call<ResponseBody> postContact(@Part("form") SendIssueRequest form, @Part MultipartBody.Part file);

    /**
     * Petición asociada a la generación de una promoción.
     * @param PromoRequest Modelo que contiene todos los campos relacionados a una promoción.
     *
     */
    @POST("/v2/promotions")
    Call<GiftOrderResponse> postPromotions(@Body PromotionRequest PromoRequest);

    /**
     * Petición del regalo 'none' asociado a un pedido.
     */
    @GET("/v3/gifts/none")
    Call<GiftResponse> getNoGift(@Query("idPremise") String idPremise,
                                 @Query("orderId") String orderId);

    /**
     * Petición con el feed de la promoción.
     */
    @GET("/v3/promotions/{type}/{slug}")
    Call<PromoResponse> getPromotion(@Path("type") String type,
                                   @Path("slug") String slug,
                                   @Query("idPremise") String idPremise);

    /**
     * Petición con el listado de promociones del PDV.
     */
    @GET("/v5/promotions")
    Call<PromoListResponse> getPromotions(@Query("idPremise") String idPremise);

    /**
     * Petición con el detalle de un regalo.
     *
     * @param idGiftSlug Slug del regalo.
     * @param idPremise    Identificador del PDV.
     */
    @GET("/v3/gifts/{slugGift}")
    Call<GiftResponse> getGift(@Path("slugGift") String idGiftSlug,
                               @Query("idPremise") String idPremise);

    /**
     * Petición con el listado de regalos del PDV.
     */
    @GET("/v5/gifts")
    Call<GiftsResponse> getGifts(@Query("idPremise") String idPremise);

    /**
     * Petición asociada al uso de un regalo.
     * @param usingGift Modelo con los datos del uso del regalo.
     */
    @PUT("gifts/{idGift}")
    Call<GiftRedemptionResponse> putGift(@Path("idGift") String idGift, @Body GiftRedemptionRequest usingGift);

    /**
     * Petición asociada (con método post) al envio de los datos de un kit relacionado con la promoción.
     * @param idPromotion Identificador de la promoción de la que seleccionamos el kit.
     * @param discount Modelo con los datos del kit.
     */
    @POST("/promotions/{idPromotion}/kit")
    Call<Void> postPromotionKit(@Path("idPromotion") String idPromotion, @Body KitRequest kitRequest);

    /**
     * Modificación de los datos de un PDV.
     * @param localId Identificador del PDV.
     * @param localInfo Modelo de datos actualizados del PDV.
     */
    @PUT("/premises/{localId}")
    Call<Void> putPremise(@Path("localId") String localId, @Body LocalApiModel localInfo);

    /**
     * Modificación de una tienda asociada a un PDV.
     * @param localId Identificador de la tienda.
     * @param idPremise Identificador del PDV
     * @param formationPut Modelo con los datos actualizados.
     */
    @PUT("/stores/{id}")
    Call<Void> putStore(@Path("id") String localId, @Query("idPremise") String idPremise, @Body BillingAccount formationPut);

    /**
     * Petición asociada a la modificación de los perfiles del PDV.
     * @param idPremise Código identificador del punto de venta.
     * @param premiseRoleRequest Modelo de datos con la información del perfil.
     */
    @PUT("/profiles")
    Call<Void> putProfiles(@Query("idPremise") String idPremise, @Body PremiseRoleRequest premiseRoleRequest);

    /**
     * Petición asociada al envio de invitaciones del perfil de un punto de venta.
     * @param idPremise Código identificador del punto de venta.
     * @param profilesRequest Modelo con las invitaciones a notificar.
     */
    @POST("/profiles")
    Call<SendedInvitationsApiModel> postProfiles(@Query("idPremise") String idPremise, @Body ProfilesRequest profilesRequest);

    /**
     * Petición asociada a la modificación de una promoción.
     * @param idPromotion Código identificador de la promoción.
     * @param contentTag Contenido de los tags asociados a la promoción.
     */
    @PUT("promotions/{idPromotion}")
    Call<Void> putPromotion(@Path("idPromotion") String idPromotion ,@Body PincodeRequest pincodeRequest);

    /**
     * Petición asociada al envio de los id's de temas en la pantalla de Artículos.
     * @param subjectList Modelo que contiene todos los id's que se querrán notificar mediante POST.
     */
    @POST("articlesSubjects")
    Call<Void> postArticlesSubjects(@Body SubjectList subjectList);

    /**
     * Petición con el contenido asociado a un slug.
     */
    @GET("content/{slug}")
    Call<SectionFromSlugResponse> getContent(@Path("slug") String slug);

    /**
     * Envio de una soicitud del formulario de solución.
     *
     * @param solutionRequest Objeto encargado de almacenar todos los datos del mismo.
     */
    @POST("v3/solutions")
    Call<SolutionResult> postSolutions(@Body HiringData hiringData);

    /**
     * Envio de una solución.
     */
    @POST("solutions")
    Call<Void> postSolution(@Body SolutionRequest solutionRequest);


    /**
     * Petición asociada a la eliminación del numero cif asociado al PDV.
     * @param cifRequest Contiene el valor del CIF a eliminar.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "cif")
    Call<Void> deleteCif(@Body CifRequest cifRequest);

    /**
     * Petición asociada al envio de un codigo Cif.
     * @param cifRequest Contiene los datos necesarios para la consulta del CIF.
     */
    @POST("cif")
    Call<AddCifApiModel> postCif(@Body CifRequest cifRequest);

    /**
     * Petición con la lista de invitaciones del perfil del PDV.
     * @param idCampaign Identificador de la campaña.
     * @param idPremise Identificador del PDV.
     */
    @GET("/invitationList/{idCampaign}")
    Call<InvitationsSectionResponse> getInvitationList(@Path("idCampaign") String idCampaign, @Query("idPremise") String idPremise);

    /**
     * Petición con el detalle de las invitaciones del perfil del PDV.
     * @param idCampaign Identificador de la campaña.
     * @param idPremise Identificador del PDV.
     */
    @GET("/invitation/{idCampaign}")
    Call<InvitationDetailApiModel> getInvitation(@Path("idCampaign") String idCampaign, @Query("idPremise") String idPremise);

    /**
     * Petición asociada a la modificación de una invitación.
     * @param idCampaignStatus Identificador de la campaña.
     * @param idPremise Identificador del PDV.
     */
    @PUT("/invitation/{idCampaign}")
    Call<NewInvitationApiModel> putInvitation(@Path("idCampaign") String idCampaignStatus, @Query("idPremise") String idPremise);

    /**
     * Petición asociada al envio de una invitación exclusiva del perfil.
     * @param idPremise Identificador del PDV.
     * @param invitationRequest Modelo de datos que corresponde a la notificación con los campos a rellenar.
     */
    @POST("/profileInvitations/received")
    Call<Void> postReceivedInvitations(@Query("idPremise") String idPremise, @Body InvitationRequest invitationRequest);

    /**
     * Envio de una factura.
     *
     * @param serviceRequest Objeto encargado de almacenar todos los datos de la factura.
     */
    @POST("/storeBill")
    Call<PdfApiModel> postStoreBill(@Body BillRequest serviceRequest);

    /**
     * Petición con los datos de la pantalla de inicio.
     */
    @GET("/v5/home")
    Call<HomepageResponse> getHome(@Query("idPremise") String idPremise, @Query("nationalChain") boolean nationalChain,
                               @Query("pdvId") String pdvId);

    /**
     * Metodo que hace la llamada al servicio de logout.
     */
    @POST("v2/logout")
    Call<Void> postLogout();


    /**
     * Petición asociada al login de un usuario.
     * @param credentials Credenciales del usuario.
     */
    @POST("/v2/login")
    Call<Void> postLogin(@Body TokenPair credentials);

    /**
     * Petición asociada a la validación de un código PIN.
     * @param pinCode Código PIN a validar.
     * @param idPremise Identificador del PDV.
     */
    @GET("/v4/pincodes/{pinCode}")
    Call<ValidatePinCodeResponse> getPinCode(@Path("pinCode") String pinCode, @Query("idPremise") String idPremise);

    /**
     * Petición asociada a la obtención de los perfiles del PDV.
     * @param idPremise Identificador del PDV.
     */
    @GET("/profiles")
    Call<UsersManagementResponse> getProfiles(@Query("idPremise") String idPremise);
}
