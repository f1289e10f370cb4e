/*
 * Extends GlRenderer with two texture ids taken from the shared textureIds counter after base
 * initialization. Within one init, primary gets the lower of the two consecutive values.
 */
package unnamed;

/** A renderer with two input textures: the primary camera's and the secondary camera's. */
public final class DualGlRenderer extends GlRenderer {
    public int primaryTextureId;
    public int secondaryTextureId;

    @Override
    public void init() {
        super.init();
        primaryTextureId = textureIds.incrementAndGet();
        secondaryTextureId = textureIds.incrementAndGet();
    }
}
