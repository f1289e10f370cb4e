/*
 * A Consumer that, on any event, closes one output and detaches its surface from the processor
 * that owns it. kind 1 casts processor to GlSurfaceProcessor, and any other value casts it to
 * DualSurfaceProcessor. After that cast, both use the output-surface map and renderer the same
 * way.
 */
package unnamed;

import android.view.Surface;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Gets an output's close request: the output is closed and its surface leaves the processor
 * (kind 1: GlSurfaceProcessor, kind 2: DualSurfaceProcessor) and its renderer.
 */
public final class DispatchCallback implements Consumer {
    public final int kind;
    public final Object processor;
    public final Object output;

    public DispatchCallback(int kind, Object processor, Object output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        Map outputSurfaces;
        GlRenderer renderer;
        if (kind == 1) {
            GlSurfaceProcessor glSurfaceProcessor = (GlSurfaceProcessor) processor;
            outputSurfaces = glSurfaceProcessor.outputSurfaces;
            renderer = glSurfaceProcessor.renderer;
        } else {
            DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) processor;
            outputSurfaces = dualSurfaceProcessor.outputSurfaces;
            renderer = dualSurfaceProcessor.renderer;
        }
        ((OutputTarget) output).close();
        // remove returns the surface registered for this output, or null once the entry is gone,
        // so a repeated event never unregisters the same surface twice.
        Surface surface = (Surface) outputSurfaces.remove(output);
        if (surface != null) {
            renderer.unregisterOutputSurface(surface);
        }
    }
}
