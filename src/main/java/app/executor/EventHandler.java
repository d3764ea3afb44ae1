/*
 * Runs on the Disruptor consumer thread and executes each published event's task in sequence
 * order.
 */
package app.executor;

public class EventHandler implements com.lmax.disruptor.EventHandler<TaskEvent>
{
    @Override
    public void onEvent(TaskEvent event, long sequence, boolean endOfBatch) {
        event.executeTask();
    }
}
