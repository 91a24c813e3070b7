/*
 * Runs the add animation for every view holder in one batch queued on a DefaultItemAnimator, then
 * empties that batch and removes it from the animator's mAdditionsList.
 */
package unnamed;

import unnamed.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AddAnimationsRunnable implements Runnable {

    public final DefaultItemAnimator animator;
    public final ArrayList additions;

    public AddAnimationsRunnable(DefaultItemAnimator animator, ArrayList additions) {
        this.animator = animator;
        this.additions = additions;
    }

    @Override
    public void run() {
        // The raw list is cast to view holders, so any other element type would throw
        // ClassCastException here.
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) additions) {
            animator.animateAddImpl(holder);
        }
        additions.clear();
        animator.mAdditionsList.remove(additions);
    }
};
