package app.base

/** Receives the date a date picker settled on. */
interface ClickHandler {
    fun updateDate(milliseconds: Long)
}
