/*
 * Tests CombinedFuture, which listens to a list of CallbackCompleter inputs and completes its
 * completer with a list of their values, and tests the bounds checks of NullOutputStream. Values
 * are stored at their input's index as each input finishes. When the last one finishes, a copy of
 * the list is published and values is set to null. When allMustSucceed is true, the first failure
 * or cancellation completes the result; otherwise such inputs leave null at their index. An Error
 * fails the result in either mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Under Robolectric: a listener's failure is logged through android.util.Log. */
@RunWith(RobolectricTestRunner.class)
public class FuturesTest {
    /**
     * The order of the inputs sets each value's index in the result list.
     */
    private static CombinedFuture combine(boolean allMustSucceed, CallbackCompleter... inputs) {
        return new CombinedFuture(Arrays.asList(inputs), allMustSucceed, Utils.defaultExecutor());
    }

    private static Throwable failureOf(CombinedFuture combined) {
        assertTrue(combined.isDone());
        // Unwraps the ExecutionException into the cause the combined result failed with.
        return assertThrows(ExecutionException.class, () -> combined.completer.get()).getCause();
    }

    @Test
    public void resultsAreStoredByIndexAndPublishedAsACopyWhenTheLastFinishes() throws Exception {
        CallbackCompleter a = new CallbackCompleter();
        CallbackCompleter b = new CallbackCompleter();
        CombinedFuture combined = combine(true, a, b);
        ArrayList values = combined.values;
        b.set("B");
        // b finished first and fills index 1, while index 0 stays null until a finishes.
        assertEquals(Arrays.asList(null, "B"), values);
        assertFalse(combined.isDone());
        a.set("A");
        Object result = combined.completer.get();
        assertEquals(Arrays.asList("A", "B"), result);
        // The published list is a copy, and the working list is dropped once the result is set.
        assertNotSame(values, result);
        assertNull(combined.values);
    }

    @Test
    public void failedOrCancelledInputsFailTheResultOnlyWhenAllMustSucceed() throws Exception {
        CallbackCompleter failed = new CallbackCompleter();
        CallbackCompleter cancelled = new CallbackCompleter();
        CallbackCompleter ok = new CallbackCompleter();
        CombinedFuture lenient = combine(false, failed, cancelled, ok);
        failed.setException(new IOException("lost"));
        cancelled.cancel(false);
        ok.set("C");
        // In lenient mode the failed and cancelled inputs give null at indexes 0 and 1.
        assertEquals(Arrays.asList(null, null, "C"), lenient.completer.get());

        CallbackCompleter failing = new CallbackCompleter();
        CallbackCompleter late = new CallbackCompleter();
        CombinedFuture strict = combine(true, failing, late);
        IOException cause = new IOException("lost");
        failing.setException(cause);
        assertSame(cause, failureOf(strict));
        // A success that comes after the result has already failed is ignored.
        late.set("dropped");

        CallbackCompleter cancelling = new CallbackCompleter();
        CombinedFuture strictCancelled = combine(true, cancelling, new CallbackCompleter());
        cancelling.cancel(false);
        // In strict mode a cancelled input cancels the combined result instead of failing it.
        assertTrue(strictCancelled.completer.isCancelled());
    }

    @Test
    public void anErrorAlwaysFailsTheResult() {
        CallbackCompleter broken = new CallbackCompleter();
        CombinedFuture lenient = combine(false, broken, new CallbackCompleter());
        AssertionError error = new AssertionError("broken");
        // An AssertionError fails even a lenient combination, and its cause is the error itself.
        broken.setException(error);
        assertSame(error, failureOf(lenient));
    }

    @Test
    public void aListenerThatThrowsDoesNotStopTheOthers() {
        CallbackCompleter broken = new CallbackCompleter();
        CallbackCompleter late = new CallbackCompleter();
        combine(false, broken, late);
        ArrayList ran = new ArrayList();
        // Runnable::run runs the listener inside set, so ran can be checked right after.
        late.addListener(() -> ran.add("later"), Runnable::run);
        broken.setException(new AssertionError("broken"));
        // The combiner's check throws from its listener on late: set still returns.
        assertTrue(late.set("after"));
        assertEquals(Arrays.asList("later"), ran);
    }

    @Test
    public void nullOutputStreamChecksBoundsAndAcceptsEverythingElse() {
        NullOutputStream out = new NullOutputStream();
        byte[] bytes = {1, 2, 3};
        out.write(bytes, 1, 2);
        out.write(bytes);
        out.write(7);
        // Offset 2 plus length 2 goes past the end of the three-byte array.
        assertThrows(IndexOutOfBoundsException.class, () -> out.write(bytes, 2, 2));
        // A null array is rejected even when the length is 0.
        assertThrows(NullPointerException.class, () -> out.write(null, 0, 0));
    }
}
