package unnamed;

import java.nio.ByteBuffer;

/**
 * One plane of a camera image: its bytes, the bytes from one row to the next and from one pixel to
 * the next.
 */
public final class ImagePlane {
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int pixelStride;

    public ImagePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }
}
