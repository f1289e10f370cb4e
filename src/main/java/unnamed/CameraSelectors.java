/*
 * A ratio stored as its two parts. With DEFAULT at 4:3, a preview 1280 wide would be 960 high.
 */
package unnamed;

/** An aspect-ratio strategy for the preview: DEFAULT is 4:3, the sensors' own shape. */
public final class CameraSelectors {
    public static final CameraSelectors DEFAULT = new CameraSelectors(4, 3);

    public final int ratioWidth;
    public final int ratioHeight;

    public CameraSelectors(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }
}
