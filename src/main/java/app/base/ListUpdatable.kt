package app.base

/** A list that can redraw one of its rows, e.g. to mark the row at [index] as the chosen one. */
interface ListUpdatable {
    fun update(index: Int)
}
