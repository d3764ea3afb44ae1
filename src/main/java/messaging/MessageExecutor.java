package messaging;

/**
 * Runs submitted tasks on its own thread.
 */
public interface MessageExecutor {
    void start();

    void stop();

    void submit(Task task);

    boolean isFull();
}
