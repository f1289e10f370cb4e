/*
 * Holds the options it was built from; nothing here reads or changes them.
 */
package unnamed;

/** The camera system's configuration, made from its options. */
public final class RetryPolicy {
    public final OptionsBuilder options;

    public RetryPolicy(OptionsBuilder options) {
        this.options = options;
    }
}
