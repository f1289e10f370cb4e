/*
 * Attaching builds a new InputSurfaceRequest sized by previewSize and, if a provider is set,
 * passes it to the provider on surfaceExecutor. Detaching releases the request, which sends the
 * provided surface back through the provider's callback. The provider must be set before
 * attaching, because setSurfaceProvider does not send an existing request.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;

/**
 * The preview use case: once attached, it asks its surface provider (on surfaceExecutor) for a
 * surface of the preview size; once detached, it releases that request.
 */
public final class PreviewBuilder extends CameraUseCase {
    /** Posts to the main thread. */
    public static final Executor DEFAULT_SURFACE_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    public final PreviewUseCase config;
    public Executor surfaceExecutor;
    public SurfaceRequestHandler surfaceProvider;
    public InputSurfaceRequest surfaceRequest;

    public PreviewBuilder(PreviewUseCase config) {
        this.config = config;
    }

    public void setSurfaceProvider(SurfaceRequestHandler provider) {
        this.surfaceProvider = provider;
    }

    @Override
    public void onAttached(CameraBinder binder, CameraMode camera) {
        InputSurfaceRequest request = new InputSurfaceRequest(previewSize(binder.displays), true);
        surfaceRequest = request;
        // Without a provider the request is still kept, so onDetached can release it. When a
        // provider is set, surfaceExecutor must be non-null.
        if (surfaceProvider != null) {
            // 29 has no case of its own: DispatchTask's default branch hands the request over.
            surfaceExecutor.execute(new DispatchTask(29, surfaceProvider, request));
        }
    }

    @Override
    public void onDetached() {
        if (surfaceRequest != null) {
            surfaceRequest.release();
            // Clearing the field makes a second detach do nothing.
            surfaceRequest = null;
        }
    }

    /**
     * The largest display in landscape, at most 1920x1080, cut to the selector's aspect ratio:
     * a 470x320 display gives 426x320 at 4:3.
     */
    private Size previewSize(DisplayCache displays) {
        Point size = new Point();
        displays.getMaxSizeDisplay().getRealSize(size);
        // max and min force landscape, so a 1080x2400 portrait display reads as 2400x1080.
        int width = Math.max(size.x, size.y);
        int height = Math.min(size.x, size.y);
        // The area is compared as a long. Any larger display, whatever its shape, becomes exactly
        // 1920x1080; for example, 2400x1080 gives 1920x1080.
        if ((long) width * height > 1920L * 1080) {
            width = 1920;
            height = 1080;
        }
        CameraSelectors ratio = ((CameraSelectorHolder) config.options.get(CameraXConfigs.SELECTOR)).strategy;
        // Cross-multiplying compares the display's shape with the ratio without dividing, and the
        // side that is too long is cut, rounding down. For example, 1920x1080 at 4:3 gives width
        // 1080*4/3 = 1440.
        if (width * ratio.ratioHeight > height * ratio.ratioWidth) {
            width = height * ratio.ratioWidth / ratio.ratioHeight;
        } else {
            height = width * ratio.ratioHeight / ratio.ratioWidth;
        }
        return new Size(width, height);
    }
}
