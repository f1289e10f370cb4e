/*
 * Checked exception carrying a message and an ErrorCode describing the failure.
 */
package unnamed;

public final class ResultException extends Exception {
    public final ErrorCode info;

    public ResultException(String message, ErrorCode info) {
        super(message);
        this.info = info;
    }
}
