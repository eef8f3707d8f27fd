package com.evneren.amg4d.util

/**
 * The result of validating one form field: valid, or invalid with a message given as a string
 * resource [messageRes] or as text [message] (a server message).
 */
data class ValidateModel(
    val isValid: Boolean = true,
    val messageRes: Int? = null,
    val message: String? = null,
)
