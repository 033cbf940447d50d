/*
 * Converts API-side model3 objects into model5 models through stateless extension functions, so
 * the same input always yields the same output. Mapping starts at mapCatalog, which goes down
 * through categories, solutions, services and modules, and then into each module's content.
 * Integer redemption and status codes become enums, and null or unknown codes fall back to a
 * default value. Each parent counts its children whose raw status is 0 and passes the resulting
 * showPlans flag down to those children.
 */
package app.mapping

import app.model3.ApiCatalog
import app.model3.ApiRange
import app.model3.CategoryTree
import app.model3.Content
import app.model3.FileApiModel
import app.model3.LegalBase
import app.model3.Module
import app.model3.Service
import app.model3.ServiceSupplier
import app.model3.Solution
import app.model5.CategoryTreeModel
import app.model5.Catalog
import app.model5.ContentModel
import app.model5.FileModel
import app.model5.LegalBaseModel
import app.model5.ModuleModel
import app.model5.Range
import app.model5.ServiceModel
import app.model5.SolutionModel

/**
 * Null and any code other than 1 or 2 fall back to OPEN, so both 0 and 9 give OPEN.
 */
private fun parseRewardType(value: Int?): ContentModel.RedemptionType {
    return when (value) {
        1 -> ContentModel.RedemptionType.POINTS
        2 -> ContentModel.RedemptionType.PINCODES
        else -> ContentModel.RedemptionType.OPEN
    }
}

/**
 * Null and any code other than 1 or 2 give AVAILABLE, so a raw status of 0, 5 or null all end up
 * AVAILABLE.
 */
private fun parseAvailability(value: Int?): SolutionModel.Status {
    return when (value) {
        1 -> SolutionModel.Status.HIRED
        2 -> SolutionModel.Status.REQUESTED
        else -> SolutionModel.Status.AVAILABLE
    }
}

/**
 * Reverses parseAvailability only for HIRED and REQUESTED; AVAILABLE and null both give 0, so a
 * raw code of 5 parsed and converted back comes out as 0.
 */
fun toAvailabilityCode(status: SolutionModel.Status?): Int {
    return when (status) {
        SolutionModel.Status.HIRED -> 1
        SolutionModel.Status.REQUESTED -> 2
        else -> 0
    }
}

/**
 * The index comes from the caller's mapIndexed position and becomes androidId, so ids restart at 0
 * in every list being mapped; a null solutions list stays null.
 */
fun CategoryTree.mapField(index: Int): CategoryTreeModel {
    return CategoryTreeModel(
        androidId = index,
        name = this.name,
        slug = this.slug,
        cantSolutions = this.cantSolutions,
        description = this.description,
        order = this.order,
        solutions = this.solutions?.map { it.mapProduct() }
    )
}

/**
 * isMultiple only sets showPlans; callers that pass nothing, such as the bannerHeader mapping in
 * mapProduct, always get showPlans false.
 */
fun Content.mapItem(isMultiple: Boolean = false): ContentModel {
    // A null legalBaseModel list stays null instead of becoming empty.
    val options = this.legalBaseModel?.map { option -> option.mapOption() }

    val redemptionTypeEnum = parseRewardType(this.redemptionType)
    val availabilityStatus = parseAvailability(this.status)


    return ContentModel(
        name = this.name,
        bullets = this.bullets,
        bulletsTitle = this.bulletsTitle,
        media = this.media,
        availableUnits = this.availableUnits,
        redemptionType = redemptionTypeEnum,
        buttonLabel = this.buttonLabel,
        showButton = this.showButton,
        allowMultipleRequest = this.allowMultipleRequest,
        paymentType = this.paymentType,
        primaryLabel = this.primaryLabel,
        secondaryLabel = this.secondaryLabel,
        info = this.info,
        order = this.order,
        legalBases = options,
        secondaryLabelStrike = this.secondaryLabelStrike,
        serviceType = this.serviceType,
        id = this.id,
        label = this.label,
        title = this.title,
        type = this.type,
        position = this.position,
        comment = this.comment,
        question = this.question,
        response = this.response,
        brand = this.brand,
        files = this.files?.map { it.mapLink() },
        tag = this.tag?.mapRange(),
        collapsable = this.collapsable,
        collapsed = this.collapsed,
        points = this.points,
        status = availabilityStatus,
        price = this.price,
        destination = this.destination,
        maxPinCodes = this.maxPinCodes,
        showPlans = isMultiple
    )
}

/**
 * Called from mapItem for each entry of a non-null files list; the four fields are copied
 * unchanged.
 */
fun FileApiModel.mapLink(): FileModel {
    return FileModel(
        name = this.name,
        url = this.url,
        media = this.media,
        fullName = this.fullName
    )
}

/**
 * Shared by mapItem and mapDetail, so legal bases look the same in content and services.
 */
fun LegalBase.mapOption(): LegalBaseModel {
    return LegalBaseModel(
        label = this.label,
        link = this.link,
        type = this.type
    )
}

