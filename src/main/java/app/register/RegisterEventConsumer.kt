/*
 * Handles registration screen events by type code. An affiliate link fills the affiliate subjects
 * and records whether a WhatsApp bot contact is configured. Text goes into the referral-code or
 * phone subjects, and booleans update the full-name or OTP validation. The WhatsApp actions look
 * up an entry by key in the cached CMS contact list. Type 2 signs a fresh random UUID and emits
 * the signature together with a loading state.
 */
package app.register

import app.base.LoadState
import app.util.ValidationUtil as ValidationHelper
import com.evneren.amg4d.module.authenticate.model.AffiliateLinkModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID

class RegisterEventConsumer(
    val viewModel: RegisterViewModel,
    val type: Int
) : Consumer<Any> {

    override fun accept(o: Any) {
        when (type) {
            0 -> {
                val model = o as AffiliateLinkModel
                // Null affiliate fields are skipped, so the subjects keep their previous values.
                model.affiliateGroupId?.let { viewModel.affiliateGroupId.onNext(it) }
                model.refCode?.let { viewModel.affiliateRefCode.onNext(it) }

                val whatsAppBot = viewModel.sessionManager.getCmsData()?.contactUs?.let { contact ->
                    contact.find { contactCode -> contactCode?.key == "whatsapp_bot" }
                }
                // This is true only when the bot entry exists and its value is non-empty. A
                // missing CMS list, entry or value gives false.
                viewModel.whatsappBotAvailable.onNext(!whatsAppBot?.value.isNullOrEmpty())
            }

            1 -> {
                viewModel.referralCode.onNext((o as CharSequence).toString())
            }

            2 -> {
                viewModel.run {
                    signatureEvent.onNext(signatureManager.sign(UUID.randomUUID().toString()))
                    loadingState.onNext(LoadState.DISPLAY_LOADING)
                }
            }

            3 -> {
                ValidationHelper.show(2131820816, o as Boolean, null, 2, viewModel.fullNameValidation)
            }

            4 -> {
                ValidationHelper.show(2131821021, o as Boolean, null, 2, viewModel.otpValidation)
            }

            5 -> {
                // Nothing is emitted when any step of this chain is null.
                viewModel.sessionManager.getCmsData()?.contactUs
                    ?.find { contactCode -> contactCode?.key == "whatsapp_bot" }
                    ?.value
                    ?.let { viewModel.whatsappLinkEvent.onNext(it) }
            }

            6 -> {
                val whatsAppOtp = viewModel.sessionManager.getCmsData()?.contactUs?.let { contact ->
                    contact.find { contactCode -> contactCode?.key == "whatsapp_otp" }
                }
                val value = whatsAppOtp?.value
                // When a WhatsApp OTP link is configured, the link is emitted instead of
                // verifying. Otherwise verifyOtp runs only while isSubmitEnabled returns true.
                if (!value.isNullOrEmpty()) {
                    viewModel.whatsappLinkEvent.onNext(value)
                } else if (viewModel.isSubmitEnabled()) {
                    viewModel.verifyOtp()
                }
            }

            else -> {
                // Any code other than 0 to 6 lands here.
                viewModel.phoneNumber.onNext((o as CharSequence).toString())
            }
        }
    }
}
