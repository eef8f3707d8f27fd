package app.register

import io.reactivex.rxjava3.functions.Function

/** The register form's full name check: filled in, not just spaces. */
object TextMappers {
    @JvmField
    val VALIDATOR: Function<String, Boolean> = Function { it.isNotBlank() }
}

/**
 * The register form's password check: filled in. Its format is checked separately
 * (RegisterActionConsumer 3).
 */
object EmailMappers {
    @JvmField
    val VALIDATOR: Function<String, Boolean> = Function { it.isNotEmpty() }
}
