/*
 * Keeps a fixed set of DisruptorExecutors, each one started as it is created, and hands them out
 * in turn; stop stops every one.
 */
package app.executor;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import messaging.MessageExecutor;
import messaging.MessageExecutorPool;

public class DisruptorExecutorPool implements MessageExecutorPool
{

    public static final org.slf4j.Logger LOG= org.slf4j.LoggerFactory.getLogger(DisruptorExecutorPool.class);
    public List<MessageExecutor> executors=new Vector<>();
    public AtomicInteger counter=new AtomicInteger();

    public DisruptorExecutorPool(int executorNum) {
        for(int i=0;i<executorNum;i++){
            createExecutor("DisruptorExecutorPool-"+i);
        }
    }
    // Picks the executors in round-robin order
    @Override
    public MessageExecutor getExecutor() {
        // incrementAndGet gives 1 on the first call, so with 3 executors the calls pick indices 1,
        // 2, 0, 1 and so on. floorMod keeps the index non-negative after the counter overflows.
        // With zero executors it throws ArithmeticException.
        int counter=this.counter.incrementAndGet();
        return executors.get(Math.floorMod(counter, executors.size()));
    }

    public final MessageExecutor createExecutor(String name){
        DisruptorExecutor executor=new DisruptorExecutor(name);
        executors.add(executor);
        executor.start();
        return executor;
    }

    @Override
    public void stop() {
        for(MessageExecutor executor:executors){
            executor.stop();
        }
    }
}
