/*
 * Supplies the empty TaskEvent that the Disruptor places in each ring slot when it is built.
 */
package app.executor;

public class EventFactory implements com.lmax.disruptor.EventFactory<TaskEvent>
{
    @Override
    public TaskEvent newInstance() {
        return new TaskEvent();
    }
}
