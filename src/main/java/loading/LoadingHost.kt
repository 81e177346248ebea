package loading

/**
 * A screen that can show and close its loading dialog. Helpers that only hold an activity or a
 * lifecycle owner check for it and do nothing when it is something else.
 */
interface LoadingHost {
    fun showLoadDialog(msg: String)

    fun closeLoading()
}
