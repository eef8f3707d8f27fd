package com.evneren.amg4d.base

/**
 * A message dialog's text: the string resource [messageResId] formatted with [messageArg].
 */
data class DialogMessageModel(
    val messageResId: Int,
    val messageArg: String? = null,
)
