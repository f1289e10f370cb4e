package unnamed;

/** A camera; its release future completes once it is closed. */
public interface db {
    k10 release();
}
