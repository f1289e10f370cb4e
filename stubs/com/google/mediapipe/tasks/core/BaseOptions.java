// Stand-in for MediaPipe's BaseOptions (the library is not served): a task's model (required, not
// loaded: the stand-in has none) and delegate.
package com.google.mediapipe.tasks.core;

public final class BaseOptions {
    public final Delegate delegate;

    private BaseOptions(Delegate delegate) {
        this.delegate = delegate;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String modelAssetPath;
        private Delegate delegate = Delegate.CPU;

        public Builder setModelAssetPath(String path) {
            this.modelAssetPath = path;
            return this;
        }

        public Builder setDelegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public BaseOptions build() {
            if (modelAssetPath == null) {
                throw new IllegalArgumentException("No model asset given");
            }
            // The path is checked, then dropped: unlike MediaPipe's options, the built object
            // keeps only the delegate.
            return new BaseOptions(delegate);
        }
    }
}
