package unnamed;

/**
 * The stream handler of an event channel: a listen hands it the sink, a cancel drops it.
 */
public interface bn {
    void setListener(EventCallback sink);

    void onCancel();
}
