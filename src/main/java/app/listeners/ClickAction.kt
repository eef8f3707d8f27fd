package app.listeners

/**
 * Where a list row click goes: [target] is the screen that receives the row position and [kind]
 * says which screen it is (4 is Bet One, any other kind the Bet One confirmation).
 */
class ClickAction(val target: Any, val kind: Int)
