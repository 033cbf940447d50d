package app.model6

import app.model4.ConfigModel

class ConfigResult (
        val config: ConfigModel?)
