/*
 * Small helpers: null-tolerant equality, trace-name truncation, and a hand-written suspend step
 * that asks a SuspendHandler for a call's answer and stores it in the call's CallState.
 */
package unnamed;

public final class EqualityUtils {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a null and a non-null are not, whichever side is null.
        return a == null ? b == null : a.equals(b);
    }

    /** A trace section name, cut to the 127 characters that android.os.Trace takes. */
    public static String traceSection(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    /**
     * Asks the handler (a SuspendHandler) for the call's key and records the answer in the call
     * (a CallState); returns the answer, or SUSPENDED until the continuation gets it.
     */
    public static Object awaitCall(Object call, Object handler, Continuation continuation) {
        SuspendCallContinuation frame;
        // A set high bit in state marks a frame being resumed. The bit is cleared and that frame
        // reused; otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof SuspendCallContinuation
                && (((SuspendCallContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendCallContinuation) continuation;
            frame.state &= Integer.MAX_VALUE;
        } else {
            frame = new SuspendCallContinuation(continuation);
        }
        Object answer;
        // State 0 is the first entry. State becomes 1 before handle runs, so a resume takes the
        // else branch and reads frame.result instead of calling handle again.
        if (frame.state == 0) {
            frame.callState = (CallState) call;
            frame.state = 1;
            answer = ((SuspendHandler) handler).handle(frame.callState.key, frame);
            if (answer == BaseContinuation.SUSPENDED) {
                return answer;
            }
        } else {
            answer = frame.result;
        }
        frame.callState.answered = true;
        frame.callState.answer = answer;
        return answer;
    }
}
