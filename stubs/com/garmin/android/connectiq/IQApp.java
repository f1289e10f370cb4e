// Stand-in for the Garmin Connect IQ SDK's app handle (the SDK is not served here): the id of an
// app on the watch.
package com.garmin.android.connectiq;

/**
 * Unlike the SDK's IQApp, this has no getApplicationId().
 */
public final class IQApp {
    final String id;

    public IQApp(String id) {
        this.id = id;
    }
}
