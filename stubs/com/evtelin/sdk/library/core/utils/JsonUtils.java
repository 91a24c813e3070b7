// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.utils;

import java.util.List;
import org.json.JSONObject;

public class JsonUtils {
    public static void addChild(JSONObject parent, JSONObject child) {}
    public static void finishTree(JSONObject root) {}
    public static void setViewTag(JSONObject json, String tag) {}
    public static void setObstructions(JSONObject json, List<String> obstructions) {}
}