fun Module.mapGroup(): ModuleModel {
    // Content is flagged as multiple when more than one entry is still available
    val count = this.content?.count { it.status == 0 } ?: 0
    // Only a raw status of exactly 0 counts, so null statuses are left out even though
    // parseAvailability maps them to AVAILABLE; statuses [0, 0, 1] give count 2 and true, while
    // [0, null] give 1 and false, and the one flag goes to every content item.
    val isMultiple = count > 1
    return ModuleModel(
        backgroundColor = this.backgroundColor,
        collapsable = this.collapsable,
        collapsed = this.collapsed,
        content = this.content?.map { it.mapItem(isMultiple) },
        contentType = this.contentType,
        horizontal = this.horizontal,
        label = this.label,
        order = this.order,
        title = this.title
    )
}

/**
 * isMultiple has no default here; mapProduct works it out once and passes the same value to every
 * service of the solution.
 */
fun Service.mapDetail(isMultiple: Boolean): ServiceModel {
    val redemptionTypeEnum = parseRewardType(this.redemptionType)
    val availabilityStatus = parseAvailability(this.status)

    return ServiceModel(
        allowMultipleRequest = this.allowMultipleRequest,
        availableUnits = this.availableUnits,
        bullets = this.bullets,
        bulletsTitle = this.bulletsTitle,
        buttonLabel = this.buttonLabel,
        destination = this.destination,
        info = this.info,
        legalBases = this.legalBases?.map { it.mapOption() },
        maxPinCodes = this.maxPinCodes,
        media = this.media,
        name = this.name,
        order = this.order,
        paymentType = this.paymentType,
        points = this.points,
        price = this.price,
        primaryLabel = this.primaryLabel,
        redemptionType = redemptionTypeEnum,
        secondaryLabel = this.secondaryLabel,
        secondaryLabelStrike = this.secondaryLabelStrike,
        serviceType = this.serviceType,
        showButton = this.showButton,
        status = availabilityStatus,
        showPlans = isMultiple
    )
}

/**
 * Every field is copied by the same name.
 */
fun ServiceSupplier.mapSummary(): app.model5.ServiceSupplier {
    // The constructor uses its fully qualified name because the imported model3 ServiceSupplier
    // has the same simple name.
    return app.model5.ServiceSupplier(
        display = this.display,
        description = this.description,
        email = this.email,
        js = this.js,
        jsFunction = this.jsFunction,
        logo = this.logo,
        modalButton = this.modalButton,
        modalForm = this.modalForm,
        modalText = this.modalText,
        name = this.name,
        phone = this.phone,
        type = this.type,
        url = this.url,
        web = this.web
    )
}

fun Solution.mapProduct(): SolutionModel {
    // Services are flagged as multiple when more than one is still available
    val multipleCount = this.services?.count { it.status == 0 } ?: 0
    // Statuses [0, 0] give true for both services, while [0, 2] give false; a null services list
    // gives count 0.
    val isMultiple = multipleCount > 1

    return SolutionModel(
        bannerHeader = this.bannerHeader?.map { it.mapItem() },
        buttonHeaderLabel = this.buttonHeaderLabel,
        category = this.category,
        categorySlug = this.categorySlug,
        creationDate = this.creationDate,
        id = this.id,
        keepRequesting = this.keepRequesting,
        media = this.media,
        mediaList = this.mediaList,
        modules = this.modules?.map { it.mapGroup() },
        multiplePack = this.multiplePack,
        multipleServicesOneContract = this.multipleServicesOneContract,
        name = this.name,
        paymentTypes = this.paymentTypes,
        primaryLabel = this.primaryLabel,
        priority = this.priority,
        secondaryLabel = this.secondaryLabel,
        secondaryLabelStrike = this.secondaryLabelStrike,
        serviceSupplier = this.serviceSupplier?.mapSummary(),
        services = this.services?.map { it.mapDetail(isMultiple) },
        servicesContracted = this.servicesContracted, // Mapped from servicesContracted
        servicesRejected = this.servicesRejected, // Mapped from servicesRejected
        servicesTotal = this.servicesTotal, // Mapped from servicesTotal
        showButton = this.showButton,
        slug = this.slug, // Mapped from slug
        status = parseAvailability(this.status),
        subTitle = this.subTitle,
        type = this.type
    )
}

fun ApiCatalog.mapCatalog(): Catalog {
    // A null categories list becomes an empty list, so Catalog.categories is never null.
    val mergedList = this.categories?.mapIndexed { index, category ->
        category.mapField(index)
    } ?: emptyList()

    // Unlike categories, a null categoryTrees stays null; both lists are indexed from 0, so the
    // same androidId can appear in each.
    val mergedTree = this.categoryTrees?.mapIndexed { index, category ->
        category.mapField(index)
    }

    return Catalog(
        categories = mergedList,
        contractedCategories = mergedTree,
        name = this.name
    )
}

/**
 * icon and text are copied as they are.
 */
fun ApiRange.mapRange(): Range {
    // Reached only from mapItem when a tag is present; a null tag leaves ContentModel.tag null.
    return Range(
        icon = this.icon,
        text = this.text
    )
}
