/*
 * Singleton that, on each tick, walks the view hierarchy through a ViewWalker, builds a JSON tree
 * of the visible views and hands it, with ViewTagger's entries, to an ImpressionRecorder. It then
 * reports the view count and elapsed milliseconds to listeners. The tracker is itself the walker's
 * listener: walkChildren calls back into visitView, which walks further through dispatchView, so
 * viewCount grows during recordImpressions. Ticks come from static Runnables posted on a
 * main-looper Handler, and the static tickHandler decides whether scheduling is active.
 */
package com.evtelin.sdk.library.core.walker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.evtelin.sdk.library.core.processor.ViewWalker;
import com.evtelin.sdk.library.core.processor.ViewWalkerFactory;
import com.evtelin.sdk.library.core.utils.JsonUtils;
import com.evtelin.sdk.library.core.utils.TimeUtils;
import com.evtelin.sdk.library.core.utils.ViewVisibility;
import com.evtelin.sdk.library.core.walker.async.TaskQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.PollTask;
import unnamed.ShutdownTask;
import unnamed.TickTask;

/**
 * Tracker that walks the view hierarchy on each tick,
 * records what it finds and reports the view count
 * and the elapsed time to its listeners
 */
public class ViewTracker implements ViewWalker.ViewWalkerListener {
    public static ViewTracker instance = new ViewTracker();

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null means not scheduled. schedule creates it and unschedule nulls it, so it doubles as the
     * running flag.
     */
    public static Handler tickHandler = null;
    public final static Runnable tickRunnable = new TickTask();
    public final static Runnable pollRunnable = new PollTask();

    public ViewTagger         viewTagger    = new ViewTagger();
    public ViewWalkerFactory  walkerFactory = new ViewWalkerFactory();
    public ImpressionRecorder impressionRecorder;
    /**
     * Called in insertion order after each tick. destroy empties the list.
     */
    public List<ViewTrackerListener> listeners = new ArrayList<ViewTrackerListener>();
    public int viewCount;
    /**
     * Holds TimeUtils.now() taken at the start of the current tick. reportElapsed subtracts it
     * from a later reading.
     */
    public double startTime;

    public interface ViewTrackerListener {
        void onWalkFinished(int viewCount, long delta);
    }

    public ViewTracker() {
        impressionRecorder = new ImpressionRecorder(new TaskQueue());
    }

    public static ViewTracker getInstance() {
        return instance;
    }

    public final void onTick() {
        // resetTimer must run first. It zeroes viewCount and stamps startTime, so the count and
        // delta reported afterwards cover only this tick's walk.
        resetTimer();
        recordImpressions();
        reportElapsed();
    }

    public void startTracking() {
        schedule();
    }

    public void onStop() {
        unschedule();
    }

    public void destroy() {
        onStop();
        listeners.clear();

        // Shutdown is posted to the main looper after ticks are unscheduled and listeners cleared,
        // so it runs after the current main-thread work.
        mainHandler.post(new ShutdownTask(this));
    }

    /**
     * Walk the view tree and hand the result to the recorder
     * @see ViewTagger
     */
    @VisibleForTesting
    public void recordImpressions() {
        // prepare and cleanup bracket the walk. The tagger's entries, tags and positions are read
        // between them.
        viewTagger.prepare();

        final double impressionTime = TimeUtils.now();
        final ViewWalker walker = walkerFactory.getWalker();

        // Add the underlying views
        if(viewTagger.getUnderlyingEntries().size() > 0) {
            // The underlying entries get their own state object from getViewState(null), recorded
            // without walking any children into it.
            final JSONObject fullJson = walker.getViewState(null);
            impressionRecorder.recordUnderlying(fullJson, viewTagger.getUnderlyingEntries(), impressionTime);
        }

        // Add the parent
        if(viewTagger.getParentEntries().size() > 0) {
            final JSONObject fullJson = walker.getViewState(null);
            // The walk starts from a null view with PARENT_VIEW, so walkChildren gets true.
            // visitView fills fullJson and raises viewCount, and finishTree runs only after the
            // whole walk, before recording.
            dispatchView(null, walker, fullJson, ViewPosition.PARENT_VIEW);
            JsonUtils.finishTree(fullJson);

            impressionRecorder.record(fullJson, viewTagger.getParentEntries(), impressionTime);

        } else {
            // With no parent entries nothing is walked, recordEmpty is called and viewCount stays
            // 0 for this tick.
            impressionRecorder.recordEmpty();
        }

        viewTagger.cleanup();
    }

