package unnamed;

public final class LazyValueHolder {
    public final StateStore store;
    public final StateFactory factory;
    public final LazyHolder lazyValue;

    public LazyValueHolder(StateStore keyStore, StateFactory cameraFactory) {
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
