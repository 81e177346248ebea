package bus

import org.greenrobot.eventbus.EventBus

/**
 * Gives the app's one EventBus, EventBus.getDefault(), so a subscriber registered there hears what
 * is posted here.
 */
object EventBusHolder {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
