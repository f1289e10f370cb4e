package unnamed;

/** An event handed to observers (DispatchTask 26). */
public interface ObservedEvent {
}
