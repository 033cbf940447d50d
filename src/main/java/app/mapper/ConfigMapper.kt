/*
 * Converts the configuration response into ConfigModel, walking down from the top-level response
 * to the optional version message and then to each of its buttons. Every value is copied
 * unchanged. The only adjustments are that an absent version message stays null and a null buttons
 * list is treated as empty.
 */
package app.mapper

import app.api.model.ConfigResponse
import app.api.model.ConfigResponse.ButtonsResponse
import app.model4.ConfigModel
import app.model4.ConfigModel.ButtonsModel
import app.model4.ConfigModel.VersionMessageModel

/**
 * The cast relies on map returning an ArrayList; if it ever returned another List type, this would
 * throw ClassCastException.
 */
private fun toNodeChildren(list: ArrayList<ButtonsResponse>) =
    list.map(::toNodeChild) as ArrayList

/**
 * Each button copies color, link, text and textColor unchanged.
 */
private fun toNodeChild(item: ButtonsResponse) = ButtonsModel(
    color = item.color,
    link = item.link,
    text = item.text,
    textColor = item.textColor
)

/**
 * A null buttons list is turned into an empty one, so buttons is never null in the model.
 */
private fun toNodeBody(body: ConfigResponse.VersionMessageResponse) = VersionMessageModel(
    backgroundColor = body.backgroundColor,
    id = body.id,
    image = body.image,
    kind = body.kind,
    maxVersion = body.maxVersion,
    message = body.message,
    minVersion = body.minVersion,
    textColor = body.textColor,
    title = body.title,
    buttons = toNodeChildren(body.buttons ?: ArrayList())
)

/**
 * A missing versionMessage stays null instead of being mapped.
 */
fun ConfigResponse.toConfigModel() = ConfigModel(
    transcoder = transcoder,
    versionMessage = versionMessage?.let(::toNodeBody)
)