    public final void resetTimer() {
        viewCount = 0;
        startTime = TimeUtils.now();
    }

    public final void reportElapsed() {
        final double timeNow = TimeUtils.now();
        // The cast drops any fraction. For example, startTime 1000.0 and timeNow 1012.7 give
        // deltaMs 12.
        long deltaMs = (long) (timeNow - startTime);
        notifyListeners(deltaMs);
    }

    public final void schedule() {
        // While already scheduled, repeat calls do nothing. Otherwise the tick runs at once and
        // the poll runs after 200 ms.
        if(tickHandler == null) {
            tickHandler = new Handler(Looper.getMainLooper());
            tickHandler.post(tickRunnable);
            tickHandler.postDelayed(pollRunnable, 200);
        }
    }

    public final void unschedule() {
        if(tickHandler != null) {
            // Removes a pending poll callback. Clearing the field lets a later schedule create a
            // new handler and post again.
            tickHandler.removeCallbacks(pollRunnable);
            tickHandler = null;
        }
    }

    public final void notifyListeners(long deltaMs) {
        if(listeners.size() > 0) {
            for(ViewTrackerListener listener : listeners) {
                listener.onWalkFinished(viewCount, deltaMs);
            }
        }
    }

    @Override
    public void visitView(View view, ViewWalker walker, JSONObject parent) {
        // We are only interested in visible views
        if(!ViewVisibility.isVisible(view)) return;

        // Underlying views are skipped entirely: they are not added to the tree, not walked and
        // not counted.
        final ViewPosition position = viewTagger.getViewPosition(view);
        if (position == ViewPosition.UNDERLYING_VIEW) {
            return;
        }

        // Extract info from the view
        final JSONObject viewJson = walker.getViewState(view);

        // Add the view's json to its parent
        JsonUtils.addChild(parent, viewJson);

        // A tagged view is a leaf: its tag is written and it gets no obstructions or child walk.
        // An untagged view gets its obstructions, and then its children are walked, passing true
        // only for PARENT_VIEW.
        if(!applyViewTag(view, viewJson)) {
            addObstructions(view, viewJson);
            dispatchView(view, walker, viewJson, position);
        }

        // Counted for every visible, non-underlying view, tagged or not.
        viewCount++;
    }

    /**
     * Write the view's tag into its json, if the view has one
     * @return true if a tag was written
     */
    public final boolean applyViewTag(View view, JSONObject json) {
        final String tag = viewTagger.getViewTag(view);
        if (tag != null) {
            JsonUtils.setViewTag(json, tag);
            viewTagger.markTagUsed();

            return true;
        } else {
            return false;
        }
    }

    public final void addObstructions(View view, JSONObject viewJson) {
        ArrayList<String> obstructions = viewTagger.getObstructions(view);
        // Null means the view has no obstructions, so the json is left without that field.
        if (obstructions != null) {
            JsonUtils.setObstructions(viewJson, obstructions);
        }
    }

    public final void dispatchView(View view, ViewWalker walker, JSONObject viewJson, ViewPosition position) {
        walker.walkChildren(view, viewJson, this, position == ViewPosition.PARENT_VIEW);
    }

    public static ImpressionRecorder getImpressionRecorder(ViewTracker tracker) {
        return tracker.impressionRecorder;
    }

    public static void forwardTick(ViewTracker tracker) {
        tracker.onTick();
    }

    public static Handler getTickHandler() {
        return tickHandler;
    }

    public static Runnable getTickRunnable() {
        return tickRunnable;
    }

    public static Runnable getPollRunnable() {
        return pollRunnable;
    }
}
