// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.walker;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ViewTagger {
    public void prepare() {}
    public void cleanup() {}
    public void markTagUsed() {}
    public List<String> getUnderlyingEntries() { return null; }
    public List<String> getParentEntries() { return null; }
    public ViewPosition getViewPosition(View view) { return null; }
    public String getViewTag(View view) { return null; }
    public ArrayList<String> getObstructions(View view) { return null; }
}
