/*
 * Built with a CameraSelectors ratio, for example DEFAULT for 4:3.
 */
package unnamed;

/** Chooses a use case's resolution: the aspect-ratio strategy (the second strategy is unused). */
public final class CameraSelectorHolder {
    public final CameraSelectors strategy;

    public CameraSelectorHolder(CameraSelectors strategy, Object resolutionStrategy) {
        this.strategy = strategy;
    }
}
