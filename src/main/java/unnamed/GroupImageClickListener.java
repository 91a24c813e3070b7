package unnamed;

import android.view.View;

import com.ixvevia.locate.frgm.Group_create;

public class GroupImageClickListener implements View.OnClickListener {
    public final Group_create fragment;

    public GroupImageClickListener(Group_create fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Asks whether the photo comes from the camera or the gallery.
        Group_create.showPhotoDialogFor(fragment);
    }
}
