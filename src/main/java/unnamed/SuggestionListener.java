package unnamed;

/**
 * The search view's suggestions adapter; its cursor is released when the view no longer shows it.
 */
public final class SuggestionListener extends QueryListener {
}
