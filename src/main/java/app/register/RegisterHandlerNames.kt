package app.register

/**
 * The register handlers under the names RegisterViewModel gives them. BindingObserver takes the
 * register responses (0 social register, 1 register), RegisterFailureHandler the errors of the
 * OTP request (0, the phone field's error) and of the social register (1), RegisterInputConsumer
 * the form inputs (2 is the phone check).
 */
typealias BindingObserver = RegisterSuccessHandler

typealias RegisterFailureHandler = RegisterErrorHandler

typealias RegisterInputConsumer = RegisterActionConsumer

/** The account's id on the social platform, as the social register request names it. */
val com.evneren.amg4d.module.authenticate.model.SocialRegisterModel.socialId: String?
    get() = id
