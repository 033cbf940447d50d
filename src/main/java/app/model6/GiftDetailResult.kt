package app.model6

import app.model4.DomainModel
import app.model4.GiftModel

class GiftDetailResult (val gift: GiftModel): DomainModel()
