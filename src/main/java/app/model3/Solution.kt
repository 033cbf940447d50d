/*
 * Top-level JSON record that Gson builds together with its nested types: modules become Module
 * objects, serviceSupplier a ServiceSupplier, services a list of Service, and bannerHeader a list
 * of Content. Gson fills this tree recursively, so a nested object absent from the JSON leaves its
 * property null, and the properties at each of these levels are nullable as well.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

/**
 * creationDate stays a raw string and paymentTypes and the services counters are plain integers,
 * so any parsing or meaning is applied outside this class; copy() yields an altered Solution that
 * still shares the same nested list and object instances.
 */
data class Solution(
    @JsonName("bannerHeader")
    val bannerHeader: List<Content>?,
    @JsonName("buttonHeaderLabel")
    val buttonHeaderLabel: String?,
    @JsonName("category")
    val category: String?,
    @JsonName("categorySlug")
    val categorySlug: String?,
    @JsonName("creationDate")
    val creationDate: String?,
    @JsonName("id")
    val id: String?,
    @JsonName("keepRequesting")
    val keepRequesting: Boolean?,
    @JsonName("media")
    val media: String?,
    @JsonName("mediaList")
    val mediaList: String?,
    @JsonName("modules")
    val modules: List<Module>?,
    @JsonName("multiplePack")
    val multiplePack: Boolean?,
    @JsonName("multipleServicesOneContract")
    val multipleServicesOneContract: Boolean?,
    @JsonName("name")
    val name: String?,
    @JsonName("paymentTypes")
    val paymentTypes: List<Int>?,
    @JsonName("primaryLabel")
    val primaryLabel: String?,
    @JsonName("priority")
    val priority: Float?,
    @JsonName("secondaryLabel")
    val secondaryLabel: String?,
    @JsonName("secondaryLabelStrike")
    val secondaryLabelStrike: Boolean?,
    @JsonName("serviceSupplier")
    val serviceSupplier: ServiceSupplier?,
    @JsonName("services")
    val services: List<Service>?,
    @JsonName("servicesContracted")
    val servicesContracted: Int?,
    @JsonName("servicesRejected")
    val servicesRejected: Int?,
    @JsonName("servicesTotal")
    val servicesTotal: Int?,
    @JsonName("showButton")
    val showButton: Boolean?,
    @JsonName("slug")
    val slug: String?,
    @JsonName("status")
    val status: Int?,
    @JsonName("subTitle")
    val subTitle: String?,
    @JsonName("type")
    val type: String?
)
