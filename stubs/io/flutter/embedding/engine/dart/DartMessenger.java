// Stand-in for the Flutter engine's Dart executor, the binary messenger (a host, not rebuilt). It
// plays the Dart side: a call goes to the handler registered under its channel and the reply comes
// back through the given result; listen and cancel go to the event channel's handler.
package io.flutter.embedding.engine.dart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BinaryMessenger;
import unnamed.EventCallback;
import unnamed.EventChannelHandler;
import unnamed.ImageAnalysisHandler;
import unnamed.MethodCall;
import unnamed.MethodResult;

public final class DartMessenger implements BinaryMessenger {
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();

    @Override
    public void register(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Unlike Flutter's messenger, which routes encoded messages through the engine, this reaches
     * the handler directly on the calling thread, with no codec.
     */
    public void call(String channel, String method, Object arguments, MethodResult reply) {
        Object handler = handlers.get(channel);
        if (!(handler instanceof ImageAnalysisHandler)) {
            reply.notImplemented();
            return;
        }
        try {
            ((ImageAnalysisHandler) handler).onMethodCall(new MethodCall(method, arguments), reply);
        } catch (Exception e) {
            reply.error("error", e.getMessage() != null ? e.getMessage() : e.toString(), null);
        }
    }

    public void listen(String channel, EventCallback events) {
        eventChannel(channel).onListen(events);
    }

    public void cancel(String channel) {
        eventChannel(channel).onCancel();
    }

    private EventChannelHandler eventChannel(String channel) {
        Object handler = handlers.get(channel);
        if (!(handler instanceof EventChannelHandler)) {
            throw new IllegalArgumentException("no event channel " + channel);
        }
        return (EventChannelHandler) handler;
    }
}
