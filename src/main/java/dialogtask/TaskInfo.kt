package dialogtask

/**
 * One dialog waiting in the main screen's queue (DialogOrderUtils). The queue shows the highest
 * [priority] first, one dialog at a time, and drops a task whose [id] is already queued or
 * showing. [tag] tells CpMainActivity which dialog to build and [data] is what that dialog shows.
 */
interface TaskInfo {
    /** Higher is shown first; equal priorities keep their arrival order. */
    val priority: Long

    /** The kind of dialog. */
    val type: Long

    /** The dialog's class name, or a fixed tag such as "DialogNotice_TAG". */
    val tag: String

    val data: Any?

    /** The queue's key. By default the [type], so each kind of dialog is queued at most once. */
    val id: Long?
        get() = type

    /** The name the queue logs. */
    val name: String
        get() = tag

    /** The [id], which the screen hands back to CpMainVm.requestOrderDialog when the dialog closes. */
    fun taskId(): Long? = id

    fun taskTag(): String = tag
}
