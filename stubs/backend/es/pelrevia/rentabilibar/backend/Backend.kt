// Stands in for the app's backend: the state and the work of the local backend replacement
// (see BackendServer). Everything it answers is computed from the data of backend.json and the
// changes the requests made since the server started.
package es.pelrevia.rentabilibar.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class Backend(dataText: String) {

    /** A request the server refuses with a 400 and the message given. */
    class BadRequest(message: String) : RuntimeException(message)

    private class Failure(val response: MockResponse) : RuntimeException()

    private val gson = GsonBuilder().serializeNulls().create()
    /** The server's state, as loaded from backend.json; a test may change it to set up its case. */
    val data: JsonObject = JsonParser.parseString(dataText).asJsonObject

    /** Access tokens the sign-in service issued, with the e-mail of their user. */
    private val signInTokens = HashMap<String, String>()

    /** Refresh tokens the sign-in service issued, with the e-mail of their user (the biometric login sends one). */
    private val refreshTokens = HashMap<String, String>()

    /** Session tokens /v2/login handed out, with the e-mail of their user. */
    private val sessions = HashMap<String, String>()

    /** Paths the analytics collectors received, "host/path". */
    val analyticsHits: MutableList<String> = mutableListOf()

    private var sequence = 1000

    // ---------------------------------------------------------------- data access

    private fun list(key: String): JsonArray =
        data.getAsJsonArray(key) ?: JsonArray().also { data.add(key, it) }

    private fun section(key: String): JsonObject =
        data.getAsJsonObject(key) ?: JsonObject().also { data.add(key, it) }

    private fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }

    private fun JsonObject.str(key: String): String? =
        get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun JsonObject.int(key: String): Int =
        get(key)?.takeUnless { it.isJsonNull }?.let { runCatching { it.asInt }.getOrNull() } ?: 0

    private fun JsonObject.bool(key: String): Boolean =
        get(key)?.takeUnless { it.isJsonNull }?.let { runCatching { it.asBoolean }.getOrNull() } ?: false

    private fun JsonObject.strings(key: String): MutableList<String> =
        getAsJsonArray(key)?.map { it.asString }?.toMutableList() ?: mutableListOf()

    private fun JsonObject.addTo(key: String, value: String) {
        val a = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }
        if (a.none { it.asString == value }) a.add(value)
    }

    /** A copy without the server's own bookkeeping fields (those starting with "_"). */
    private fun JsonObject.public(): JsonObject = JsonObject().also { o ->
        entrySet().filter { !it.key.startsWith("_") }.forEach { o.add(it.key, it.value.deepCopy()) }
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o ->
        pairs.forEach { (k, v) -> o.add(k, toJson(v)) }
    }

    private fun toJson(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(toJson(it)) } }
        else -> JsonPrimitive(v.toString())
    }

    private fun nextId(prefix: String) = "$prefix-${++sequence}"

    private fun today(): String = LocalDate.now().toString()

    // ---------------------------------------------------------------- responses

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(body))

    private fun ok(): MockResponse = MockResponse().setResponseCode(200)

    /** The app's error form: an array whose first entry carries the code (see error.ServerError). */
    fun error(httpCode: Int, code: Int, message: String): MockResponse = json(
        JsonArray().apply {
            add(obj("code" to code, "kind" to 1, "type" to "error", "title" to "Lo sentimos",
                "message" to message, "modal" to true, "goBack" to false, "cta" to "Aceptar", "deeplink" to null))
        }, httpCode
    )

    private fun fail(httpCode: Int, code: Int, message: String): Nothing =
        throw Failure(error(httpCode, code, message))

    private fun notFound(what: String): Nothing = fail(404, 404, "No encontramos $what")

    private fun body(request: RecordedRequest): JsonObject {
        val text = request.body.readUtf8()
        if (text.isBlank()) return JsonObject()
        return runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            ?: throw BadRequest("El cuerpo de la petición no es JSON")
    }

    private fun form(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split("&").filter { it.isNotEmpty() }.associate { pair ->
            val kv = pair.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }

    // ---------------------------------------------------------------- users and sessions

    private fun userByEmail(email: String?): JsonObject? =
        list("users").objects().firstOrNull { it.str("email").equals(email, ignoreCase = true) }

    /** The user whose credentials these are, or null (an unknown user, a wrong password, a closed account). */
    fun checkCredentials(email: String?, password: String?): JsonObject? =
        userByEmail(email)?.takeIf { it.str("password") == password && !it.bool("_deregistered") }

    /** What the sign-in service gives a user who signed in: an access token and a refresh token. */
    @Synchronized
    fun issueSignInTokens(email: String, password: String): Pair<String, String>? {
        val user = checkCredentials(email, password) ?: return null
        val access = "sso-" + UUID.randomUUID()
        signInTokens[access] = user.str("email")!!
        val refresh = "rt-" + UUID.randomUUID()
        refreshTokens[refresh] = user.str("email")!!
        return access to refresh
    }

    /** How many sessions of this user are open. */
    @Synchronized
    fun openSessions(email: String): Int = sessions.values.count { it.equals(email, ignoreCase = true) }

    /** Ends every open session of this user, as the server does when they time out. */
    @Synchronized
    fun expireSessions(email: String) {
        sessions.values.removeAll { it.equals(email, ignoreCase = true) }
    }

    private fun bearer(request: RecordedRequest): String? =
        request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    /** The signed-in user of this request, or a 400 with the session error code 701. */
    private fun user(request: RecordedRequest): JsonObject {
        val email = bearer(request)?.let { sessions[it] }
        return email?.let { userByEmail(it) }?.takeUnless { it.bool("_deregistered") }
            ?: fail(400, 701, "Tu sesión ha caducado. Vuelve a iniciar sesión.")
    }

    private fun premiseIds(user: JsonObject): List<String> = user.strings("premises")

    /** A premise of this user, or a 404. */
    private fun premise(user: JsonObject, id: String?): JsonObject {
        if (id == null || id !in premiseIds(user)) notFound("el local $id")
        return list("premises").objects().firstOrNull { it.str("id") == id } ?: notFound("el local $id")
    }

    /** The premise named by the idPremise query parameter, or the user's first one when absent. */
    private fun premiseParam(user: JsonObject, request: RecordedRequest, name: String = "idPremise"): JsonObject {
        val id = request.requestUrl?.queryParameter(name)?.takeIf { it.isNotBlank() } ?: premiseIds(user).firstOrNull()
        return premise(user, id)
    }

    // ---------------------------------------------------------------- points

    private fun movements(premiseId: String) = list("points").objects().filter { it.str("premise") == premiseId }

    private fun obtained(premiseId: String) = movements(premiseId).map { it.int("points") }.filter { it > 0 }.sum()
    private fun redeemed(premiseId: String) = -movements(premiseId).map { it.int("points") }.filter { it < 0 }.sum()
    fun balance(premiseId: String) = movements(premiseId).sumOf { it.int("points") }

    private fun addMovement(premiseId: String, points: Int, subject: String, status: Int = 1) {
        list("points").add(obj("id" to nextId("MOV"), "premise" to premiseId, "subject" to subject,
            "date" to today(), "points" to points, "status" to status))
    }

    /** A premise as the list and the points screens read it: the stored fields plus its current points. */
    private fun premiseView(p: JsonObject): JsonObject = p.public().also {
        it.remove("detail")
        val id = p.str("id")!!
        it.addProperty("totalPoints", balance(id))
        it.addProperty("obtainedPoints", obtained(id))
        it.addProperty("redeemedPoints", redeemed(id))
    }

    /** Reads yyyy-MM-dd (also unpadded, as the app's today() writes it), dd/MM/yyyy, dd-MM-yyyy or yyyy-MM; null for anything else. */
    private fun parseDate(s: String?): LocalDate? {
        val date = s?.trim()?.substringBefore('T')?.substringBefore(' ')
        if (date.isNullOrEmpty()) return null
        for (pattern in listOf("yyyy-M-d", "d/M/yyyy", "d-M-yyyy")) {
            runCatching { return LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern)) }
        }
        return runCatching { LocalDate.parse("$date-1", DateTimeFormatter.ofPattern("yyyy-M-d")) }.getOrNull()
    }

    // ---------------------------------------------------------------- the main API

    @Synchronized
    fun api(request: RecordedRequest, path: List<String>): MockResponse = try {
        route(request, request.method ?: "GET", path)
    } catch (f: Failure) {
        f.response
    }

    private fun route(request: RecordedRequest, method: String, path: List<String>): MockResponse {
        val q = { name: String -> request.requestUrl?.queryParameter(name) }
        val p = path.joinToString("/")
        return when {
            // start and session
            method == "GET" && p == "v2/config" -> json(section("config"))
            method == "GET" && p == "v2/userConfig" -> { user(request); json(section("userConfig")) }
            method == "POST" && p == "v2/login" -> login(request)
            // Logging out ends the session sent, if any: a session already ended (a closed account) logs out too.
            method == "POST" && p == "v2/logout" -> { bearer(request)?.let { sessions.remove(it) }; ok() }
            method == "GET" && p == "v3/users" -> getUser(user(request))
            method == "PUT" && p == "users" -> putUser(user(request), body(request))
            method == "POST" && p == "v2/users" -> deregister(request)
            method == "POST" && p == "shortcuts" -> postShortcuts(user(request), body(request))
            method == "GET" && p == "v2/premises" -> getPremises(user(request))
            method == "GET" && path.size == 3 && p.startsWith("v2/premises/") -> getPremiseDetail(user(request), path[2])
            method == "PUT" && path.size == 2 && path[0] == "premises" -> putPremise(user(request), path[1], body(request))
            method == "PUT" && path.size == 2 && path[0] == "stores" -> putStore(user(request), path[1], q("idPremise"), body(request))
            method == "POST" && p == "storeBill" -> postStoreBill(user(request), body(request))
            method == "GET" && path.size == 2 && path[0] == "tienda" -> shopPage(path[1])
            method == "POST" && p == "cif" -> postCif(user(request), body(request))
            method == "DELETE" && p == "cif" -> deleteCif(user(request), body(request))
            method == "GET" && p == "v5/home" -> getHome(user(request), request)
            // points
            method == "GET" && p == "v2/points" -> getPoints(user(request), q("initDate"), q("endDate"))
            method == "POST" && path.size == 3 && path[0] == "points" && path[1] == "to" -> transfer(user(request), path[2], body(request))
            method == "POST" && p == "tap" -> postTap(user(request), body(request))
            // promotions
            method == "GET" && p == "v5/promotions" -> getPromotions(premiseParam(user(request), request))
            method == "GET" && path.size == 4 && path[0] == "v3" && path[1] == "promotions" ->
                getPromotion(premiseParam(user(request), request), path[3])
            method == "POST" && p == "v2/promotions" -> joinPromotion(user(request), body(request))
            method == "POST" && path.size == 3 && path[0] == "promotions" && path[2] == "kit" -> requestKit(user(request), path[1], body(request))
            method == "PUT" && path.size == 2 && path[0] == "promotions" -> submitPincode(user(request), path[1], body(request))
            method == "GET" && path.size == 3 && p.startsWith("v4/pincodes/") -> validatePincode(premiseParam(user(request), request), path[2])
            // gifts
            method == "GET" && p == "v5/gifts" -> getGifts(premiseParam(user(request), request))
            method == "GET" && p == "v3/gifts/none" -> getOrder(premiseParam(user(request), request), q("orderId"))
            method == "GET" && path.size == 3 && p.startsWith("v3/gifts/") -> getGift(premiseParam(user(request), request), path[2])
            method == "PUT" && path.size == 2 && path[0] == "gifts" -> redeemGift(user(request), path[1], body(request))
            // articles and content
            method == "GET" && p == "v5/articles" -> getArticles(user(request))
            method == "GET" && path.size == 2 && path[0] == "articles" -> { user(request); json(article(path[1])) }
            method == "GET" && path.size == 2 && path[0] == "media" -> media(path[1])
            method == "POST" && p == "articlesSubjects" -> postSubjects(user(request), body(request))
            method == "GET" && path.size == 2 && path[0] == "content" -> content(path[1])
            // help and issues
            method == "GET" && p == "issuesTree" -> { user(request); json(list("issuesTree")) }
            method == "GET" && p == "issues" -> getIssues(premiseParam(user(request), request))
            method == "POST" && p == "issues" -> postIssue(user(request), body(request))
            method == "DELETE" && path.size == 2 && path[0] == "issues" -> closeIssue(user(request), path[1])
            method == "GET" && p == "v2/faqs" -> getFaqs(q("hasEcommerce") == "true")
            method == "GET" && p == "contact/form" -> json(section("contactForm"))
            method == "POST" && p == "v2/contact" -> postContact(request)
            // solutions
            method == "GET" && p == "v4/solutions" -> getSolutions(premiseParam(user(request), request))
            method == "POST" && p == "v3/solutions" -> hireSolution(user(request), body(request))
            method == "POST" && p == "solutions" -> postSolutionRequest(user(request), body(request))
            // products
            method == "GET" && p == "v2/products" -> { user(request); json(list("products")) }
            method == "GET" && path.size == 2 && path[0] == "products" -> { user(request); json(product(path[1])) }
            // purchases
            method == "GET" && p == "purchases/settings" -> { user(request); json(section("purchases").getAsJsonObject("settings")) }
            method == "GET" && path.size == 3 && path[0] == "purchases" -> purchases(user(request), path[1], path[2], q("format")?.toIntOrNull())
            // profiles and invitations
            method == "GET" && p == "profiles" -> getProfiles(premiseParam(user(request), request))
            method == "POST" && p == "profiles" -> inviteProfiles(user(request), premiseParam(user(request), request), body(request))
            method == "PUT" && p == "profiles" -> putProfile(premiseParam(user(request), request), body(request))
            method == "GET" && p == "profileInvitations/sent" -> profileInvitations(user(request), premiseParam(user(request), request), sent = true)
            method == "GET" && p == "profileInvitations/received" -> profileInvitations(user(request), premiseParam(user(request), request), sent = false)
            method == "POST" && p == "profileInvitations/received" -> answerInvitation(user(request), body(request))
            method == "GET" && path.size == 2 && path[0] == "invitationList" -> invitationList(premiseParam(user(request), request), path[1])
            method == "GET" && path.size == 2 && path[0] == "invitation" -> invitationDetail(premiseParam(user(request), request), path[1])
            method == "PUT" && path.size == 2 && path[0] == "invitation" -> newInvitationCode(premiseParam(user(request), request), path[1])
            // trainings and loans
            method == "GET" && p == "v1/trainings" -> getTrainings(premiseParam(user(request), request))
            method == "GET" && path.size == 3 && p.startsWith("v1/trainings/") -> json(training(premiseParam(user(request), request), path[2]))
            method == "POST" && p == "v1/trainings" -> postTraining(user(request), body(request))
            method == "GET" && p == "loans" -> getLoans(premiseParam(user(request), request))
            method == "GET" && path.size == 2 && path[0] == "prestamos" -> loanPage(path[1])
            else -> error(404, 404, "No existe $method /$p")
        }
    }

    // ---- login, users

    /** The app sends the tokens of the sign-in service; a token it issued (access, or else refresh) opens a session. */
    private fun login(request: RecordedRequest): MockResponse {
        val body = body(request)
        val email = (body.str("accessToken")?.let { signInTokens[it] } ?: body.str("refreshToken")?.let { refreshTokens[it] })
            ?: return error(401, 401, "No hemos podido iniciar tu sesión. Vuelve a identificarte.")
        val user = userByEmail(email)?.takeUnless { it.bool("_deregistered") }
            ?: return error(401, 401, "La cuenta no existe.")
        val session = "ses-" + UUID.randomUUID()
        sessions[session] = user.str("email")!!
        return ok().setHeader("Authorization", "Bearer $session")
    }

    private fun getUser(user: JsonObject): MockResponse {
        val shortCuts = user.getAsJsonArray("shortCuts") ?: JsonArray()
        return json(obj("userData" to user.getAsJsonObject("userData"), "shortCuts" to shortCuts,
            "articlesSettings" to section("articles").getAsJsonObject("_settings"), "articlesSubjects" to articleSubjects(user)))
    }

    private fun putUser(user: JsonObject, body: JsonObject): MockResponse {
        val newPassword = body.str("newPassword")
        if (!newPassword.isNullOrEmpty()) {
            if (body.str("password") != user.str("password")) return error(400, 403, "La contraseña actual no es correcta.")
            user.addProperty("password", newPassword)
        }
        val userData = user.getAsJsonObject("userData")
        for ((key, value) in body.entrySet()) {
            if (key in setOf("password", "newPassword", "reason") || value.isJsonNull) continue
            userData.add(key, value)
        }
        body.str("reason")?.let { userData.addProperty("noCommunicationsReason", it) }
        return ok()
    }

    /** POST /v2/users with a reason: the signed-in user closes the account; its sessions end. */
    private fun deregister(request: RecordedRequest): MockResponse {
        val user = user(request)
        val reason = body(request).str("reason")
        user.addProperty("_deregistered", true)
        user.getAsJsonObject("userData").add("deregistrationReason", toJson(listOfNotNull(reason)))
        sessions.values.removeAll { it == user.str("email") }
        return ok()
    }

    private fun postShortcuts(user: JsonObject, body: JsonObject): MockResponse {
        val chosen = body.getAsJsonArray("shortcuts")?.objects() ?: throw BadRequest("Faltan los accesos directos")
        val shortCuts = user.getAsJsonArray("shortCuts") ?: JsonArray().also { user.add("shortCuts", it) }
        for (s in shortCuts.objects()) {
            val pick = chosen.firstOrNull { it.int("id") == s.int("id") }
            s.add("userOrder", if (pick != null) JsonPrimitive(pick.int("order")) else JsonNull.INSTANCE)
        }
        return ok()
    }

    // ---- premises

    private fun getPremises(user: JsonObject): MockResponse {
        val premises = premiseIds(user).mapNotNull { id -> list("premises").objects().firstOrNull { it.str("id") == id } }
        return json(obj("premises" to premises.map { premiseView(it) }, "nifs" to user.strings("nifs")))
    }

    private fun getPremiseDetail(user: JsonObject, id: String): MockResponse {
        val p = premise(user, id)
        val detail = (p.getAsJsonObject("detail") ?: JsonObject()).deepCopy()
        detail.addProperty("id", id)
        if (!detail.has("sfId")) detail.addProperty("sfId", p.str("sfid") ?: id)
        detail.addProperty("totalPoints", balance(id))
        detail.addProperty("userRole", p.int("userRole"))
        // The premise's invitation code for its campaign, once made (PUT invitation).
        detail.getAsJsonObject("invitationCampaign")?.let { c ->
            p.getAsJsonObject("_invitationCodes")?.str(c.str("campaignId") ?: "")?.let { c.addProperty("invitationCode", it) }
        }
        return json(detail)
    }

    private val premiseEditable = setOf("name", "businessName", "phone", "website", "cuisine", "schedule", "delivery",
        "takeAway", "averageTicket", "livePerformances", "wifi", "terrace", "sportsBroadcast", "year", "meters", "address")

    private fun putPremise(user: JsonObject, id: String, body: JsonObject): MockResponse {
        val p = premise(user, id)
        for ((key, value) in body.entrySet()) if (key in premiseEditable && !value.isJsonNull) p.add(key, value)
        return ok()
    }

    private fun putStore(user: JsonObject, storeId: String, premiseId: String?, body: JsonObject): MockResponse {
        val p = premise(user, premiseId)
        val store = p.getAsJsonObject("detail")?.getAsJsonArray("stores")?.objects()?.firstOrNull { it.str("id") == storeId }
            ?: notFound("la tienda $storeId")
        for (key in listOf("clientCode", "billingTaxCif", "idDistributor")) body.get(key)?.takeUnless { it.isJsonNull }?.let { store.add(key, it) }
        store.addProperty("active", true)
        return ok()
    }

    private fun postStoreBill(user: JsonObject, body: JsonObject): MockResponse {
        val clientCode = body.str("clientCode") ?: throw BadRequest("Falta el código de cliente")
        val idBill = body.str("idBill") ?: throw BadRequest("Falta la factura")
        val known = premiseIds(user).any { id ->
            list("premises").objects().first { it.str("id") == id }.getAsJsonObject("detail")
                ?.getAsJsonArray("stores")?.objects()?.any { it.str("clientCode") == clientCode } == true
        }
        if (!known) notFound("el cliente $clientCode")
        val invoice = premiseIds(user).flatMap { id -> stores(list("premises").objects().first { it.str("id") == id }) }
            .filter { it.str("clientCode") == clientCode }.flatMap { it.getAsJsonArray("invoices")?.objects().orEmpty() }
            .firstOrNull { it.str("code") == idBill } ?: notFound("la factura $idBill")
        val pdf = java.util.Base64.getEncoder().encodeToString(("%PDF-1.4\n% Factura $idBill de ${body.str("storeName") ?: ""} " +
            "para el cliente $clientCode, ${invoice.str("date")}: ${invoice.str("total")}\n%%EOF\n").toByteArray())
        return json(obj("name" to "factura-$idBill.pdf", "pdf" to pdf))
    }

    private fun stores(premise: JsonObject): List<JsonObject> =
        premise.getAsJsonObject("detail")?.get("stores")?.takeIf { it.isJsonArray }?.asJsonArray?.objects().orEmpty()

    /** A supplier's web shop (its store's url): the store's name and its invoices, each a downloadPdf link. */
    private fun shopPage(slug: String): MockResponse {
        val store = list("premises").objects().flatMap { stores(it) }.firstOrNull { it.str("url")?.endsWith("/tienda/$slug") == true }
            ?: notFound("la tienda $slug")
        return html(buildString {
            append("<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>").append(esc(store.str("name") ?: ""))
            append("</title></head><body><h1>").append(esc(store.str("name") ?: "")).append("</h1><ul>")
            for (invoice in store.getAsJsonArray("invoices")?.objects().orEmpty()) {
                append("<li><a href=\"").append(slug).append("/downloadPdf?invoiceCode=").append(esc(invoice.str("code") ?: ""))
                append("\">Factura ").append(esc(invoice.str("code") ?: "")).append("</a></li>")
            }
            append("</ul></body></html>")
        })
    }

    private fun postCif(user: JsonObject, body: JsonObject): MockResponse {
        val cif = body.str("cif")?.trim()?.uppercase() ?: throw BadRequest("Falta el CIF")
        if (!Regex("[A-Z][0-9]{7}[A-Z0-9]").matches(cif)) return error(400, 400, "El CIF $cif no es válido.")
        val isNew = cif !in user.strings("nifs")
        user.addTo("nifs", cif)
        return json(obj("message" to if (isNew) "Hemos añadido el CIF $cif." else "El CIF $cif ya estaba asociado.", "new" to isNew))
    }

    private fun deleteCif(user: JsonObject, body: JsonObject): MockResponse {
        val cif = body.str("cif")?.trim()?.uppercase() ?: throw BadRequest("Falta el CIF")
        // Removing a tax id unlinks it and the user's locals registered under it.
        val premises = user.getAsJsonArray("premises") ?: JsonArray()
        val locals = premises.filter { id -> list("premises").objects().any { it.str("id") == id.asString && it.str("cif") == cif } }
        val unlinked = user.getAsJsonArray("nifs")?.remove(JsonPrimitive(cif)) == true
        if (!unlinked && locals.isEmpty()) notFound("el CIF $cif")
        locals.forEach { premises.remove(it) }
        return ok()
    }

    private fun getHome(user: JsonObject, request: RecordedRequest): MockResponse {
        // A lead (a user with no premise yet) gets the home without purchases.
        val premise = if (premiseIds(user).isEmpty()) JsonObject() else premiseParam(user, request)
        val home = section("home")
        val promos = list("promotions").objects().filter { it.bool("visibleHomeApp") && visibleTo(it, premise) }.map {
            obj("deeplink" to "pelrevia.rentabilibar://promotions/${it.str("type")}/${it.str("slug")}",
                "photo" to (it.str("photo") ?: ""), "title" to (it.str("title") ?: ""), "subtitle" to (it.str("subtitle") ?: ""))
        }
        val articles = allArticles().filter { it.bool("visibleHomeApp") }.map {
            obj("deeplink" to "pelrevia.rentabilibar://articles/${it.str("slug")}",
                "photo" to (it.str("photo") ?: ""), "title" to (it.str("title") ?: ""), "subtitle" to (it.str("subtitle") ?: ""))
        }
        val purchases = premise.str("id")?.let { section("purchases").getAsJsonObject("home")?.getAsJsonObject(it) }
        val lead = user.getAsJsonObject("userData").bool("lead")
        return json(obj("purchases" to purchases, "promotions" to promos, "articles" to articles,
            "newUsers" to if (lead) home.getAsJsonArray("newUsers") else JsonArray()))
    }

    // ---- points

    private fun getPoints(user: JsonObject, initDate: String?, endDate: String?): MockResponse {
        val from = parseDate(initDate)
        val to = parseDate(endDate)
        val result = premiseIds(user).map { id ->
            val p = list("premises").objects().first { it.str("id") == id }
            val inRange = movements(id).filter { m ->
                val d = parseDate(m.str("date"))
                d == null || ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to)))
            }.sortedByDescending { it.str("date") }
            obj("id" to id, "sfId" to p.str("sfid"), "name" to p.str("name"),
                "infoText" to section("pointsInfo").str("text"),
                "range" to obj("init" to (initDate ?: ""), "end" to (endDate ?: "")),
                "totalPoints" to balance(id), "obtainedPoints" to obtained(id), "redeemedPoints" to redeemed(id),
                "pointsExpirationDetails" to p.get("pointsExpirationDetails"),
                "pointsList" to inRange.map { it.public().also { m -> m.remove("premise") } })
        }
        return json(toJson(result))
    }

    /** Moves points to [destination] from one premise (a number of points) or from several (all they have). */
    private fun transfer(user: JsonObject, destination: String, body: JsonObject): MockResponse {
        val dest = premise(user, destination)
        if (body.has("sourcePremisesIds")) {
            val sources = body.strings("sourcePremisesIds").map { premise(user, it) }
            for (source in sources) {
                val id = source.str("id")!!
                if (id == destination) throw BadRequest("El local de origen y el de destino son el mismo")
                if (!source.bool("allowPtsTransference")) return error(400, 400, "${source.str("name")} no puede traspasar puntos.")
                val points = balance(id)
                if (points <= 0) continue
                addMovement(id, -points, "Traspaso de puntos a ${dest.str("name")}")
                addMovement(destination, points, "Traspaso de puntos desde ${source.str("name")}")
            }
            return ok()
        }
        val source = premise(user, body.str("sourcePremiseId"))
        val id = source.str("id")!!
        val points = body.int("points")
        if (id == destination) throw BadRequest("El local de origen y el de destino son el mismo")
        if (!source.bool("allowPtsTransference")) return error(400, 400, "${source.str("name")} no puede traspasar puntos.")
        if (points <= 0) throw BadRequest("Indica cuántos puntos quieres traspasar")
        if (points > balance(id)) return error(400, 400, "${source.str("name")} solo tiene ${balance(id)} puntos.")
        addMovement(id, -points, "Traspaso de puntos a ${dest.str("name")}")
        addMovement(destination, points, "Traspaso de puntos desde ${source.str("name")}")
        return ok()
    }

    /** A tap code read at a premise: a known unused code gives its points, once. */
    private fun postTap(user: JsonObject, body: JsonObject): MockResponse {
        val premise = premise(user, body.str("localId"))
        val code = body.str("tapCode") ?: throw BadRequest("Falta el código")
        val tap = list("tapCodes").objects().firstOrNull { it.str("code") == code } ?: notFound("el código $code")
        if (tap.str("_usedBy") != null) return error(400, 400, "El código $code ya se ha utilizado.")
        tap.addProperty("_usedBy", premise.str("id"))
        addMovement(premise.str("id")!!, tap.int("points"), tap.str("subject") ?: "Código $code")
        return ok()
    }

    // ---- promotions

    private fun visibleTo(promo: JsonObject, premise: JsonObject): Boolean {
        val only = promo.strings("_premises")
        return only.isEmpty() || premise.str("id") in only
    }

    private fun joined(promo: JsonObject, premiseId: String) = premiseId in promo.strings("_joined")

    private fun finished(promo: JsonObject) = parseDate(promo.str("endDate"))?.isBefore(LocalDate.now()) == true

    /** A promotion as one premise sees it: joined or not, its kit requested or not. */
    private fun promoView(promo: JsonObject, premiseId: String): JsonObject = promo.public().also { v ->
        val joined = joined(promo, premiseId)
        if (joined) promo.get("_joinedStatus")?.let { v.add("status", it) }
        v.addProperty("participations", promo.int("participations") + if (joined) 1 else 0)
        if (promo.has("availableParticipations")) v.addProperty("availableParticipations", maxOf(0, promo.int("availableParticipations") - if (joined) 1 else 0))
        if (promo.has("kit")) v.addProperty("requestedKit", premiseId in promo.strings("_kits"))
        promo.get("_earned")?.takeIf { joined }?.let { v.add("totalPointsEarned", it) }
        promo.get("_pointsEarned")?.takeIf { joined }?.let { v.add("pointsEarned", it) }
        if (!joined) v.addProperty("totalPointsEarned", 0)
    }

    private fun getPromotions(premise: JsonObject): MockResponse {
        val id = premise.str("id")!!
        val promos = list("promotions").objects().filter { visibleTo(it, premise) }
        val finished = promos.filter { finished(it) }
        val active = promos.filter { !finished(it) && joined(it, id) }
        val new = promos.filter { !finished(it) && !joined(it, id) }
        val summary = section("promotionsSummary").deepCopy().also {
            it.addProperty("available", new.size)
            it.addProperty("registered", promos.count { p -> joined(p, id) })
            it.addProperty("finished", finished.size)
            it.addProperty("accomplished", finished.count { p -> joined(p, id) })
            it.addProperty("pointsEarned", promos.filter { p -> joined(p, id) }.sumOf { p -> p.int("_earned") })
            // The months offered run from the first to the last month in which this premise earned points.
            val months = promos.filter { p -> joined(p, id) }.flatMap { p -> p.getAsJsonArray("_pointsEarned")?.objects().orEmpty() }
                .map { e -> "%04d-%02d".format(e.int("year"), e.int("month")) }.sorted()
            if (months.isNotEmpty()) { it.addProperty("initMonth", months.first()); it.addProperty("endMonth", months.last()) }
        }
        return json(obj("new" to new.map { promoView(it, id) }, "active" to active.map { promoView(it, id) },
            "finished" to finished.map { promoView(it, id) }, "summary" to summary))
    }

    private fun promotion(key: String?): JsonObject =
        list("promotions").objects().firstOrNull { it.str("slug") == key || it.str("id") == key } ?: notFound("la promoción $key")

    private fun getPromotion(premise: JsonObject, slug: String): MockResponse {
        val promo = promotion(slug)
        if (!visibleTo(promo, premise)) notFound("la promoción $slug")
        return json(promoView(promo, premise.str("id")!!))
    }

    /** Joining a promotion: its legal bases must be accepted; a premise joins once. */
    private fun joinPromotion(user: JsonObject, body: JsonObject): MockResponse {
        val premise = premise(user, body.str("premiseId"))
        val promo = promotion(body.str("documentId"))
        val id = premise.str("id")!!
        if (!visibleTo(promo, premise) || finished(promo)) return error(400, 400, "La promoción ya no está disponible.")
        val bases = body.getAsJsonObject("legalBases")
        if (promo.getAsJsonArray("legalBases")?.size() ?: 0 > 0 && bases?.bool("legalBasesAccepted") != true)
            return error(400, 400, "Debes aceptar las bases legales para participar.")
        if (joined(promo, id)) return error(400, 400, "Ya participas en ${promo.str("title")}.")
        // The join's extra is a code of this promotion (typed on the pincode screen) or a roulette's winning section.
        val extra = body.str("winningSectionId")
        val pin = list("pincodes").objects().firstOrNull { it.str("code").equals(extra, true) && it.str("promotion") == promo.str("id") }
        if (pin != null) {
            if (pin.str("_usedBy") != null) return error(400, 400, "El código $extra ya se ha utilizado.")
            pin.addProperty("_usedBy", id)
            addMovement(id, pin.int("points"), "Código ${extra!!.uppercase()} en ${promo.str("title")}")
        } else extra?.let { promo.addProperty("_winningSection", it) }
        promo.addTo("_joined", id)
        // A promotion with gifts gives the first one left, one unit less.
        val gift = promo.getAsJsonArray("gifts")?.objects()?.firstOrNull { it.int("quantity") > 0 }
        gift?.addProperty("quantity", gift.int("quantity") - 1)
        return json(obj("success" to true, "message" to "¡Ya participas en ${promo.str("title")}!",
            "editAddress" to (gift != null), "idOrder" to "", "select" to null, "idGift" to (gift?.str("id") ?: "")))
    }

    private fun requestKit(user: JsonObject, promoId: String, body: JsonObject): MockResponse {
        val premise = premise(user, body.str("premiseId"))
        val promo = promotion(promoId)
        val kit = promo.getAsJsonArray("kitInfo")?.objects()?.firstOrNull { it.str("id") == body.str("kitId") }
            ?: notFound("el kit ${body.str("kitId")}")
        if (!kit.bool("available")) return error(400, 400, "El kit ${kit.str("name")} está agotado.")
        if (premise.str("id") in promo.strings("_kits")) return error(400, 400, "Ya has pedido el kit de esta promoción.")
        promo.addTo("_kits", premise.str("id")!!)
        return ok()
    }

    /** A pincode entered for a promotion: a known code of that promotion joins it and gives its points. */
    private fun submitPincode(user: JsonObject, promoId: String, body: JsonObject): MockResponse {
        val premise = premise(user, body.str("premiseId"))
        val promo = promotion(promoId)
        val code = body.str("pincode").orEmpty()
        val pin = list("pincodes").objects().firstOrNull { it.str("code").equals(code, true) && it.str("promotion") == promo.str("id") }
            ?: return error(400, 400, "El código $code no es válido para esta promoción.")
        if (pin.str("_usedBy") != null) return error(400, 400, "El código $code ya se ha utilizado.")
        pin.addProperty("_usedBy", premise.str("id"))
        promo.addTo("_joined", premise.str("id")!!)
        addMovement(premise.str("id")!!, pin.int("points"), "Código ${code.uppercase()} en ${promo.str("title")}")
        return ok()
    }

    private fun validatePincode(premise: JsonObject, code: String): MockResponse {
        val pin = list("pincodes").objects().firstOrNull { it.str("code").equals(code, true) }
            ?: return error(400, 400, "El código $code no existe.")
        if (pin.str("_usedBy") != null) return error(400, 400, "El código $code ya se ha utilizado.")
        // A code of no promotion gives its points at once; a promotion's code gives them when the promotion is
        // joined with it.
        if (pin.str("promotion") == null) {
            pin.addProperty("_usedBy", premise.str("id"))
            addMovement(premise.str("id")!!, pin.int("points"), "Código ${code.uppercase()}")
            return json(obj("promotion" to null, "points" to pin.int("points"), "url" to pin.str("url")))
        }
        val promo = promotion(pin.str("promotion"))
        if (!visibleTo(promo, premise)) return error(400, 400, "El código $code no es válido para este local.")
        return json(obj("promotion" to promoView(promo, premise.str("id")!!), "points" to 0, "url" to pin.str("url")))
    }

    // ---- gifts

    private fun gift(key: String?): JsonObject =
        list("gifts").objects().firstOrNull { it.str("slug") == key || it.str("id") == key } ?: notFound("el regalo $key")

    private fun giftView(gift: JsonObject): JsonObject = gift.public().also {
        it.addProperty("redeemed", false)
        it.addProperty("orderNum", "")
        it.addProperty("status", gift.int("status"))
    }

    private fun orderView(order: JsonObject): JsonObject = gift(order.str("gift")).public().also {
        it.addProperty("redeemed", true)
        it.addProperty("orderId", order.str("id"))
        it.addProperty("orderNum", order.str("num"))
        it.addProperty("orderDate", order.str("date"))
        it.addProperty("status", order.int("status"))
        it.addProperty("statusDate", order.str("date"))
        it.addProperty("comment", order.str("observations"))
        it.addProperty("points", order.int("points"))
    }

    private fun categories(gifts: List<JsonObject>): List<JsonObject> =
        gifts.groupBy { it.str("categorySlug") }.map { (slug, g) ->
            obj("category" to g.first().str("category"), "categorySlug" to slug, "gifts" to g)
        }

    private fun orders(premiseId: String) = list("orders").objects().filter { it.str("premise") == premiseId }

    private fun getGifts(premise: JsonObject): MockResponse {
        val id = premise.str("id")!!
        val available = list("gifts").objects().filter { it.bool("visible") }.sortedBy { it.int("priority") }.map { giftView(it) }
        val redeemed = orders(id).sortedByDescending { it.str("date") }.map { orderView(it) }
        val expiration = premise.getAsJsonObject("pointsExpirationDetails")
        return json(obj("news" to categories(available), "redeemed" to categories(redeemed),
            "banner" to section("giftsInfo").str("banner"),
            "expirationPoints" to obj("points" to (expiration?.int("points") ?: 0), "date" to expiration?.str("date"))))
    }

    private fun getGift(premise: JsonObject, slug: String): MockResponse = json(giftView(gift(slug)))

    private fun getOrder(premise: JsonObject, orderId: String?): MockResponse {
        // The points history names a redemption by its movement, which records the order it paid for.
        val paid = movements(premise.str("id")!!).firstOrNull { it.str("id") == orderId }?.str("order")
        val order = orders(premise.str("id")!!).firstOrNull { it.str("id") == orderId || it.str("id") == paid }
            ?: notFound("el pedido $orderId")
        return json(orderView(order))
    }

    /** A redemption takes the gift's points from the premise and records an order. */
    private fun redeemGift(user: JsonObject, giftId: String, body: JsonObject): MockResponse {
        val premise = premise(user, body.str("localId"))
        val gift = gift(giftId)
        val id = premise.str("id")!!
        val points = gift.int("points")
        if (!gift.bool("visible")) return error(400, 400, "${gift.str("name")} ya no está disponible.")
        if (balance(id) < points)
            return error(400, 602, "No tienes puntos suficientes: ${gift.str("name")} cuesta $points puntos y ${premise.str("name")} tiene ${balance(id)}.")
        val order = obj("id" to nextId("ORD"), "num" to "P${sequence}", "premise" to id, "gift" to gift.str("id"),
            "date" to today(), "status" to 1, "points" to points, "observations" to body.str("observations"))
        list("orders").add(order)
        addMovement(id, -points, "Canje de ${gift.str("name")}")
        list("points").last().asJsonObject.addProperty("order", order.str("id"))
        return json(obj("url" to gift.str("downloadUrl")))
    }

    // ---- articles, content

    private fun allArticles(): List<JsonObject> =
        section("articles").getAsJsonArray("sections")?.objects().orEmpty().flatMap { s ->
            s.getAsJsonArray("categories")?.objects().orEmpty().flatMap { c ->
                c.getAsJsonArray("articles")?.objects().orEmpty()
            }
        }

    /** The slugs of the topics the user chose (POST articlesSubjects), in the user's order; empty while none. */
    private fun subjects(user: JsonObject): List<String> =
        user.getAsJsonArray("_subjects")?.objects().orEmpty().sortedBy { it.int("order") }.mapNotNull { it.str("slug") }

    /** Every topic the news offers (each category of each section, in the feed's order), with the user's order. */
    private fun articleSubjects(user: JsonObject): List<JsonObject> {
        val chosen = subjects(user)
        return section("articles").getAsJsonArray("sections")?.objects().orEmpty()
            .flatMap { s -> s.getAsJsonArray("categories")?.objects().orEmpty().map { s to it } }
            .mapIndexed { i, (s, c) ->
                obj("slug" to c.str("slug"), "name" to c.str("name"), "listOrder" to i + 1,
                    "userOrder" to chosen.indexOf(c.str("slug")).takeIf { it >= 0 }?.plus(1),
                    "description" to c.str("description"), "section" to s.str("name"), "sectionSlug" to s.str("slug"))
            }
    }

    /**
     * The feed: the articles published in the app, grouped by section and topic, of the topics the user chose in
     * the user's order (every topic while none is chosen). Nothing to show answers 204.
     */
    private fun getArticles(user: JsonObject): MockResponse {
        val chosen = subjects(user)
        val sections = section("articles").getAsJsonArray("sections")?.objects().orEmpty().mapNotNull { s ->
            val categories = s.getAsJsonArray("categories")?.objects().orEmpty()
                .filter { chosen.isEmpty() || it.str("slug") in chosen }
                .sortedBy { chosen.indexOf(it.str("slug")) }
                .map { c ->
                    c.public().also { it.add("articles", toJson(c.getAsJsonArray("articles")?.objects().orEmpty()
                        .filter { a -> a.bool("visibleApp") }.map { a -> a.public() })) }
                }
                .filter { it.getAsJsonArray("articles").size() > 0 }
            if (categories.isEmpty()) null else s.public().also { it.add("categories", toJson(categories)) }
        }
        if (sections.isEmpty()) return MockResponse().setResponseCode(204)
        return json(obj("sections" to sections))
    }

    private fun article(slug: String): JsonObject =
        allArticles().firstOrNull { it.str("slug") == slug } ?: notFound("el artículo $slug")

    private fun postSubjects(user: JsonObject, body: JsonObject): MockResponse {
        val subjects = body.getAsJsonArray("subjects") ?: throw BadRequest("Faltan los temas")
        user.add("_subjects", subjects)
        return ok()
    }

    /**
     * The audio of a podcast the data names (its "media" ends with this file name): silent MPEG audio (MPEG-1
     * layer III frames at 128 kbit/s, 44.1 kHz) of one second, for the app's player to load and play.
     */
    private fun media(file: String): MockResponse {
        allArticles().firstOrNull { it.str("media")?.substringAfterLast('/') == file } ?: notFound("el audio $file")
        val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x44 }
        val audio = Buffer()
        repeat(39) { audio.write(frame) }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "audio/mpeg").setBody(audio)
    }

    private fun content(slug: String): MockResponse {
        val c = section("content").getAsJsonObject(slug) ?: notFound("el contenido $slug")
        return json(c)
    }

    // ---- help, issues

    private fun getIssues(premise: JsonObject): MockResponse =
        json(toJson(list("issues").objects().filter { it.str("idPremise") == premise.str("id") && !it.bool("closed") }))

    private fun postIssue(user: JsonObject, body: JsonObject): MockResponse {
        val premise = premise(user, body.str("idPremise"))
        val reason = body.str("reason")?.takeIf { it.isNotBlank() } ?: throw BadRequest("Falta el motivo de la incidencia")
        list("issues").add(obj("id" to nextId("INC"), "idPremise" to premise.str("id"), "reason" to reason,
            "details" to body.str("details"), "date" to today(), "status" to "Abierta", "closed" to false, "closedDate" to null))
        return ok()
    }

    private fun closeIssue(user: JsonObject, issueId: String): MockResponse {
        val issue = list("issues").objects().firstOrNull { it.str("id") == issueId && it.str("idPremise") in premiseIds(user) }
            ?: notFound("la incidencia $issueId")
        issue.addProperty("closed", true)
        issue.addProperty("status", "Cerrada")
        issue.addProperty("closedDate", today())
        return ok()
    }

    private fun getFaqs(hasEcommerce: Boolean): MockResponse = json(toJson(list("faqs").objects().map { s ->
        s.public().also { v ->
            val faqs = s.getAsJsonArray("faqs")?.objects().orEmpty().filter { hasEcommerce || !it.bool("_ecommerce") }.map { it.public() }
            v.add("faqs", toJson(faqs))
            v.addProperty("totalArticles", faqs.size)
        }
    }))

    /** The contact form comes as a multipart request: the "form" part (JSON) and perhaps a file. */
    private fun postContact(request: RecordedRequest): MockResponse {
        val text = request.body.readUtf8()
        val form = Regex("name=\"form\"[^{]*(\\{.*?\\})\\s*\\r?\\n--", RegexOption.DOT_MATCHES_ALL).find(text)?.groupValues?.get(1)
            ?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
            ?: throw BadRequest("Falta el formulario")
        if (form.str("message").isNullOrBlank() || form.str("email").isNullOrBlank()) throw BadRequest("Faltan el mensaje o el correo")
        form.addProperty("id", nextId("CON"))
        form.addProperty("date", today())
        form.addProperty("attachment", text.contains("filename="))
        list("contacts").add(form)
        return json(obj("id" to form.str("id"), "message" to "Hemos recibido tu consulta."))
    }

    // ---- solutions

    /**
     * The catalogue for a premise: every solution, each with the status of the premise's hiring of it (1 hired, 2
     * requested, 0 none), and the categories of the solutions it has hired or requested as the contracted ones.
     */
    private fun getSolutions(premise: JsonObject): MockResponse {
        val catalog = section("solutions").deepCopy()
        val hirings = list("hirings").objects().filter { it.str("premise") == premise.str("id") }
        val status = hirings.associate { it.str("solution") to it.int("status") }
        val categories = catalog.getAsJsonArray("categories")?.objects().orEmpty()
        categories.flatMap { it.getAsJsonArray("solutions")?.objects().orEmpty() }
            .forEach { s -> status[s.str("id")]?.let { s.addProperty("status", it) } }
        val contracted = categories.mapNotNull { c ->
            val sols = c.getAsJsonArray("solutions")?.objects().orEmpty().filter { it.str("id") in status }
            if (sols.isEmpty()) null else c.deepCopy().also { it.add("solutions", toJson(sols)); it.addProperty("cantSolutions", sols.size) }
        }
        catalog.add("contractedCategories", toJson(contracted))
        return json(catalog)
    }

    private fun solutionById(key: String?): JsonObject? = section("solutions").getAsJsonArray("categories")?.objects().orEmpty()
        .flatMap { it.getAsJsonArray("solutions")?.objects().orEmpty() }.firstOrNull { it.str("id") == key || it.str("slug") == key }

    /**
     * Hiring a solution (the app's HiringData: localId, solutionId, serviceType, legalBases, pincodes; the form's
     * e-mail, name, phone and units travel as cost, notifyToClient, paymentData and brand): recorded for the
     * premise as requested. Each promotional code is checked against the solution's codes. The answer carries
     * the codes with their validity, the solution's supplier and a confirmation modal.
     */
    private fun hireSolution(user: JsonObject, body: JsonObject): MockResponse {
        val premiseId = body.str("localId") ?: body.str("premiseId") ?: body.str("idPremise") ?: premiseIds(user).firstOrNull()
        premise(user, premiseId)
        val key = body.str("solutionId") ?: body.str("id") ?: body.str("slug")
        val solution = solutionById(key) ?: notFound("la solución $key")
        val codes = list("solutionPromoCodes").objects().filter { it.str("solution") == solution.str("id") }.mapNotNull { it.str("code") }
        val sent = body.get("pincodes")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val pincodes = sent.map { code ->
            val valid = code.uppercase() in codes
            obj("pincode" to code, "valid" to valid, "info" to if (valid) "Código aplicado" else "Código no válido")
        }
        list("hirings").add(obj("id" to nextId("CON"), "premise" to premiseId, "solution" to solution.str("id"), "status" to 2,
            "date" to today(), "request" to body))
        return json(obj("result" to obj("pincodes" to pincodes, "supplier" to solution.get("serviceSupplier"),
            "modal" to obj("kind" to 1, "title" to "¡Solicitud enviada!",
                "text" to "Hemos recibido tu solicitud de ${solution.str("name")}. Te contactaremos pronto.",
                "button" to "Aceptar"))))
    }

    private fun postSolutionRequest(user: JsonObject, body: JsonObject): MockResponse {
        premise(user, body.str("premiseId"))
        list("solutionRequests").add(body.deepCopy().also { it.addProperty("date", today()) })
        return ok()
    }

    // ---- products, purchases

    private fun product(slug: String): JsonObject =
        section("productDetails").getAsJsonObject(slug) ?: notFound("el producto $slug")

    private fun purchases(user: JsonObject, premiseId: String, kind: String, format: Int? = null): MockResponse {
        premise(user, premiseId)
        val byPremise = section("purchases").getAsJsonObject(kind) ?: return error(404, 404, "No existe /purchases/$premiseId/$kind")
        val summary = byPremise.getAsJsonObject(premiseId) ?: notFound("compras del local $premiseId")
        if (kind != "reference" || format == null) return json(summary)
        // A format narrows the references to those of that format, and each brand's share to the liters bought of it.
        val references = summary.getAsJsonArray("topReference").objects().filter { it.int("format") == format }
        val liters = references.groupBy { it.str("brand") }.mapValues { (_, refs) -> refs.sumOf { it.int("volume") } }
        val shares = liters.map { (brand, l) ->
            obj("name" to brand, "liters" to l, "percentage" to Math.round(l * 1000.0 / liters.values.sum()) / 10.0)
        }
        return json(summary.deepCopy().also { it.add("topReference", toJson(references)); it.add("brandPercentages", toJson(shares)) })
    }

    // ---- profiles, invitations

    private fun profiles(premise: JsonObject): JsonArray =
        premise.getAsJsonArray("_profiles") ?: JsonArray().also { premise.add("_profiles", it) }

    private fun getProfiles(premise: JsonObject): MockResponse {
        val visible = profiles(premise).objects().filter { !it.has("visible") || it.bool("visible") }
        return json(obj("profiles" to visible, "totalProfiles" to visible.size))
    }

    /** Invitations to new profiles of a premise: each valid e-mail becomes a pending invitation. */
    private fun inviteProfiles(user: JsonObject, premise: JsonObject, body: JsonObject): MockResponse {
        val errors = mutableListOf<JsonObject>()
        for (p in body.getAsJsonArray("profiles")?.objects().orEmpty()) {
            val email = p.str("email").orEmpty()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
                errors.add(obj("kind" to 1, "title" to "Correo no válido", "text" to "$email no es un correo válido."))
                continue
            }
            if (profiles(premise).objects().any { it.str("email").equals(email, true) }) {
                errors.add(obj("kind" to 1, "title" to "Ya tiene acceso", "text" to "$email ya tiene acceso a ${premise.str("name")}."))
                continue
            }
            list("invitations").add(obj("sfId" to nextId("INV"), "createdDate" to today(),
                "expirationDate" to LocalDate.now().plusDays(30).toString(), "status" to 0,
                "senderUserSfId" to user.getAsJsonObject("userData").str("id"),
                "senderUserName" to user.getAsJsonObject("userData").str("name"),
                "invitedUserSfId" to null, "invitedUserName" to listOfNotNull(p.str("firstName"), p.str("lastName")).joinToString(" "),
                "invitedUserEmail" to email, "premiseId" to premise.str("id"), "premiseName" to premise.str("name"),
                "premiseCif" to premise.str("cif")))
        }
        return json(obj("success" to errors.isEmpty(), "errors" to errors))
    }

    private fun putProfile(premise: JsonObject, body: JsonObject): MockResponse {
        val profile = profiles(premise).objects().firstOrNull { it.str("premiseRelationId") == body.str("premiseRelationId") }
            ?: notFound("el perfil ${body.str("premiseRelationId")}")
        body.get("role")?.takeUnless { it.isJsonNull }?.let { profile.add("role", it) }
        body.get("ecommerceAccess")?.takeUnless { it.isJsonNull }?.let { profile.add("ecommerceAccess", it) }
        return ok()
    }

    private fun profileInvitations(user: JsonObject, premise: JsonObject, sent: Boolean): MockResponse {
        val email = user.str("email")
        val invitations = list("invitations").objects().filter {
            if (sent) it.str("premiseId") == premise.str("id") && it.int("status") == 0
            else it.str("invitedUserEmail").equals(email, true) && it.int("status") == 0
        }.map { it.public() }
        return json(obj("profileInvitations" to invitations, "totalInvitations" to invitations.size))
    }

    /** Accepting an invitation adds its premise to the user; refusing it closes it. */
    private fun answerInvitation(user: JsonObject, body: JsonObject): MockResponse {
        val invitation = list("invitations").objects().firstOrNull {
            it.str("sfId") == body.str("invitationId") && it.str("invitedUserEmail").equals(user.str("email"), true)
        } ?: notFound("la invitación ${body.str("invitationId")}")
        if (invitation.int("status") != 0) return error(400, 400, "La invitación ya no está pendiente.")
        val accepted = body.bool("accepted")
        invitation.addProperty("status", if (accepted) 1 else 2)
        if (accepted) {
            user.addTo("premises", invitation.str("premiseId")!!)
            invitation.str("premiseCif")?.let { user.addTo("nifs", it) }
            val premise = list("premises").objects().first { it.str("id") == invitation.str("premiseId") }
            val userData = user.getAsJsonObject("userData")
            profiles(premise).add(obj("name" to listOfNotNull(userData.str("name"), userData.str("lastName")).joinToString(" "),
                "email" to user.str("email"), "premiseRelationId" to nextId("REL"), "cif" to premise.str("cif"),
                "role" to 2, "valid" to true, "visible" to true, "ecommerceAccess" to false))
        }
        return ok()
    }

    private fun campaign(id: String): JsonObject =
        section("invitationCampaigns").getAsJsonObject(id) ?: notFound("la campaña $id")

    private fun invitationList(premise: JsonObject, campaignId: String): MockResponse {
        val c = campaign(campaignId)
        val list = c.getAsJsonObject("list")?.deepCopy() ?: JsonObject()
        val invited = list("referrals").objects().filter { it.str("campaign") == campaignId && it.str("premise") == premise.str("id") }
        list.add("invitations", toJson(invited.map { it.public().also { r -> r.remove("campaign"); r.remove("premise") } }))
        return json(list)
    }

    private fun invitationDetail(premise: JsonObject, campaignId: String): MockResponse =
        json(campaign(campaignId).getAsJsonObject("detail") ?: JsonObject())

    /** A premise's invitation code for a campaign: made once, then the same code. */
    private fun newInvitationCode(premise: JsonObject, campaignId: String): MockResponse {
        campaign(campaignId)
        val codes = premise.getAsJsonObject("_invitationCodes") ?: JsonObject().also { premise.add("_invitationCodes", it) }
        val code = codes.str(campaignId) ?: ("RB" + premise.str("id")!!.filter { it.isDigit() } + (++sequence)).also {
            codes.addProperty(campaignId, it)
        }
        return json(obj("campaignId" to campaignId, "invitationCode" to code))
    }

    // ---- trainings, loans

    private fun trainingState(premise: JsonObject): JsonObject =
        premise.getAsJsonObject("_trainings") ?: JsonObject().also { premise.add("_trainings", it) }

    private fun training(premise: JsonObject, slug: String): JsonObject {
        val t = list("trainings").objects().firstOrNull { it.str("slug") == slug || it.str("sfId") == slug } ?: notFound("la formación $slug")
        return t.public().also { v -> trainingState(premise).getAsJsonObject(t.str("sfId"))?.entrySet()?.forEach { v.add(it.key, it.value) } }
    }

    private fun getTrainings(premise: JsonObject): MockResponse {
        val all = list("trainings").objects().map { training(premise, it.str("slug")!!) }
        return json(obj("available" to all.filter { it.int("status") == 0 }, "inProgress" to all.filter { it.int("status") == 1 },
            "finished" to all.filter { it.int("status") >= 2 }))
    }

    /** Signing up for a training: it moves to "in progress" for that premise. */
    private fun postTraining(user: JsonObject, body: JsonObject): MockResponse {
        val premiseId = body.str("idPremise") ?: body.str("premiseId") ?: body.str("localId") ?: premiseIds(user).firstOrNull()
        val premise = premise(user, premiseId)
        val key = body.str("sfId") ?: body.str("slug") ?: body.str("trainingId") ?: throw BadRequest("Falta la formación")
        val t = list("trainings").objects().firstOrNull { it.str("sfId") == key || it.str("slug") == key } ?: notFound("la formación $key")
        trainingState(premise).add(t.str("sfId"), obj("status" to 1, "progress" to 0, "startDate" to today()))
        return json(obj("formation" to training(premise, t.str("slug")!!)))
    }

    private fun getLoans(premise: JsonObject): MockResponse =
        json(section("loans").getAsJsonObject(premise.str("id")) ?: obj("steps" to section("loans").get("steps"),
            "applications" to JsonArray(), "contracts" to JsonArray()))

    /** A loan's web page (its url): the loan's title and a form to upload the documents it still needs. */
    private fun loanPage(sfId: String): MockResponse {
        val loan = section("loans").entrySet().mapNotNull { it.value as? JsonObject }
            .flatMap { it.getAsJsonArray("applications")?.objects().orEmpty() + it.getAsJsonArray("contracts")?.objects().orEmpty() }
            .firstOrNull { it.str("sfId") == sfId } ?: notFound("el préstamo $sfId")
        return html("<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>" + esc(loan.str("name") ?: "") +
            "</title></head><body><h1>" + esc(loan.str("title") ?: "") + "</h1><p>" + esc(loan.str("description") ?: "") +
            "</p><form method=\"post\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"document\">" +
            "<button type=\"submit\">Enviar</button></form></body></html>")
    }

    // ---------------------------------------------------------------- the other hosts

    @Synchronized
    fun forcedStores(request: RecordedRequest, path: List<String>): MockResponse =
        if (path.joinToString("/") == "ws/forzadoStores.php") json(section("forcedStores"))
        else MockResponse().setResponseCode(404)

    @Synchronized
    fun analytics(host: String, path: List<String>): MockResponse {
        analyticsHits.add(host + "/" + path.joinToString("/"))
        return ok()
    }

    /**
     * The web sign-in service (OAuth2 implicit flow the login screen opens): GET authorize shows the
     * form, POST authorize checks the user and sends the browser to redirect_uri#access_token=..;
     * the registration form creates the user first. POST token answers the same in JSON
     * (grant_type=password) for scripted runs.
     */
    @Synchronized
    fun signIn(request: RecordedRequest, path: List<String>): MockResponse {
        val p = path.joinToString("/")
        val register = p.endsWith("expid_BarAppRegistroMobile")
        return when {
            p.startsWith("security/services/oauth2/authorize/") && request.method == "GET" -> {
                // Only redirect_uri is read from this request: client_id, response_type and state
                // are ignored. The form therefore carries no state, and the redirect sent after
                // the POST has none either. An OAuth 2.0 authorization server, by contrast,
                // returns in its redirect the state a client sent.
                val redirect = request.requestUrl?.queryParameter("redirect_uri") ?: "pelrevia.rentabilibar://login"
                html(signInPage(p, redirect, register, null))
            }
            p.startsWith("security/services/oauth2/authorize/") && request.method == "POST" -> {
                val f = form(request)
                val redirect = f["redirect_uri"] ?: "pelrevia.rentabilibar://login"
                val email = f["username"].orEmpty().trim()
                val password = f["password"].orEmpty()
                if (register) {
                    if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) || password.length < 8)
                        return html(signInPage(p, redirect, true, "Introduce un correo válido y una contraseña de al menos 8 caracteres."))
                    if (userByEmail(email) != null) return html(signInPage(p, redirect, true, "Ya existe una cuenta con ese correo."))
                    createUser(email, password, f["name"].orEmpty(), f["lastName"].orEmpty())
                }
                val tokens = issueSignInTokens(email, password)
                    ?: return html(signInPage(p, redirect, register, "Usuario o contraseña incorrectos."))
                MockResponse().setResponseCode(302).setHeader("Location",
                    "$redirect#access_token=${enc(tokens.first)}&refresh_token=${enc(tokens.second)}&token_type=Bearer")
            }
            p == "security/services/oauth2/token" && request.method == "POST" -> {
                val f = form(request)
                val tokens = if (f["grant_type"] == "password") issueSignInTokens(f["username"].orEmpty(), f["password"].orEmpty()) else null
                if (tokens == null) json(obj("error" to "invalid_grant", "error_description" to "Usuario o contraseña incorrectos."), 400)
                else json(obj("access_token" to tokens.first, "refresh_token" to tokens.second, "token_type" to "Bearer"))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun createUser(email: String, password: String, name: String, lastName: String) {
        list("users").add(obj("email" to email, "password" to password, "premises" to JsonArray(), "nifs" to JsonArray(),
            "userData" to obj("id" to nextId("USR"), "email" to email, "name" to name, "lastName" to lastName, "lead" to true,
                "emailVerified" to false, "hasInvitations" to false),
            "shortCuts" to (list("users").objects().firstOrNull()?.getAsJsonArray("shortCuts")?.deepCopy() ?: JsonArray())))
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")

    private fun html(body: String) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "text/html; charset=utf-8").setBody(body)

    private fun signInPage(path: String, redirect: String, register: Boolean, error: String?): String = buildString {
        append("<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>")
        append(if (register) "Crear cuenta" else "Iniciar sesión").append("</title></head><body>")
        append("<h1>").append(if (register) "Crea tu cuenta" else "Inicia sesión").append("</h1>")
        if (error != null) append("<p id=\"error\">").append(esc(error)).append("</p>")
        append("<form method=\"post\" action=\"/").append(BackendServer.SIGN_IN_HOST).append('/').append(esc(path)).append("\">")
        append("<input type=\"hidden\" name=\"redirect_uri\" value=\"").append(esc(redirect)).append("\">")
        if (register) append("<label>Nombre <input name=\"name\"></label><label>Apellidos <input name=\"lastName\"></label>")
        append("<label>Correo electrónico <input name=\"username\" type=\"email\"></label>")
        append("<label>Contraseña <input name=\"password\" type=\"password\"></label>")
        append("<button type=\"submit\">").append(if (register) "Registrarme" else "Entrar").append("</button></form></body></html>")
    }

    /**
     * The two web pages the app opens in a web view besides the sign-in: the web logout page, and
     * the profile "front door", which lets a live session through to its retURL.
     */
    @Synchronized
    fun web(host: String, request: RecordedRequest, path: List<String>): MockResponse {
        val p = path.joinToString("/")
        return when {
            host == BackendServer.WEB_LOGOUT_HOST && p == "sso/secur/logout.jsp" ->
                html("<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>Sesión cerrada</title></head>" +
                    "<body><h1>Has cerrado la sesión</h1></body></html>")
            host == BackendServer.WEB_PROFILE_HOST && p == "community/secur/frontdoor.jsp" -> {
                val sid = request.requestUrl?.queryParameter("sid")
                val target = request.requestUrl?.queryParameter("retURL").orEmpty()
                if (sid != null && sessions[sid] != null) MockResponse().setResponseCode(302).setHeader("Location", target.ifEmpty { "/" })
                else html("<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>Sesión caducada</title></head>" +
                    "<body><h1>Tu sesión ha caducado</h1></body></html>").setResponseCode(401)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** Placeholder art: a PNG whose colour comes from its path, for every image the data names. */
    @Synchronized
    fun image(path: List<String>): MockResponse {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(path.joinToString("/").hashCode() or 0x404040)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }
}
