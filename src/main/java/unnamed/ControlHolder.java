/*
 * Gives access to two request dispatchers: the capture control and the control-request processor.
 */
package unnamed;

/** A camera's controls: the one that takes capture requests and the one that processes control requests. */
public interface ControlHolder {
    RequestDispatcher getControl();

    RequestDispatcher getProcessor();
}
