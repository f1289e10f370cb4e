package unnamed;

/**
 * Attaches the completer of a new future and returns a tag that names it.
 */
public interface t6 {
    Object attachCompleter(CallbackCompleter completer);
}
