/*
 * Reusable ring-slot holder for one Task. executeTask runs it, clears the slot after success and
 * logs anything thrown, so the consumer thread keeps going.
 */
package app.executor;

import messaging.Task;

public class TaskEvent
{
	public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(TaskEvent.class);
	public Task task;
	public TaskEvent() {
		
	}
	
	public void executeTask(){
		try
		{
			task.execute();
			task=null;
		}
		catch (Throwable e)
		{
			LOG.error("error",e);
		}
	}

	public void setTask(Task task) {
		this.task = task;
	}
}
