/*
 * Callbacks for closed, error, opened and released states, each given an ErrorResult.
 */
package unnamed;

public interface StateListener {
    void onClosed(ErrorResult errorResult);

    void onError(ErrorResult errorResult);

    void onOpened(ErrorResult errorResult);

    void onReleased(ErrorResult errorResult);
}
