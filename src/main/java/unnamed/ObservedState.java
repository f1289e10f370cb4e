package unnamed;

/** A state handed to observers (DispatchTask 0). */
public interface ObservedState {
}
