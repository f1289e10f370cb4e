/*
 * Records every answer to one method call in the order given, with errors turned into "error CODE"
 * text so a test can compare the whole list in one equals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The replies to one call as the Dart side gets them: each value, "error CODE" or "notImplemented". */
final class RecordedReplies extends MethodResult {
    final List<Object> replies = new ArrayList<>();

    @Override
    public void success(Object result) {
        replies.add(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        replies.add("error " + code);
    }

    @Override
    public void notImplemented() {
        replies.add("notImplemented");
    }
}
