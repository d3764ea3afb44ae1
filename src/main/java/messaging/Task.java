package messaging;

/**
 * One piece of work handed to a MessageExecutor.
 */
public interface Task {
    void execute();
}
