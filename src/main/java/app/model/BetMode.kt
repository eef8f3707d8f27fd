package app.model

/**
 * What the Bet One number and stake fields take.
 *
 * FOUR_D: a 4-digit number with Big and Small stakes.
 * SMALL: a 4-digit number with the Small stake only.
 * A3: a 3-digit number with the A stakes (A1-A6, ABC).
 * NUMBER_SET: a number of the chosen digit count (2-6, or random), with any stake.
 */
enum class BetMode {
    FOUR_D,
    SMALL,
    A3,
    NUMBER_SET,
}
