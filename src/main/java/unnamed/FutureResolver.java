/*
 * A callback that receives a new future's completer and returns a tag naming it.
 */
package unnamed;

/**
 * Attaches the completer of a new future and returns a tag that names it.
 */
public interface FutureResolver {
    Object attachCompleter(CallbackCompleter completer);
}
