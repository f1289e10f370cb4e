/*
 * A lock-guarded deque of images plus an OutputHolder. pollOldest removes from the tail and
 * returns null when the deque is empty.
 */
package unnamed;

import java.util.ArrayDeque;

/** The newest settled frames, newest first; the owner closes the ones it evicts. */
public final class ImageBuffer {
    public final OutputHolder outputHolder = new OutputHolder();
    public final Object lock = new Object();
    public final ArrayDeque<ImageSource> images = new ArrayDeque<>();

    public ImageSource pollOldest() {
        synchronized (lock) {
            return images.pollLast();
        }
    }
}
