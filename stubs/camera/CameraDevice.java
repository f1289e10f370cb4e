// Stand-in for the phone's cameras (a device): a front and a back camera, opened only with the
// CAMERA permission, whose frames are the image files handed to deliver().
package camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Process;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import unnamed.AnalyzedImage;
import unnamed.ImageAnalysisUseCase;
import unnamed.ImagePlane;

public final class CameraDevice {
    private static final List<ImageAnalysisUseCase> attached = new CopyOnWriteArrayList<>();

    /** The lens facings of the cameras; refused without the CAMERA permission. */
    public static List<Integer> open(Context context) {
        if (context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("CAMERA permission not granted");
        }
        return List.of(CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.LENS_FACING_BACK);
    }

    public static void attach(ImageAnalysisUseCase useCase) {
        if (!attached.contains(useCase)) {
            attached.add(useCase);
        }
    }

    public static void detach(ImageAnalysisUseCase useCase) {
        attached.remove(useCase);
    }

    /**
     * Hands the image as one RGBA frame (rows padded to 64 bytes, as camera buffers are) to every
     * bound analysis use case. rotationDegrees: how far the frame must turn to be upright.
     */
    public static void deliver(File image, int rotationDegrees) throws IOException {
        BufferedImage decoded = ImageIO.read(image);
        if (decoded == null) {
            throw new IOException("Not an image: " + image);
        }
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        int rowStride = (width * 4 + 63) & ~63;
        ByteBuffer rgba = ByteBuffer.allocateDirect(rowStride * height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = decoded.getRGB(x, y);
                rgba.position(y * rowStride + x * 4);
                rgba.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        // The frame is packed once; each use case reads it through a view of its own.
        for (ImageAnalysisUseCase useCase : attached) {
            ImagePlane[] planes = {new ImagePlane(rgba.duplicate().rewind(), rowStride, 4)};
            useCase.core.onImage(new AnalyzedImage(useCase.core, width, height, planes, rotationDegrees));
        }
    }
}
