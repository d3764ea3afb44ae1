/*
 * Lets a consumer pull events from a sequenced source when it chooses, instead of being driven by
 * another thread. Each poll call reads the poller's own counter and asks the barrier how far it
 * may read, given the gating counter. It then hands that run of events to the handler and stores
 * the last processed sequence back into the counter. The returned state tells the caller whether
 * events were handled, exist but are held back, or have not been published.
 */
package com.lmax.disruptor;

import sequencing.Counter;
import sequencing.CounterGroup;
import sequencing.CursorTracker;
import sequencing.EventSource;

/**
 * Poll-based access to the events of a data provider.
 */
public class EventPoller<T>
{
    /**
     * Progress of this poller: the last sequence it handled.
     */
    public final Counter sequence;
    /**
     * Upper-bound input for reads. From create it is the cursor itself, a single counter, or a
     * group over several counters.
     */
    public final Counter gatingSequence;
    public final CursorTracker sequenceBarrier;
    public final EventSource<T> dataProvider;

    /**
     * Creates a poller that reads events from {@code dataProvider} and records its progress in
     * {@code relevantSequence}.
     */
    public EventPoller(final EventSource<T> dataProvider,
                       final CursorTracker sequenceBarrier,
                       final Counter relevantSequence,
                       final Counter cursorSequence)
    {
        this.dataProvider = dataProvider;
        this.sequenceBarrier = sequenceBarrier;
        this.sequence = relevantSequence;
        this.gatingSequence = cursorSequence;
    }

    public static <T> EventPoller<T> create(final EventSource<T> dataProvider,
                                            final CursorTracker sequenceBarrier,
                                            final Counter relevantSequence,
                                            final Counter cursorSequence,
                                            final Counter... gatingSequences)
    {
        Counter gatingSequence;
        if (gatingSequences.length == 0)
        {
            gatingSequence = cursorSequence;
        }
        else if (gatingSequences.length == 1)
        {
            gatingSequence = gatingSequences[0];
        }
        else
        {
            // Several gating counters are combined into one group so that poll reads a single
            // value.
            gatingSequence = new CounterGroup(gatingSequences);
        }
        return new EventPoller<>(dataProvider, sequenceBarrier, relevantSequence, gatingSequence);
    }

    public Counter getSequence()
    {
        return sequence;
    }

    public PollState poll(final PollHandler<T> eventHandler) throws Exception
    {
        final long currentSequence = sequence.get();
        long nextSequence = currentSequence + 1;
        final long availableSequence = sequenceBarrier.highestAvailable(nextSequence, gatingSequence.get());

        if (nextSequence <= availableSequence)
        {
            boolean processNextEvent;
            long processedSequence = currentSequence;

            try
            {
                // Example: sequence 4 and availableSequence 7 deliver 5, 6 and 7, with endOfBatch
                // true only for 7. If the handler returns false at 6, the loop stops and sequence
                // becomes 6.
                do
                {
                    final T event = dataProvider.get(nextSequence);
                    processNextEvent = eventHandler.onEvent(event, nextSequence, nextSequence == availableSequence);
                    processedSequence = nextSequence;
                    nextSequence++;

                }
                while (nextSequence <= availableSequence & processNextEvent);
            }
            finally
            {
                // Kept in finally so progress is saved even when the handler throws.
                // processedSequence advances only after onEvent returns, so the failing event is
                // delivered again on the next poll.
                sequence.set(processedSequence);
            }

            return PollState.PROCESSING;
        }
        else if (sequenceBarrier.getCursor() >= nextSequence)
        {
            // The cursor has reached nextSequence but the bound was lower, so the event exists and
            // reading is held back by the gating counter or barrier.
            return PollState.GATING;
        }
        else
        {
            // Nothing past the poller's sequence has been published yet.
            return PollState.IDLE;
        }
    }

    public enum PollState
    {
        PROCESSING, GATING, IDLE
    }

    public interface PollHandler<T>
    {
        boolean onEvent(T event, long sequence, boolean endOfBatch) throws Exception;
    }
}
