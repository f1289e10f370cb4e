/*
 * Helpers for futures and images: futureOf builds a CallbackCompleter-backed future, and toBitmap
 * converts an image's first plane into a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;

public final class FutureUtils {
    /** The resolver gets the future's completer at once, before this returns. */
    public static ListenableFuture futureOf(FutureResolver resolver) {
        CallbackCompleter completer = new CallbackCompleter();
        try {
            resolver.attachCompleter(completer);
        } catch (RuntimeException e) {
            // A RuntimeException from the resolver fails the future instead of escaping; the
            // returned tag is not kept.
            completer.setException(e);
        }
        return completer;
    }

    /** The image's RGBA plane as an ARGB_8888 bitmap of the image's size (strides honoured). */
    public static Bitmap toBitmap(AnalyzedImage image) {
        ImagePlane plane = image.planes[0];
        ByteBuffer buffer = plane.buffer;
        int width = image.width;
        int height = image.height;
        // One int per pixel; a 1920x1080 image needs 2,073,600.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Example: with rowStride 4096 and pixelStride 4, pixel (2,1) starts at byte
                // 1*4096 + 2*4 = 4104.
                int at = y * plane.rowStride + x * plane.pixelStride;
                // The plane's R,G,B,A bytes are repacked with A in bits 24 to 31, then R, G and B,
                // matching ARGB_8888's int layout.
                pixels[y * width + x] = (buffer.get(at + 3) & 0xff) << 24 | (buffer.get(at) & 0xff) << 16
                        | (buffer.get(at + 1) & 0xff) << 8 | buffer.get(at + 2) & 0xff;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
