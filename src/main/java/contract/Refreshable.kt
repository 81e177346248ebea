package contract

/**
 * A page that can load its content again, as when its tab is selected while it is already shown.
 */
interface Refreshable {
    fun refreshAgain()
}
