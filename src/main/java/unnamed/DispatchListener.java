/*
 * Forwards a surface request's transformation update to the GL processor's renderer by storing it
 * as the renderer's input rotation.
 */
package unnamed;

/**
 * Gets a surface request's transformation info. Kind 1: the GL processor's renderer takes the
 * rotation of the frames coming into its input texture.
 */
public final class DispatchListener {
    public final int kind;
    public final Object processor;
    public final Object request;

    public DispatchListener(int kind, Object processor, Object request) {
        this.kind = kind;
        this.processor = processor;
        this.request = request;
    }

    public void onTransformationInfoUpdate(Object info) {
        GlSurfaceProcessor glSurfaceProcessor = (GlSurfaceProcessor) processor;
        // info is cast to Integer and unboxed, so a null info throws NullPointerException and
        // another type throws ClassCastException.
        glSurfaceProcessor.renderer.inputRotation = (Integer) info;
    }
}
