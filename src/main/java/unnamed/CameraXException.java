/*
 * Wraps the cause, such as the RuntimeException from opening cameras in CameraBindingHolder.
 */
package unnamed;

/** The camera system could not be set up. */
public final class CameraXException extends Exception {
    public CameraXException(Throwable cause) {
        super(cause);
    }
}
