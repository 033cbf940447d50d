/*
 * One call turns a user model into a chat configuration. It builds the pre-chat fields and derives
 * a display name, and puts both into the core configuration. The UI layer then wraps that with the
 * window title, queue style and feedback text.
 */
package chatsetup

import android.app.Activity
import app.model4.UserModel
import com.salesforce.android.chat.core.CoreConfiguration
import com.salesforce.android.chat.core.model.PreChatField
import com.salesforce.android.chat.ui.ChatConfiguration
import ui.form.WaitState

/**
 * Builds the live-chat configuration for a user: the chat deployment and button, the chat server's
 * host, and the user's name, surname, email and phone as pre-chat fields, so the agent knows who is
 * writing. Name and email are required; the chat asks for them when the user model lacks them.
 */
object ChatRequests {
    const val ORGANIZATION_ID = "00D000000000000"
    const val DEPLOYMENT_ID = "572000000000000"
    const val BUTTON_ID = "573000000000000"
    const val CHAT_HOST = "chat.liveagent.example"

    fun create(activity: Activity, userModel: UserModel): ChatConfiguration {
        val fields = listOf(
            PreChatField("Nombre", userModel.name, required = true, isVisitorName = true),
            PreChatField("Apellidos", userModel.lastname),
            PreChatField("Email", userModel.email, required = true),
            PreChatField("Teléfono", userModel.phone),
            PreChatField("Id. de usuario", userModel.userId)
        )
        // Joins the non-blank parts: "Ana" and null give "Ana", a blank name with "Ruiz" gives
        // "Ruiz", and two blanks give null rather than an empty name.
        val visitorName = listOfNotNull(userModel.name, userModel.lastname)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifBlank { null }
        // The builder takes positional arguments in the order organization, button, deployment,
        // host, so swapping the two id constants would still compile.
        val core = CoreConfiguration.Builder(ORGANIZATION_ID, BUTTON_ID, DEPLOYMENT_ID, CHAT_HOST)
            .preChatFields(fields)
            .visitorName(visitorName)
            .build()
        return ChatConfiguration.Builder(core)
            .windowSettings(ChatConfiguration.WindowSettings(title = activity.applicationInfo.loadLabel(activity.packageManager).toString()))
            .queueStyle(WaitState.Position)
            .feedback("message", "Gracias por contactar con nosotros")
            .build()
    }
}
