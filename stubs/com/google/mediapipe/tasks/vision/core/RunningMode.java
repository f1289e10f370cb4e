// Stand-in for MediaPipe's RunningMode (the library is not served): single images, video frames or a live stream.
package com.google.mediapipe.tasks.vision.core;

public enum RunningMode {
    IMAGE,
    VIDEO,
    LIVE_STREAM
}
