package unnamed;

/** The condition a wait for frames ends on (kept by CompletionSignalHolder). */
public interface CameraOwner {
}
