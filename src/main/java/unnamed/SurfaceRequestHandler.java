/*
 * TextureViewImpl implements this; it may receive a request before it is able to answer it.
 */
package unnamed;

/** Answers a preview's surface request with a surface to draw into. */
public interface SurfaceRequestHandler {
    void onSurfaceRequested(InputSurfaceRequest request);
}
