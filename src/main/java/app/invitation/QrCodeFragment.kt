/*
 * Shows the invitation screen and acts as the InviteView that InvitationPresenter drives: the
 * presenter pushes texts, lists, codes and dialogs through the override methods, and the
 * fragment's buttons call back into the presenter. Most show methods reveal their view only when
 * given a non-null value, so absent data leaves that view as it was. The QR code is drawn locally
 * from the invite text with ZXing. Opening the validation chat sets needsReload, and onResume uses
 * it to ask the presenter for fresh data once.
 */
package app.invitation

import app.ui.common.BaseFragment
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InviteScreenBinding
import app.course.steps.BulletListAdapter
import app.course.steps.StepAdapter
import app.model4.InvitationStep
import app.model4.UserModel
import app.navigation2.Navigator
import app.ui2.ChatLauncher
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.view.ext.ViewVisibility
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import javax.inject.Inject

class QrCodeFragment : BaseFragment(), InviteView {

    private lateinit var binding: InviteScreenBinding

    // Set once the validation chat is opened, so the data reloads on return
    private var needsReload = false


    @Inject lateinit var presenter: InvitationPresenter
    @Inject lateinit var tracker: Navigator
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var modalDialog: DialogHelper

    /**
     * Looked up again on each copyCode call rather than once at creation.
     */
    private var clipboardManager: ClipboardManager? = null

    private lateinit var descriptionAdapter: BulletListAdapter
    private lateinit var invitationAdapter: StepAdapter

    /**
     * A null or empty text returns early, so any bitmap already in qrCodeImage stays. The 512 by
     * 512 request is only a hint, so the loop sizes the bitmap from the matrix itself. Each module
     * becomes one black or white pixel, so a 512 by 512 matrix costs 262,144 setPixel calls on the
     * calling thread. RGB_565 is enough because only two opaque colours are written.
     */
    private fun renderQrBitmap(text: String?) {
        if (text?.isNotEmpty() == true) {
            val bitMatrix = QRCodeWriter().encode(
                    text,
                    BarcodeFormat.QR_CODE,
                    512,
                    512
            )
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            binding.qrCodeImage.setImageBitmap(bmp)
        }
    }

    companion object {
        fun newInstance() = QrCodeFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The flag is cleared right after loadLocals, so only the first resume after the chat reloads
     * and later resumes do not.
     */
    override fun onResume() {
        super.onResume()
        if (needsReload) {
            presenter.loadLocals()
            needsReload = false
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before attachView, so any view callback the presenter triggers
        // while attaching finds the lateinit binding ready.
        binding = InviteScreenBinding.bind(view)
        presenter.attachView(this)
    }

    private fun showModal(
            dialogType: DialogType,
            title: String,
            description: String
    ) {
        // With no attached activity, no dialog is shown and the call is silently dropped.
        activity?.let {
            modalDialog.showDialog(
                    it,
                    dialogType,
                    title,
                    description,
            )
        }
    }

    /**
     * Reached from the resize button in showQrCode and hands the same invite text to the dialog as
     * its qrCode value, with only a close button that does nothing extra.
     */
    private fun showSuccessModal(text: String?) {
        activity?.let {
            modalDialog.showInfoDialog(
                    act = it,
                    imageLoader = imageLoader,
                    type = DialogType.SUCCESS,
                    title = null,
                    qrCode = text,
                    btnTextCancel = getString(R.string.alert_button_close),
                    onclickCancel = {}
            )

        }
    }

    /**
     * The code is appended to the end of a fixed promotional sentence. The chooser lets the user
     * pick any app that accepts plain-text ACTION_SEND.
     */
    override fun shareInvitation(text: String?) {
        val shareTitle = "Hola, tengo algo que seguro que te interesa: " +
                "Rentabilibar." + " Regístrate con mi código de invitación " +
                "y consigue 100 puntos (canjeables por una tarjeta de Amazon " +
                "o Media Markt) " + text
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareTitle)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, "Invitation code")
        startActivity(shareIntent)
    }

    /**
     * The text is stored as a plain-text clip labelled "code", then a success dialog confirms that
     * it can be pasted.
     */
    override fun copyCode(text: String?) {
        clipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("code", text)
        clipboardManager?.setPrimaryClip(clip)

        showModal(DialogType.SUCCESS,
                getString(R.string.common_congratulations),
                "Ahora puedes pegar y compartir el código con quién tú quieras."
        )
    }

    override fun showInvitation() {
        ViewVisibility.show(binding.invitationLayout)
    }

    override fun hideInvitation() {
        ViewVisibility.hide(binding.invitationLayout)
    }

    override fun showDescription() {
        ViewVisibility.show(binding.descriptionLayout)
    }

    override fun hideDescription() {
        ViewVisibility.hide(binding.descriptionLayout)
    }

    /**
     * The copy button does not copy here; it sends the code to presenter.shareLink, which decides
     * what follows.
     */
    override fun showInviteCode(text: String?) {
        text?.let {
            ViewVisibility.show(binding.codeLayout)
            binding.editCode.text = text
            binding.btnCopy.setOnClickListener {
                presenter.shareLink(text)
            }
        }
    }

    /**
     * Setting a listener replaces any earlier one, so repeated calls never stack createInvitation
     * requests.
     */
    override fun showNewCodeButton(text: String?) {
        binding.btnNewCode.text = text
        ViewVisibility.show(binding.btnNewCode)
        binding.btnNewCode.setOnClickListener {
            presenter.createInvitation()
        }
    }

