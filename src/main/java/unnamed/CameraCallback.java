package unnamed;

/**
 * Works out the stream specs of the bound use cases. The app gives none: the session's own sizing
 * (the preview from the display, analysis from the frames) is used.
 */
public interface CameraCallback {
}
