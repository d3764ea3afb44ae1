package app.executor;

import ji.j_2;

public class EventHandler implements j_2<TaskEvent>
{
    @Override
    public void a(TaskEvent event, long sequence, boolean endOfBatch) {
        event.executeTask();
    }
}