    override fun hideNewCodeButton() {
        ViewVisibility.hide(binding.btnNewCode)
    }

    /**
     * Like the other text setters below, a null title leaves the view's visibility and text
     * unchanged.
     */
    override fun showDescriptionTitle(text: String?) {
        text?.let {
            ViewVisibility.show(binding.descriptionTitle)
            binding.descriptionTitle.text = text
        }
    }


    override fun showDescriptionConditionsTitle(text: String?) {

        text?.let {
            ViewVisibility.show(binding.descriptionConditionsTitle)
            binding.descriptionConditionsTitle.text = text
        }
    }

    override fun showDescriptionConditionsText(text: String?) {
        text?.let {
            ViewVisibility.show(binding.descriptionConditionsText)
            binding.descriptionConditionsText.text = text
        }
    }

    /**
     * Visibility depends only on the label text. A null code is sent to sendLink as an empty
     * string.
     */
    override fun showInviteButton(
            text: String?,
            code: String?
    ) {
        text?.let {
            ViewVisibility.show(binding.btnInviteFriends)
            binding.btnInviteFriends.text = text
            binding.btnInviteFriends.setOnClickListener {
                presenter.sendLink(code ?: "")
            }
        }
    }

    override fun showInviteStepsTitle(text: String?) {
        text?.let {
            ViewVisibility.show(binding.inviteStepsTitle)
            binding.inviteStepsTitle.text = text
        }
    }

    override fun showInviteConditionsTitle(text: String?) {
        text?.let {
            ViewVisibility.show(binding.inviteConditionsTitle)
            binding.inviteConditionsTitle.text = text
        }
    }

    override fun showDescriptionImage(text: String?) {
        text?.let {
            ViewVisibility.show(binding.descriptionImage)
            // The image URL goes straight to imageLoader together with the fixed value 150.
            imageLoader.load(binding.descriptionImage, it, 150)
        }
    }

    override fun showInviteConditionsText(text: String?) {
        text?.let {
            ViewVisibility.show(binding.inviteConditionsText)
            binding.inviteConditionsText.text = text
        }
    }

    /**
     * The resize listener captures this same text, so the enlarged dialog always matches the
     * rendered code.
     */
    override fun showQrCode(text: String?) {
        text?.let {
            ViewVisibility.show(binding.qrCodeImage)
            ViewVisibility.show(binding.btnResize)
            binding.btnResize.setOnClickListener {
                showSuccessModal(text)
            }
            renderQrBitmap(text)
        }
    }

    /**
     * A new layout manager and adapter are installed on every call, replacing earlier ones. With
     * null steps, the empty adapter is still attached but the list is not made visible.
     */
    override fun showDescriptionSteps(steps: List<String>?) {
        binding.stepsDescriptionList.layoutManager = LinearLayoutManager(context)
        descriptionAdapter = BulletListAdapter(
                stepClickListener = {}
        )
        binding.stepsDescriptionList.adapter = descriptionAdapter
        steps?.let {
            ViewVisibility.show(binding.stepsDescriptionList)
            descriptionAdapter.submitList(it)
        }
    }

    /**
     * Follows the same replace-then-fill pattern as showDescriptionSteps, using StepAdapter for
     * InvitationStep items.
     */
    override fun showInviteSteps(steps: List<InvitationStep>?) {
        binding.inviteStepsList.layoutManager = LinearLayoutManager(context)
        invitationAdapter = StepAdapter(
                stepClickListener = {}
        )
        binding.inviteStepsList.adapter = invitationAdapter
        steps?.let {
            ViewVisibility.show(binding.inviteStepsList)
            invitationAdapter.submitList(it)
        }
    }

    override fun showValidationDialog(userModel: UserModel) {
        activity?.let {
            // The two string resources are joined with a blank line, and the dialog is told not to
            // treat the result as HTML.
            val description = getString(R.string.alert_local_validate_text) +
                    "\n\n" + getString(R.string.local_needValidation_text_without_bullets_modal)

            modalDialog.showInfoDialog(
                    act = it,
                    type = DialogType.SECURITY,
                    title = getString(R.string.alert_local_validate_title),
                    description = description,
                    isHtml = false,
                    btnTextAccept = getString(R.string.chatbot_alert_validate),
                    btnTextCancel = getString(R.string.chatbot_alert_close),
                    onclickAccess = {
                        ChatLauncher.showChat(it, userModel)
                        needsReload = true
                    }
            )
        }
    }

    /**
     * Reuses the shared placeholder layout, filling its fields with this screen's no-data texts
     * and hiding goToCodeButton, which does not apply here.
     */
    override fun showErrorPlaceholder() {
        ViewVisibility.show(binding.errorPlaceholder.root)
        binding.errorPlaceholder.apply {
            noDataImage.setImageResource(R.drawable.ic_placeholder_noinfo)
            textTitle.text = getString(R.string.common_weAreSorry)
            textSubtitle.text = getString(R.string.mgm_noDataError_subtitle)
            ViewVisibility.show(textDescription)
            textDescription.text = getString(R.string.mgm_noDataError_text)
            ViewVisibility.hide(goToCodeButton)
        }
    }

    override fun hideErrorPlaceholder() {
        ViewVisibility.hide(binding.errorPlaceholder.root)
    }
}
