/*
 * Exposes capture metadata through the ImageInfo interface. It passes the crop rectangle and
 * timestamp straight through, remaps the rotation and reports a fixed format.
 */
package unnamed;

/**
 * Adapte des métadonnées de capture ; la rotation reçue est convertie
 * vers une autre numérotation.
 */
public final class ImageInfoAdapter implements ImageInfo {
    public final CaptureMetadata delegate;

    public ImageInfoAdapter(CaptureMetadata captureMetadata) {
        this.delegate = captureMetadata;
    }

    @Override
    public final CropRect getCropRect() {
        return this.delegate.getCropRect();
    }

    @Override
    public final int getRotation() {
        // After conversion, 1 maps to 2, 2 to 3 and 3 to 1, and any other value, 0 included, maps
        // to 0; for example, a converted 2 returns 3.
        int rotation = RotationUtils.convert(this.delegate.getRotation());
        if (rotation != 1) {
            if (rotation != 2) {
                if (rotation != 3) {
                    return 0;
                }
                return 1;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public final int getFormat() {
        // Always 0, whatever the delegate holds.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
