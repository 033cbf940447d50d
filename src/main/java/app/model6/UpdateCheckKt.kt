/*
 * Returns a result built on a default ConfigModel unless the configured minimum version compares
 * above 1.51.0; otherwise the result is returned unchanged.
 */
package app.model6

import app.common.Version
import app.model4.ConfigModel

fun ConfigResult.withVersionFallback(): ConfigResult
{
    val version = Version(config?.versionMessage?.minVersion?: "")

    return if (Version("1.51.0") >= version)
        ConfigResult(ConfigModel())
    else
        this
}
