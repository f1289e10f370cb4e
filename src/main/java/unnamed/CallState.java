/*
 * answered is kept apart from answer, so a stored null answer can be told from no answer yet.
 */
package unnamed;

/**
 * A call for the value of a key, which EqualityUtils.awaitCall answers and records here.
 */
public final class CallState {
    public final String key;
    public boolean answered;
    public Object answer;

    public CallState(String key) {
        this.key = key;
    }
}
