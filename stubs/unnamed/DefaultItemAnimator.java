// Stand-in for the app's shrunk copy of RecyclerView's DefaultItemAnimator, whose members unnamed.AddAnimationsRunnable reaches (package-private in the real library; compile-only).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DefaultItemAnimator {
    public ArrayList mAdditionsList;

    public void animateAddImpl(RecyclerView.ViewHolder holder) {
    }
}
