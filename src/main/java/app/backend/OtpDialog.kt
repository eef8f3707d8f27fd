package app.backend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.dispatch.ActionEventConsumer
import app.ui.binding.OtpDialogBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.R

/**
 * Tells the user where the OTP went ("STRING": the message; a default text without it). OK
 * closes it (ActionEventConsumer 19).
 */
class OtpDialog : BaseBindingFragment<OtpDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): OtpDialogBinding =
        OtpDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = arguments?.getString("STRING") ?: getString(R.string.otp_sent_message)
        observeOutput(LiveDataFactory.clicks(binding.okButton, 500L), ActionEventConsumer(this, 19))
    }
}
