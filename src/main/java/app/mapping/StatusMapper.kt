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
 * Codes 1 and 2 map to POINTS and PINCODES. Null and any other value, including 0 and negatives,
 * fall back to OPEN.
 */
private fun parseRewardType(value: Int?): ContentModel.RedemptionType {
    return when (value) {
        1 -> ContentModel.RedemptionType.POINTS
        2 -> ContentModel.RedemptionType.PINCODES
        else -> ContentModel.RedemptionType.OPEN
    }
}

/**
 * Null, 0 and any code other than 1 or 2 are treated as AVAILABLE.
 */
private fun parseAvailability(value: Int?): SolutionModel.Status {
    return when (value) {
        1 -> SolutionModel.Status.HIRED
        2 -> SolutionModel.Status.REQUESTED
        else -> SolutionModel.Status.AVAILABLE
    }
}

/**
 * Reverses parseAvailability for HIRED and REQUESTED. Null and AVAILABLE both give 0, so an
 * unknown code such as 5 becomes AVAILABLE and is written back as 0.
 */
fun toAvailabilityCode(status: SolutionModel.Status?): Int {
    return when (status) {
        SolutionModel.Status.HIRED -> 1
        SolutionModel.Status.REQUESTED -> 2
        else -> 0
    }
}

/**
 * The identifier is the caller's list position, not a value from the source. Reordering the input
 * changes the identifiers.
 */
fun CategoryTree.mapField(index: Int): CategoryTreeModel {
    return CategoryTreeModel(
        identifier = index,
        designation = this.name,
        identifierRef = this.slug,
        quantityField = this.cantSolutions,
        info = this.description,
        weight = this.order,
        products = this.solutions?.map { it.mapProduct() }
    )
}

fun Content.mapItem(isMultiple: Boolean = false): ContentModel {
    val options = this.legalBases?.map { option -> option.mapOption() }

    val redemptionTypeEnum = parseRewardType(this.redemptionType)
    val availabilityStatus = parseAvailability(this.status)


    return ContentModel(
        name = this.name,
        bullets = this.bullets,
        bulletsTitle = this.bulletsTitle,
        media = this.media,
        allowMultipleRequest = this.availableUnits,
        redemptionType = redemptionTypeEnum,
        buttonLabel = this.buttonLabel,
        showButton = this.showButton,
        allowMultipleRequestBoolean = this.allowMultipleRequest,
        paymentType = this.paymentType,
        primaryLabel = this.primaryLabel,
        secondaryLabel = this.secondaryLabel,
        info = this.info,
        availableUnits = this.order,
        options = options,
        secondaryLabelStrike = this.secondaryLabelStrike,
        typeString = this.serviceType,
        id = this.id,
        label = this.label,
        title = this.title,
        type = this.type,
        isStatusAvailable = this.pointsLabel,
        comment = this.comment,
        question = this.question,
        response = this.response,
        supplier = this.brand,
        files = this.files?.map { it.mapLink() },
        bounds = this.tag?.mapRange(),
        isCollapsible = this.collapsable,
        initialCollapsed = this.collapsed,
        pointsCost = this.points,
        availabilityStatus = availabilityStatus,
        priceString = this.price,
        backgroundFileUrl = this.destination,
        limitAttempts = this.maxPinCodes,
        isMultipleService = isMultiple
    )
}

fun FileApiModel.mapLink(): FileModel {
    return FileModel(
        designation = this.name,
        reference = this.url,
        multimedia = this.media,
        extendedDesignation = this.fullName
    )
}

fun LegalBase.mapOption(): LegalBaseModel {
    return LegalBaseModel(
        description = this.label,
        link = this.link,
        code = this.type
    )
}

