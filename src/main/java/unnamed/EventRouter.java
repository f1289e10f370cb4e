/*
 * Routes graph callbacks into timelines: one timeline for the whole graph and a nested map from
 * each stream id to one timeline per session, built once from graph.streams in the constructor. A
 * dispatch is appended to the graph timeline and to the session timeline of each of its entries.
 * Session timelines are flushed on an ack, on a dispatch once their stream is no longer active,
 * and at the end of a run that was not cancelled. Failures and errors go to the sink, and close()
 * shuts the sink and every timeline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EventRouter implements AutoCloseable, GraphListener {
    public final StreamGraph graph;
    public final GraphSink sink;
    public final Timeline timeline;
    /**
     * StreamId to a LinkedHashMap of session to Timeline, in the iteration order of graph.streams.
     */
    public final LinkedHashMap handlers;
    /**
     * Stream handles for every key in handlers, passed to each DispatchBatch.
     */
    public final Set keys;
    public final Logger scratch;

    public EventRouter(StreamGraph graph, GraphSink sink) {
        this.graph = graph;
        this.sink = sink;
        this.timeline = new Timeline(TimelineMode.DEFAULT);

        StreamMap map = graph.streams;
        // Sized from the stream count so the map need not rehash while it is filled.
        LinkedHashMap dest = new LinkedHashMap(MapUtils.mapCapacity(map.count));
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int idx = ((StreamId) entry.getKey()).value;
            // A stream with no handle aborts construction; throw null raises a
            // NullPointerException.
            if (graph.getHandle(idx) == null) {
                Logger.e("Required value was null.");
                throw null;
            }
            // Each session of the stream gets its own timeline.
            LinkedHashMap timelines = new LinkedHashMap();
            for (Object session : graph.getStream(idx).sessions) {
                timelines.put(session, new Timeline(TimelineMode.DEFAULT));
            }
            dest.put(entry.getKey(), timelines);
        }
        this.handlers = dest;

        // Second pass over the finished map, so keys holds exactly the streams that have routes.
        Iterable keySet = handlers.keySet();
        ArrayList handleList = new ArrayList(IterableHelpers.sizeOrDefault(keySet));
        Iterator iter = keySet.iterator();
        while (iter.hasNext()) {
            int idx = ((StreamId) iter.next()).value;
            StreamHandle handle = graph.getHandle(idx);
            if (handle == null) {
                Logger.e("Required value was null.");
                throw null;
            }
            handleList.add(handle);
        }
        this.keys = SetConversions.toSet(handleList);

        this.scratch = new Logger(14);
    }

    @Override
    public final void close() {
        sink.close();
        timeline.close();
        Iterator iterator = handlers.values().iterator();
        while (iterator.hasNext()) {
            Map innerMap = (Map) iterator.next();
            Iterator values = innerMap.values().iterator();
            while (values.hasNext()) {
                Timeline node = (Timeline) values.next();
                node.close();
            }
        }
    }

    @Override
    public final void onAck(GraphSession connection, long timestamp, int streamId, int sessionId) {
        // Acks for unknown streams are ignored silently, and acks for unknown sessions are logged
        // and dropped.
        Object route = handlers.get(new StreamId(streamId));
        if (route != null) {
            Map routeMap = (Map) route;
            if (graph.getStream(streamId) == null) {
                Logger.e("Required value was null.");
                return;
            }
            if (!routeMap.containsKey(new SessionId(sessionId))) {
                Logger.e("Check failed.");
                return;
            }
            Timeline node = (Timeline) routeMap.get(new SessionId(sessionId));
            // Flushes only that session's timeline, using the ack timestamp.
            node.flush(timestamp);
        }
    }

    @Override
    public final void onDispatch(GraphSession connection, long start, long contextHandle) {
        Objects.requireNonNull(connection);
        // The batch is built from the connection and the handle set; its payload goes on the graph
        // timeline and its entries go to session timelines.
        DispatchBatch dispatch = new DispatchBatch(connection, start, contextHandle, keys);
        timeline.append(start, contextHandle, start, dispatch.payload);

        EntryList entries = dispatch.entries;
        int size = entries.count();
        for (int i = 0; i < size; i++) {
            DispatchEntry entry = entries.get(i);
            StreamId nodeId = new StreamId(entry.streamId);
            Object route = handlers.get(nodeId);
            // A missing route returns at once, so later entries are not routed and neither the
            // failure submit nor complete() runs.
            if (route == null) {
                Logger.e("Required value was null.");
                return;
            }

            Map routeMap = (Map) route;
            SessionId sessionId = new SessionId(entry.sessionId);
            Object segment = routeMap.get(sessionId);
            if (segment == null) {
                Logger.e("Required value was null.");
                return;
            }

            Timeline node = (Timeline) segment;
            node.append(start, contextHandle, contextHandle, entry);

            // Active streams are read again for each entry; a stream that is no longer active has
            // its session flushed right after the append, at the batch timestamp.
            Set activeStreams = connection.activeStreams().keySet();
            if (!activeStreams.contains(nodeId)) {
                node.flush(dispatch.timestamp);
            }
        }

        // Created only after every entry has been routed.
        DispatchCompletion completion = new DispatchCompletion(dispatch);

        // The failure reaches the sink before the batch is completed.
        if (!connection.succeeded()) {
            sink.submit(connection.failure());
        }

        completion.complete();
    }

    @Override
    public final void onEnd(GraphSession connection, long timestamp, GraphResult result) {
        timeline.mark(timestamp, new TimelineEvent(10));

        // A cancelled run marks the end but leaves session timelines unflushed; otherwise every
        // session of each still-active stream is flushed at the end timestamp.
        if (!result.isCancelled()) {
            Iterator it = connection.activeStreams().keySet().iterator();
            while (it.hasNext()) {
                StreamId key = (StreamId) it.next();
                Object route = handlers.get(key);
                if (route != null) {
                    Map outerMap = (Map) route;
                    Iterator values = outerMap.values().iterator();
                    while (values.hasNext()) {
                        Timeline node = (Timeline) values.next();
                        node.flush(timestamp);
                    }
                }
            }
        }
    }

    @Override
    public final void onPending(GraphSession connection, long timestamp, GraphStatus status) {
        timeline.mark(timestamp, status);
    }

    @Override
    public final void onError(GraphError error) {
        // A null error throws instead of reaching the sink.
        Objects.requireNonNull(error);
        sink.submit(error);
    }
}
