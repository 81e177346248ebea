package dialogtask

/**
 * A dialog task made for one event, such as a sign-in, a reward or a medal. [id] keeps events
 * apart: a time stamp when every event is new, or a number such as the level when a repeat of the
 * same event should be dropped while the first is still queued or showing.
 */
class DelayedTask(
    priority: Int,
    override val id: Long,
    override val data: Any?,
    override val tag: String,
) : TaskInfo {
    override val priority: Long = priority.toLong()

    /** Has no kind number of its own; the [tag] says which dialog. */
    override val type: Long = 0L
}
