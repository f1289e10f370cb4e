/*
 * Handles one channel's method calls and replies through the result; an IOException may propagate.
 */
package unnamed;

import java.io.IOException;

/**
 * Handles the method calls of one channel; it answers through the result.
 */
public interface ImageAnalysisHandler {
    void onMethodCall(MethodCall call, MethodResult result) throws IOException;
}
