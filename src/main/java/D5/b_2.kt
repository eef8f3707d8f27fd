package D5

/**
 * The tag of RegisterEventConsumer's constructor for the "whatsapp_otp" action (a send-code tap):
 * RegisterEventConsumer(viewModel, b_2) is RegisterEventConsumer(viewModel, 6).
 */
object b_2
