package messaging;

/**
 * Hands out one of several MessageExecutors.
 */
public interface MessageExecutorPool {
    MessageExecutor getExecutor();

    void stop();
}
