// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): its loggers, which write to android.util.Log under the class's simple name; "{}" in a
// message is replaced by the next argument.
package com.salesforce.android.service.common.utilities.logging

import android.util.Log

class Logger internal constructor(private val tag: String) {
    fun error(message: String, vararg args: Any?) { Log.e(tag, format(message, args)) }
    fun warn(message: String, vararg args: Any?) { Log.w(tag, format(message, args)) }
    fun info(message: String, vararg args: Any?) { Log.i(tag, format(message, args)) }
    fun debug(message: String, vararg args: Any?) { Log.d(tag, format(message, args)) }

    private fun format(message: String, args: Array<out Any?>): String {
        val out = StringBuilder()
        var next = 0
        var i = 0
        while (i < message.length) {
            if (message.startsWith("{}", i) && next < args.size) {
                out.append(args[next++]); i += 2
            } else {
                out.append(message[i]); i++
            }
        }
        return out.toString()
    }
}

object Logging {
    @JvmStatic
    fun getLogger(type: Class<*>): Logger = Logger(type.simpleName.take(23))
}
