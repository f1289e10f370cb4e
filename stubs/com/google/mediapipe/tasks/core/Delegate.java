// Stand-in for MediaPipe's Delegate (the library is not served): where a task's model runs.
package com.google.mediapipe.tasks.core;

public enum Delegate {
    CPU,
    GPU
}
