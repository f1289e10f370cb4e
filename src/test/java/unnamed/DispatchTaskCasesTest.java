/*
 * DispatchTask switches on an integer action code and applies it to a receiver and an argument.
 * Each test pins down what one or more codes do with them. The fakes record into seen, so the
 * order of the entries shows the order of the calls. Action 2 must run on the main thread; the
 * Robolectric test thread counts as main and a plain new Thread does not.
 */
package unnamed;

import static org.junit.Assert.*;

import android.hardware.camera2.CameraCaptureSession;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskCasesTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds a task and runs it at once on the calling thread, so its effects can be asserted
     * right after.
     */
    private static void run(int action, Object receiver, Object argument) {
        new DispatchTask(action, receiver, argument).run();
    }

    @Test
    public void observersGetTheStateAndTheEvent() {
        ObservedState state = new ObservedState() { };
        ObservedEvent event = new ObservedEvent() { };
        // For code 0 the receiver is the value passed to the observer, and the argument is the
        // observer. Code 26 does the same with an event.
        run(0, state, (ValueObserver) seen::add);
        run(26, event, (ValueObserver) seen::add);
        assertEquals(Arrays.asList(state, event), seen);
    }

    @Test
    public void abortedSequenceIsForwardedWithUnknownId() {
        CameraCaptureSession.CaptureCallback callback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
                seen.add(sequenceId);
            }
        };
        run(1, new CaptureCallbackAdapter(callback), null);
        // The adapter forwards the abort with -1 as the sequence id, and no session is involved.
        assertEquals(Arrays.asList(-1), seen);
    }

    @Test
    public void removalDropsEveryListenerOfTheClientsOnTheMainThread() throws Exception {
        ListenerRegistry registry = new ListenerRegistry();
        ListenerKey kept = new ListenerKey("b", 1);
        for (ListenerKey key : Arrays.asList(new ListenerKey("a", 1), new ListenerKey("a", 2), kept)) {
            registry.listenersByClient.put(key, "listener");
        }
        // The removal key ("a", 9) matches no stored key exactly. Both "a" entries still go, which
        // shows that removal matches by client name alone, whatever the number.
        Set<ListenerKey> removed = Collections.singleton(new ListenerKey("a", 9));
        Thread worker = new Thread(() -> {
            try {
                // On a worker thread the removal throws IllegalStateException. It is recorded here
                // so the test thread can check it after join.
                run(2, new RemovalRequest(registry), removed);
            } catch (IllegalStateException offMain) {
                seen.add(offMain);
            }
        });
        worker.start();
        worker.join();
        // The rejected call off the main thread left all three listeners in place.
        assertEquals(3, registry.listenersByClient.size());
        assertEquals(1, seen.size());
        // The same removal on the test thread, which Robolectric treats as main, succeeds and
        // keeps only client "b".
        run(2, new RemovalRequest(registry), removed);
        assertEquals(Collections.singleton(kept), registry.listenersByClient.keySet());
    }

    @Test
    public void requestsReachTheCameraControlProcessorAndDispatcher() {
        RequestDispatcher dispatcher = new RequestDispatcher() {
            public void dispatch(PendingRequest request) { seen.add(request); }
            public void submit(CaptureRequestData request) { seen.add(request); }
            public void process(ControlRequest request) { seen.add(request); }
        };
        ControlHolder camera = new ControlHolder() {
            public RequestDispatcher getControl() { return dispatcher; }
            public RequestDispatcher getProcessor() { return dispatcher; }
        };
        CaptureRequestData capture = new CaptureRequestData() { };
        ControlRequest control = new ControlRequest() { };
        PendingRequest pending = new PendingRequest() { };
        // getControl and getProcessor return the same dispatcher, so these calls check only that
        // each request arrives and in order, not which getter a code uses.
        run(3, (CameraClient) () -> camera, capture);
        run(4, camera, control);
        run(8, dispatcher, pending);
        StateUpdate update = new StateUpdate(0, null);
        // Code 6 hands the update to the consumer unchanged.
        run(6, (StateUpdateConsumer) seen::add, update);
        assertEquals(Arrays.asList(capture, control, pending, update), seen);
    }

    @Test
    public void firstHandleAlwaysReleasedSecondWhenPresent() {
        run(20, (LockHandle) () -> seen.add("first"), (LockHandle) () -> seen.add("second"));
        // A null second handle is skipped, while the first handle is always released.
        run(20, (LockHandle) () -> seen.add("alone"), null);
        assertEquals(Arrays.asList("first", "second", "alone"), seen);
    }

    @Test
    public void capabilityRequestNeedsItsResolver() {
        CapabilityRequest request = new CapabilityRequest(new CapabilityResolver() { });
        run(23, new ValueHolder(new LinkedHashSet<>(Arrays.asList("zsl"))), request);
        // A null receiver is accepted, as long as the request has a resolver.
        run(23, null, request);
        try {
            // A request without a resolver throws NullPointerException.
            run(23, null, new CapabilityRequest(null));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void callbacksGetCurrentValueOnlyWhenPresentAndEntryValues() {
        ValueCallback callback = seen::add;
        // A missing wrapper delivers nothing, a wrapper holding null delivers null, and a wrapper
        // holding 7 delivers 7. That gives the first two entries: null, then 7.
        run(24, new LiveValueOwner(() -> null), callback);
        run(24, new LiveValueOwner(() -> new ValueWrapper(null)), callback);
        run(24, new LiveValueOwner(() -> new ValueWrapper(7)), callback);
        // For code 25 the callback is the entry's key, and the argument wrapper's value, "next",
        // is what it receives.
        run(25, new AbstractMap.SimpleEntry<Object, Object>(callback, null), new ValueWrapper("next"));
        assertEquals(Arrays.asList(null, 7, "next"), seen);
    }
}
