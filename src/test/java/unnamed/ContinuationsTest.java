/*
 * Tests the hand-written continuation frames behind EqualityUtils.awaitCall, and a task loop built
 * on the two reference counts of TaskCounter. For a known key, awaitCall returns the value at
 * once; otherwise it queues a Request on the handler and returns SUSPENDED. Completing that
 * request's reply runs the chain of frames: the result frame, then the handler frame, then the
 * call frame, and last the caller's continuation, which records into delivered. TaskLoop supplies
 * the queue, the count and the shutdown that TaskCounter's retain and release drive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;

public class ContinuationsTest {
    /**
     * Raw list of every value the root continuation is resumed with, in order. Its raw type
     * matches the raw Continuation used by root.
     */
    private final ArrayList delivered = new ArrayList();
    /** The caller's continuation, as a coroutine starter hands it in. */
    private final Continuation root = delivered::add;

    /** The awaitCall frame under a waiting request: reply frame, then handler frame, then it. */
    private static SuspendCallContinuation callFrameOf(Request request) {
        // Walks from the waiter up two completion links. If the chain's shape changes, the casts
        // fail with ClassCastException.
        BaseContinuation handlerFrame = (BaseContinuation) ((BaseContinuation) request.reply.waiter).completion;
        return (SuspendCallContinuation) handlerFrame.completion;
    }

    @Test
    public void eachFrameStoresTheResultAndReentersItsOwner() {
        SuspendHandler handler = new SuspendHandler();
        CallState call = new CallState("pose");
        // The handler has no value for "pose" yet, so the call must suspend.
        assertSame(BaseContinuation.SUSPENDED, EqualityUtils.awaitCall(call, handler, root));

        Request request = (Request) handler.requests.get(0);
        SuspendResultContinuation resultFrame = (SuspendResultContinuation) request.reply.waiter;
        SuspendHandlerContinuation handlerFrame = (SuspendHandlerContinuation) resultFrame.completion;
        SuspendCallContinuation callFrame = (SuspendCallContinuation) handlerFrame.completion;
        // The outermost frame's completion is the root itself, not a wrapper around it.
        assertSame(root, callFrame.completion);
        assertSame(call, callFrame.callState);

        // Completing the reply resumes the whole chain on this thread, so the assertions below
        // need no looper or executor.
        request.reply.complete("ready");

        // Each owner took the result from its frame and cleared the sign bit it found there.
        assertEquals("ready", resultFrame.result);
        assertEquals("ready", handlerFrame.result);
        assertEquals("ready", callFrame.result);
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(resultFrame.state, handlerFrame.state, callFrame.state));
        // The handler drops the answered request and caches its value under the key. That cache is
        // what lets a later call with the same key return without suspending.
        assertTrue(handler.requests.isEmpty());
        assertEquals("ready", handler.values.get("pose"));
        assertTrue(call.answered);
        assertEquals("ready", call.answer);
        assertEquals(Arrays.asList("ready"), delivered);
    }

    @Test
    public void aFrameWithoutTheSignBitIsWrappedAndAKnownKeyDoesNotSuspend() {
        SuspendHandler handler = new SuspendHandler();
        EqualityUtils.awaitCall(new CallState("a"), handler, root);
        Request first = (Request) handler.requests.get(0);
        SuspendCallContinuation outer = callFrameOf(first);

        // A suspended frame handed in as the caller (sign bit clear) is not reused: a new one wraps it.
        EqualityUtils.awaitCall(new CallState("b"), handler, outer);
        // The new call frame's completion is the outer frame itself.
        assertSame(outer, callFrameOf((Request) handler.requests.get(1)).completion);

        first.reply.complete("A");
        CallState known = new CallState("a");
        // Key "a" now has a cached value, so the call returns "A" directly instead of SUSPENDED
        // and never resumes root. The single "A" in delivered comes from completing the first
        // chain; the "b" call is still pending.
        assertEquals("A", EqualityUtils.awaitCall(known, handler, root));
        assertEquals("A", known.answer);
        assertEquals(Arrays.asList("A"), delivered);
    }

    /**
     * The library caller's task loop over TaskCounter: queued tasks run one at a time through
     * runPending; shutdown drops the tasks still queued and refuses new ones.
     */
    private static final class TaskLoop extends TaskCounter {
        /**
         * Set by shutdown and never cleared; once it is set, enqueue refuses every task.
         */
        boolean stopped;

        void enqueue(Task task) {
            if (stopped) {
                throw new RejectedExecutionException("Task loop is shut down");
            }
            // The deque is created on the first enqueue, so an unused loop holds none; getCount
            // treats null as zero.
            if (pending == null) {
                pending = new TaskDeque();
            }
            pending.addLast(task);
        }

        /** The number of queued tasks. */
        @Override
        public long getCount() {
            return pending == null ? 0 : pending.size();
        }

        @Override
        public void shutdown() {
            stopped = true;
            // Dropping the deque throws away the queued tasks without running them.
            pending = null;
        }
    }

    @Test
    public void theLoopShutsDownWhenBothCountsDrainAfterANonSharedRetain() {
        TaskLoop loop = new TaskLoop();
        loop.retain(true);
        // A balanced retain and release with true, and no retain(false), leaves the loop running.
        loop.release(true);
        assertFalse(loop.stopped);
        loop.enqueue(() -> delivered.add("never"));
        loop.retain(true);
        loop.retain(false);
        loop.release(false);
        assertFalse(loop.stopped);
        // After a retain(false), the loop shuts down when this release brings both counts to zero.
        // The task queued above is thrown away unrun, so "never" is never delivered.
        loop.release(true);
        assertTrue(loop.stopped);
        assertEquals(0, loop.getCount());
        // With the queue gone, runPending has nothing to run and returns false.
        assertFalse(loop.runPending());
        assertThrows(RejectedExecutionException.class, () -> loop.enqueue(() -> delivered.add("late")));
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void runPendingRunsQueuedTasksInOrder() {
        TaskLoop loop = new TaskLoop();
        // runPending returns false on an empty loop, and true only when it ran a task.
        assertFalse(loop.runPending());
        loop.enqueue(() -> delivered.add("a"));
        loop.enqueue(() -> delivered.add("b"));
        assertEquals(2, loop.getCount());
        // Each call runs exactly one task, the oldest, because enqueue appends with addLast.
        assertTrue(loop.runPending());
        assertEquals(Arrays.asList("a"), delivered);
        assertTrue(loop.runPending());
        assertFalse(loop.runPending());
        assertEquals(Arrays.asList("a", "b"), delivered);
    }
}
