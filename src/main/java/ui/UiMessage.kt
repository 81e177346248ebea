package ui

/**
 * One change of a screen's state: [code] is one of the STATE_ codes of CpMvpStateViewModel, and
 * [msg] the text that goes with it (the loading text, an error or a toast), often empty.
 */
data class UiMessage(val code: Int, val msg: String?)
