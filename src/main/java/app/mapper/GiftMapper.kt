package app.mapper

import app.api.model.GiftResponse
import app.api.model.IsoDateFormatter
import app.model4.GiftModel
import kn.GiftStatusMapper

/**
 * Mapper para GiftResponse.
 */
fun GiftResponse.toGiftModel(): GiftModel = GiftModel(
    id = id,
    idProduct = idProduct,
    brand = brand,
    category = category,
    date = date,
    name = name,
    photo = photo,
    price = price,
    productType = productType,
    reference = reference,
    slug = slug,
    categorySlug = categorySlug,
    text = text,
    type = type,
    isNew = new,
    points = points,
    deliveryTerm = deliveryTerm,
    deliveryTermOutsidePeninsula = deliveryTermOutsidePeninsula,
    visible = visible,
    visibleHomeApp = visibleHomeApp,
    digital = digital,
    status = GiftStatusMapper.fromCode(status),
    statusDate = statusDate?.let { IsoDateFormatter.parseDate(it) },
    redeemed = redeemed,
    orderDate = orderDate?.let { IsoDateFormatter.parseDate(it) },
    orderNum = orderNum,
    trackingCode = trackingCode,
    showHelpButton = showButtonHelp,
    statusInfo = hint,
    hasDiscount = hasDiscount,
    pointsWithoutDiscount = oldPoints,
    discountPercentage = discount,
    downloadUrl = downloadUrl,
    priority = priority
)
