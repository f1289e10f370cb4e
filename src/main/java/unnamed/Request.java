/*
 * Pairs a request key with a reply holder made fresh for each request.
 */
package unnamed;

/**
 * A request that SuspendHandler keeps until its reply is completed.
 */
public final class Request {
    public final String key;
    public final SuspendOwner reply = new SuspendOwner();

    public Request(String key) {
        this.key = key;
    }
}
