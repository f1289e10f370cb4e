/*
 * Lets a listener be found in a hash map by value, because equals and hashCode both depend on
 * clientId and tag.
 */
package unnamed;

import java.util.Objects;

/** A listener's key in a registry: the client that added it and the listener's own tag. */
public final class ListenerKey {
    public final Object clientId;
    public final Object tag;

    public ListenerKey(Object clientId, Object tag) {
        this.clientId = clientId;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        // clientId must not be null, since equals and hashCode call methods on it. tag may be
        // null, and a null tag only matches another null tag.
        return other instanceof ListenerKey && clientId.equals(((ListenerKey) other).clientId)
                && Objects.equals(tag, ((ListenerKey) other).tag);
    }

    @Override
    public int hashCode() {
        return clientId.hashCode() * 31 + Objects.hashCode(tag);
    }
}
