package unnamed;

/** Resolves a capability request (DispatchTask 23). */
public interface CapabilityResolver {
}
