package app.register

/** The register form's full name check: filled in, not just spaces. */
object TextMappers {
    @JvmField
    val VALIDATOR: C6.d_2<String, Boolean> = C6.d_2 { it.isNotBlank() }
}

/**
 * The register form's password check: filled in. Its format is checked separately
 * (RegisterActionConsumer 3).
 */
object EmailMappers {
    @JvmField
    val VALIDATOR: C6.d_2<String, Boolean> = C6.d_2 { it.isNotEmpty() }
}
