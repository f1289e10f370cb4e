/*
 * Checks how EventRouter spreads graph callbacks over timelines kept per stream and session, and
 * how it reports failures to a GraphSink. The router is built over two streams: the first with
 * sessions 10 and 11, the second with session 20. run gives a graph session in which only the
 * first stream is active. The sink records each failure together with the state of the latest
 * pending batch at that moment, which lets a test check whether the failure came before or after
 * the batch completed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    /**
     * The session lists are mutable, so a test can add a session after the router is built.
     */
    private final StreamHandle first = new StreamHandle(1, new ArrayList(Arrays.asList(new SessionId(10), new SessionId(11))));
    private final StreamHandle second = new StreamHandle(2, new ArrayList(Arrays.asList(new SessionId(20))));
    /** Each failure, then whether the latest batch was already complete (null: no batch yet). */
    private final ArrayList submitted = new ArrayList();
    private boolean sinkClosed;
    private EventRouter router;

    @Before
    public void setUp() {
        // The sink reads router from the field, which is assigned before any submit can run.
        router = new EventRouter(new StreamGraph(Arrays.asList(first, second)), new GraphSink() {
            @Override
            public void submit(Object failure) {
                submitted.add(failure);
                // Reads the batch while the failure is being submitted: false means the failure
                // arrived before the batch completed.
                submitted.add(router.timeline.pending.isEmpty() ? null : lastBatch().isDone());
            }

            @Override
            public void close() {
                sinkClosed = true;
            }
        });
    }

    private ListenableFuture lastBatch() {
        ArrayList batches = router.timeline.pending;
        // The second part of the newest pending entry is the batch future.
        return (ListenableFuture) ((KeyValue) batches.get(batches.size() - 1)).second;
    }

    private Timeline timeline(int stream, int session) {
        // Handlers are looked up by stream first, then by session.
        return (Timeline) ((Map) router.handlers.get(new StreamId(stream))).get(new SessionId(session));
    }

    /** A run in which only the first stream is active. */
    private GraphSession run(GraphError error) {
        return new GraphSession(Collections.singletonMap(new StreamId(1), first), error);
    }

    @Test
    public void entriesGoToEachSessionsTimelineAndInactiveStreamsAreFlushed() {
        router.onDispatch(run(null), 5, 500);
        DispatchEntry entry = (DispatchEntry) ((KeyValue) timeline(1, 11).pending.get(0)).second;
        assertEquals(Arrays.asList(1, 11), Arrays.asList(entry.streamId, entry.sessionId));
        // Stream 2 is inactive in this run, so its session's timeline is flushed instead of
        // receiving the entry.
        assertTrue(timeline(2, 20).pending.isEmpty());
        assertEquals(1, timeline(2, 20).flushed.size());
        assertTrue(lastBatch().isDone());

        // Acknowledging stream 1, session 11 at time 5 removes that pending entry.
        router.onAck(run(null), 5, 1, 11);
        assertTrue(timeline(1, 11).pending.isEmpty());
        GraphStatus status = new GraphStatus(3);
        router.onPending(run(null), 6, status);
        // A pending status becomes a mark on the router's own timeline, as the very same object.
        assertSame(status, ((KeyValue) router.timeline.marks.get(0)).second);

        router.onDispatch(run(null), 7, 700);
        router.close();
        assertTrue(sinkClosed);
        assertTrue(timeline(1, 10).closed);
        // Closing also closes each timeline; session 10's has been flushed twice by then.
        assertEquals(2, timeline(1, 10).flushed.size());
    }

    @Test
    public void failuresReachTheSinkBeforeTheBatchCompletes() {
        GraphError reported = new GraphError("reported");
        router.onError(reported);
        GraphError failed = new GraphError("failed");
        router.onDispatch(run(failed), 5, 500);
        // Worked: the early error had no batch yet (null), and the run's failure came while its
        // batch was still open (false).
        assertEquals(Arrays.asList(reported, null, failed, false), submitted);
        assertTrue(lastBatch().isDone());
        // A null error is refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> router.onError(null));
    }

    @Test
    public void aCancelledEndLeavesTimelinesUnflushed() {
        router.onDispatch(run(null), 5, 500);
        // A cancelled end keeps the pending entry and adds a mark with code 10; a normal end then
        // clears the entry.
        router.onEnd(run(null), 5, new GraphResult(true));
        assertEquals(1, timeline(1, 10).pending.size());
        assertEquals(10, ((TimelineEvent) ((KeyValue) router.timeline.marks.get(0)).second).code);
        router.onEnd(run(null), 5, new GraphResult(false));
        assertTrue(timeline(1, 10).pending.isEmpty());
    }

    @Test
    public void aSessionWithoutARouteAbandonsTheBatch() {
        first.sessions.add(new SessionId(12));
        // Session 12 has no timeline, since it joined after the router was built.
        router.onDispatch(run(new GraphError("failed")), 5, 500);
        assertTrue(submitted.isEmpty());
        // Nothing reaches the sink and the batch is never completed.
        assertFalse(lastBatch().isDone());
    }

    @Test
    public void delegatingCallbackForwardsEveryCall() {
        ArrayList calls = new ArrayList();
        SessionData session = new SessionData();
        DelegatingCallback callback = new DelegatingCallback(new SessionChannel() {
            public void flush() { calls.add("flush"); }
            public void setCallback(ChannelCallback c) { calls.add(c); }
            public void sendSession(SessionData s) { calls.add(s); }
            public void setMode(int mode) { calls.add(mode); }
            public void setConfig(ChannelConfig c) { calls.add(c); }
            public SessionData getSession() { return session; }
            public void close() { calls.add("close"); }
        });
        ChannelCallback listener = new ChannelCallback() { };
        ChannelConfig config = new ChannelConfig();
        callback.flush();
        callback.setCallback(listener);
        callback.sendSession(session);
        callback.setMode(2);
        callback.setConfig(config);
        callback.close();
        // Each call reaches the delegate exactly once, in order, with the same arguments.
        assertEquals(Arrays.asList("flush", listener, session, 2, config, "close"), calls);
        assertSame(session, callback.getSession());
    }
}
