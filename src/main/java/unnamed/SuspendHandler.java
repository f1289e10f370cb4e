/*
 * handle is a suspend function written out by hand. Its frame's state 0 means a first entry and 1
 * means a re-entry after the reply arrived. On a first entry a cached key returns at once; any
 * other key registers a request and waits for its reply. If that wait suspends, SUSPENDED goes
 * back to the caller, and the function is later entered again with the reply in frame.result.
 * Either way, the request is removed and the reply is cached before it is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Answers keys: a known key at once, else the caller waits for the reply to a new request, and
 * the reply is kept for that key.
 */
public final class SuspendHandler {
    public final HashMap values = new HashMap();
    /** Requests waiting for their reply. */
    public final ArrayList requests = new ArrayList();

    /** continuation is the calling suspend function's frame (a BaseContinuation). */
    public final Object handle(Object key, Continuation continuation) {
        SuspendHandlerContinuation frame;
        // A frame of this class with its sign bit set is re-entering: clearing the bit reuses the
        // frame with its saved key and request. Any other continuation is the caller, so a new
        // frame wraps it.
        if (continuation instanceof SuspendHandlerContinuation
                && (((SuspendHandlerContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendHandlerContinuation) continuation;
            frame.state &= Integer.MAX_VALUE;
        } else {
            frame = new SuspendHandlerContinuation(this, (BaseContinuation) continuation);
        }
        Object reply;
        if (frame.state == 0) {
            // containsKey rather than a null check, so a cached null reply still counts as known.
            if (values.containsKey(key)) {
                return values.get(key);
            }
            // The key is kept in the frame because a re-entry does not read the key argument.
            frame.key = (String) key;
            frame.request = new Request(frame.key);
            requests.add(frame.request);
            // The state is set before waiting, so the re-entry takes the resumed branch.
            frame.state = 1;
            // The frame is passed as the continuation, so the reply resumes this function and not
            // the caller directly.
            reply = frame.request.reply.execute(frame);
            if (reply == BaseContinuation.SUSPENDED) {
                return reply;
            }
        } else {
            reply = frame.result;
        }
        // Reached when the reply was ready at once, or on re-entry; a key that was already cached
        // returns earlier and leaves the request list untouched.
        requests.remove(frame.request);
        values.put(frame.key, reply);
        return reply;
    }
}
