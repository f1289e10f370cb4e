/*
 * Three entry points, one for each kind of request: pending, capture and control.
 */
package unnamed;

/** Takes the requests meant for a camera. */
public interface RequestDispatcher {
    void dispatch(PendingRequest request);

    void submit(CaptureRequestData request);

    void process(ControlRequest request);
}
