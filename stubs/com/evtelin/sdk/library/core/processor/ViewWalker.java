// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.processor;

import android.view.View;
import org.json.JSONObject;

public class ViewWalker {
    public interface ViewWalkerListener {
        void visitView(View view, ViewWalker walker, JSONObject parent);
    }

    public JSONObject getViewState(View view) { return null; }
    public void walkChildren(View view, JSONObject json, ViewWalkerListener listener, boolean isParent) {}
}
