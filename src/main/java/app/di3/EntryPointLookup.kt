/*
 * Resolves a Hilt entry point of the requested type from the application-level component, reached
 * through whatever context it is handed.
 */
package app.di3

import android.content.Context

object EntryPointLookup
{
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T
    {
        val applicationContext = context.applicationContext
        val holder = dagger.hilt.android.internal.Contexts.getApplication(applicationContext)

        return dagger.hilt.EntryPoints.get(holder, entryPoint)
    }
}
