package unnamed;

/**
 * A handle that IndexedHandle pairs with an index; nothing calls a member of it.
 */
public interface Handle {
}
