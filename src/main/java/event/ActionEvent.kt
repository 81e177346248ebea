package event

/**
 * An action posted on the EventBus; [type] says which. 1 asks for the task list to be refreshed, 4
 * is posted when the main screen returns to its first tab or a colour callback comes without a
 * colour, and CpWebViewActivity acts on 2. ActionEvent() has type 0.
 */
class ActionEvent(val type: Int = 0)
