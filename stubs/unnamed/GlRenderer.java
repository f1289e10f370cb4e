// Stand-in for the GL renderer (a renderer is not rebuilt here): it keeps its thread, its input
// texture id and its output surfaces, and records the last frame's time; it makes no GL context
// and draws nothing.
package unnamed;

import android.view.Surface;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;

/** Every call but release must come on the GL thread once initialized. */
public class GlRenderer {
    public static final AtomicInteger textureIds = new AtomicInteger();
    public volatile boolean initialized;
    public Thread glThread;
    public int externalTextureId;
    public int inputRotation;
    public final LinkedHashSet<Surface> surfaces = new LinkedHashSet<>();
    public long frameTimestamp = -1;

    /** Binds the renderer to the calling thread and names its input texture. */
    public void init() {
        GlChecks.checkInitialized(initialized, false);
        glThread = Thread.currentThread();
        externalTextureId = textureIds.incrementAndGet();
        initialized = true;
    }

    public final void registerOutputSurface(Surface surface) {
        checkReady();
        surfaces.add(surface);
    }

    public final void unregisterOutputSurface(Surface surface) {
        checkReady();
        surfaces.remove(surface);
    }

    /** Records the frame's time when there is a surface to draw into (draws nothing). */
    public final void drawFrame(long timestamp) {
        checkReady();
        if (!surfaces.isEmpty()) {
            frameTimestamp = timestamp;
        }
    }

    public final void release() {
        if (initialized) {
            surfaces.clear();
            initialized = false;
            glThread = null;
        }
    }

    private void checkReady() {
        GlChecks.checkInitialized(initialized, true);
        GlChecks.checkThread(glThread);
    }
}
