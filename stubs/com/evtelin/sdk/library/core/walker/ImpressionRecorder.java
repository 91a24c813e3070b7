// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.walker;

import com.evtelin.sdk.library.core.walker.async.TaskQueue;
import java.util.List;
import org.json.JSONObject;

public class ImpressionRecorder {
    public ImpressionRecorder(TaskQueue queue) {}

    public void record(JSONObject json, List<String> entries, double time) {}
    public void recordUnderlying(JSONObject json, List<String> entries, double time) {}
    public void recordEmpty() {}
}
