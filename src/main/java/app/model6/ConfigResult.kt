/*
 * Result that wraps a configuration, which may be null.
 */
package app.model6

import app.model4.ConfigModel
import app.model4.DomainModel

class ConfigResult (
        val config: ConfigModel?) : DomainModel()
