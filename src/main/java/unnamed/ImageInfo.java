/*
 * Read-only facts about one image, given through four getters.
 */
package unnamed;

/** What is known about an image: its crop, rotation, format and time. */
public interface ImageInfo {
    CropRect getCropRect();

    int getRotation();

    int getFormat();

    long getTimestamp();
}
