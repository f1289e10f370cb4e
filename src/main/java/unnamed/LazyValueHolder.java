package unnamed;

public final class LazyValueHolder {
    public final kb store;
    public final ef0 factory;
    public final LazyHolder lazyValue;

    public LazyValueHolder(kb keyStore, ef0 cameraFactory) {
        // A null factory fails here, at construction, rather than later on the first getState.
        cameraFactory.getClass();
        this.store = keyStore;
        this.factory = cameraFactory;
        LazyValueSupplier lazyValueSupplier = new LazyValueSupplier(this, 3);
        this.lazyValue = new LazyHolder(lazyValueSupplier);
    }

    public final State getState() {
        return (State) this.lazyValue.getValue();
    }
}
