/*
 * Runs submitted Tasks one at a time on a single named thread by passing them through an LMAX
 * Disruptor ring buffer. start builds the Disruptor with the inner thread factory and the shared
 * handler. It must run before submit or isFull, because ringBuffer stays null until then. submit
 * stores each task in a slot's reusable TaskEvent and publishes it, and the handler thread then
 * calls executeTask. stop shuts the Disruptor down at most once.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import com.lmax.disruptor.BlockingWaitStrategy;
import com.lmax.disruptor.RingBuffer;
import com.lmax.disruptor.WaitStrategy;
import com.lmax.disruptor.dsl.Disruptor;
import messaging.MessageExecutor;
import messaging.Task;

public class DisruptorExecutor implements MessageExecutor
{
    /**
     * One stateless handler instance is shared by every executor's Disruptor.
     */
    public static final EventHandler eventHandler=new EventHandler();
    public static int instanceCount=1;
    public static long startTime= System.currentTimeMillis();
    public static long lastStamp=0;
    public DisruptorThread thread;
    /**
     * Ring size; the Disruptor requires a power of two, here 2^16 slots.
     */
    public int bufferSize=65536;
    public WaitStrategy waitStrategy=new BlockingWaitStrategy();
    public Disruptor<TaskEvent> disruptor=null;
    public RingBuffer<TaskEvent> ringBuffer=null;
    public EventFactory eventFactory=new EventFactory();
    public AtomicBoolean running=new AtomicBoolean();
    public String name;

    public DisruptorExecutor(String name) {
        this.name=name;
    }

    public static void printGreeting() {
        System.out.println("hahaha");
    }

    public static void main(String[] args) {
        DisruptorExecutor executor=new DisruptorExecutor("aa");
        executor.start();
        executor.submit(()->{printGreeting();});
        try {
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submit(Task task) {
        Thread.currentThread();
        // next() waits while all 65536 slots hold unconsumed events, so a burst beyond capacity
        // blocks the submitting thread rather than failing.
        long index=ringBuffer.next();
        TaskEvent event=ringBuffer.get(index);
        event.setTask(task);
        // Publishing after setTask hands the slot to the consumer; a claimed but unpublished slot
        // would stall consumption at that sequence.
        ringBuffer.publish(index);
    }

    @Override
    public boolean isFull() {
        // True when not even one slot can be claimed, meaning submit would have to wait.
        return !ringBuffer.hasAvailableCapacity(1);
    }

    public AtomicBoolean getRunning() {
        return this.running;
    }

    public void start() {
        ThreadFactory threadFactory=new ExecutorThreadFactory(this);
        disruptor=new Disruptor<TaskEvent>(eventFactory,bufferSize,threadFactory);
        ringBuffer=disruptor.getRingBuffer();
        disruptor.handleEventsWith(eventHandler);
        disruptor.start();
    }

    // The flag is set once the disruptor has been shut down, so a second call does nothing
    @Override
    public void stop() {
        if(running.get()){
            return ;
        }
        disruptor.shutdown();
        running.set(true);
    }

    public class ExecutorThreadFactory implements ThreadFactory
    {
        public MessageExecutor executor;

        public ExecutorThreadFactory(MessageExecutor executor) {
            this.executor = executor;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Each created thread is recorded in the outer thread field and named after the
            // executor.
            thread=new DisruptorThread(r,executor);
            thread.setName(name);
            return thread;
        }
    }
}
