/*
 * Closeable image with format, size, planes and info; its close() declares no checked exception.
 */
package unnamed;

public interface ImageSource extends AutoCloseable {

    int getFormat();

    int getHeight();

    ImagePlane[] getPlanes();

    int getWidth();

    ImageInfo getImageInfo();

    @Override
    void close();
}
