/*
 * A Thread that also carries a reference to the MessageExecutor it serves, which can be read and
 * replaced through the getter and setter. Each constructor mirrors one of Thread's constructors
 * and adds the executor as the last argument.
 */
package app.executor;

import messaging.MessageExecutor;

public class DisruptorThread extends Thread
{
    public MessageExecutor messageExecutor;

    /**
     * No Runnable target is given, so run() does nothing unless a subclass overrides it.
     */
    public DisruptorThread(MessageExecutor messageExecutor) {
        this.messageExecutor = messageExecutor;
    }

    public DisruptorThread(Runnable target, MessageExecutor executor) {
        super(target);
        this.messageExecutor = executor;
    }

    public DisruptorThread(ThreadGroup group, Runnable target, MessageExecutor executor) {
        super(group, target);
        this.messageExecutor = executor;
    }

    public DisruptorThread(String name, MessageExecutor executor) {
        super(name);
        this.messageExecutor = executor;
    }

    public DisruptorThread(ThreadGroup group, String name, MessageExecutor executor) {
        super(group, name);
        this.messageExecutor = executor;
    }

    public DisruptorThread(Runnable target, String name, MessageExecutor executor) {
        super(target, name);
        this.messageExecutor = executor;
    }

    public DisruptorThread(ThreadGroup group, Runnable target, String name, MessageExecutor executor) {
        super(group, target, name);
        this.messageExecutor = executor;
    }

    /**
     * stackSize is passed straight to Thread, which may ignore it on some platforms.
     */
    public DisruptorThread(ThreadGroup group, Runnable target, String name, long stackSize, MessageExecutor executor)
    {
        super(group, target, name, stackSize);
        this.messageExecutor = executor;
    }

    public MessageExecutor getMessageExecutor() {
        return messageExecutor;
    }

    public void setMessageExecutor(MessageExecutor executor) {
        this.messageExecutor = executor;
    }

    @Override
    public String toString() {
        return "DisruptorThread{" +
                "messageExecutor=" + messageExecutor +
                '}';
    }
}