fun Module.mapGroup(): ModuleModel {
    // Content is flagged as multiple when more than one entry is still available
    val count = this.content?.count { it.status == 0 } ?: 0
    // Only an explicit raw status of 0 is counted. A null status still parses to AVAILABLE but is
    // not counted, so statuses [0, null] give 1 and isMultiple stays false. Statuses [0, 0, 1]
    // give 2 and set it to true.
    val isMultiple = count > 1
    return ModuleModel(
        tintHex = this.backgroundColor,
        isStaticComponent = this.collapsable,
        isInitiallyVisible = this.collapsed,
        contentList = this.content?.map { it.mapItem(isMultiple) },
        typeIndex = this.contentType,
        isVertical = this.horizontal,
        localeIdentifier = this.label,
        priorityOrder = this.order,
        title = this.title
    )
}

/**
 * isMultiple is computed by the caller across the sibling services, not from this service alone.
 */
fun Service.mapDetail(isMultiple: Boolean): ServiceModel {
    val redemptionTypeEnum = parseRewardType(this.redemptionType)
    val availabilityStatus = parseAvailability(this.status)

    return ServiceModel(
        allowMultipleRequest = this.allowMultipleRequest,
        availableUnits = this.availableUnits,
        bullets = this.bullets,
        bulletsTitle = this.bulletsTitle,
        titleButton = this.buttonLabel,
        bgImageUrl = this.destination,
        description = this.info,
        disclaimer = this.legalBases?.map { it.mapOption() },
        attempts = this.maxPinCodes,
        img = this.media,
        title = this.name,
        order = this.order,
        currencySymbol = this.paymentType,
        points = this.points,
        price = this.price,
        pointsValue = this.primaryLabel,
        typeSign = redemptionTypeEnum,
        paymentWay = this.secondaryLabel,
        isPaymentStrikethrough = this.secondaryLabelStrike,
        scheme = this.serviceType,
        showButton = this.showButton,
        status = availabilityStatus,
        isMultipleService = isMultiple
    )
}

/**
 * Every field is copied by the same name.
 */
fun ServiceSupplier.mapSummary(): app.model5.ServiceSupplier {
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
    // As with modules, a null status is not counted. The resulting flag is shared by every mapped
    // service.
    val isMultiple = multipleCount > 1

    return SolutionModel(
        bannerHeader = this.bannerHeader?.map { it.mapItem() },
        ctaLabel = this.buttonHeaderLabel,
        category = this.category,
        categorySlug = this.categorySlug,
        materializationDate = this.creationDate,
        productIdentifier = this.id,
        requestAgainOption = this.keepRequesting,
        media = this.media,
        visualElements = this.mediaList,
        containerElements = this.modules?.map { it.mapGroup() },
        batchPack = this.multiplePack,
        allowedCombination = this.multipleServicesOneContract,
        title = this.name,
        paymentMethodsList = this.paymentTypes,
        ctaText = this.primaryLabel,
        orderValue = this.priority,
        secondaryText = this.secondaryLabel,
        requiresStrikeThroughPrice = this.secondaryLabelStrike,
        supplier = this.serviceSupplier?.mapSummary(),
        options = this.services?.map { it.mapDetail(isMultiple) },
        restrictionLabel = this.servicesContracted, // Mapped from servicesContracted
        disclaimerKeyword = this.servicesRejected, // Mapped from servicesRejected
        multimediaDetailList = this.servicesTotal, // Mapped from servicesTotal
        enableCTA = this.showButton,
        localeCode = this.slug, // Mapped from slug
        status = parseAvailability(this.status),
        note = this.subTitle,
        solutionTypeCode = this.type
    )
}

fun ApiCatalog.mapCatalog(): Catalog {
    // A null categories list becomes an empty list, while a null categoryTrees list stays null.
    // Callers must handle both forms.
    val mergedList = this.categories?.mapIndexed { index, category ->
        category.mapField(index)
    } ?: emptyList()

    // Indexes restart at 0 here, so a tree and a category at the same position share an
    // identifier.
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
    return Range(
        icon = this.icon,
        text = this.text
    )
}
