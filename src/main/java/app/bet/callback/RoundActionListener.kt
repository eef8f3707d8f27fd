package app.bet.callback

/** What a Bet One slip row reports to its screen, by row position. */
interface RoundActionListener {
    /** The underlined A-total was tapped: show the row's A stakes. */
    fun onAmountClick(position: Int)

    /** The row is to be edited on the Bet One screen. */
    fun onEditClick(position: Int)

    /** The row is to be removed from the slip. */
    fun onRemoveClick(position: Int)
}
