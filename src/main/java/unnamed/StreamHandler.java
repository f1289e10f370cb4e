/*
 * Has no state of its own; an implementation keeps the sink it was given until onCancel is called.
 */
package unnamed;

/**
 * The stream handler of an event channel: a listen hands it the sink, a cancel drops it.
 */
public interface StreamHandler {
    void setListener(EventCallback sink);

    void onCancel();
}
