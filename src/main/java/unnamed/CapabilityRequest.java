/*
 * Carries only the resolver; the answer goes back through it and is not stored here.
 */
package unnamed;

/** A request for the capabilities known so far, answered through its resolver. */
public final class CapabilityRequest {
    public final CapabilityResolver resolver;

    public CapabilityRequest(CapabilityResolver resolver) {
        this.resolver = resolver;
    }
}
