package com.evneren.amg4d.server.response

/**
 * One of the last wallet transactions on the wallet home; no field of it is read yet.
 */
class LastTransactions()
