package app.executor;

import ji.i_2;

public class EventFactory implements i_2<TaskEvent>
{
    @Override
    public TaskEvent newInstance() {
        return new TaskEvent();
    }
}
