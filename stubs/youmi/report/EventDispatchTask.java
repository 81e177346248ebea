// Stands in for the YouMi SDK core: hands the dispatcher's pending events on (EventDispatcher.flush).
package report;

public final class EventDispatchTask implements Runnable {
    public final EventDispatcher dispatcher;

    public EventDispatchTask(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.flush();
    }
}
