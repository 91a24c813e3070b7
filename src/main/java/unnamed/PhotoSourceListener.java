/*
 * Handles a tap in the group photo source dialog by matching the tapped label exactly against the
 * options text. Camera and gallery each start an activity whose result returns to Grp_Details
 * under request code 100 or 123. Any other label only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ixvevia.locate.ui.Grp_Details;

import java.io.File;

public class PhotoSourceListener implements DialogInterface.OnClickListener {
    public final Grp_Details details;
    public final CharSequence[] options;

    public PhotoSourceListener(Grp_Details details, CharSequence[] options) {
        this.details = details;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // As in Group_create: request 100 is the camera (the photo is written to imageUri's file
        // through the app's FileProvider), 123 the gallery.
        if (options[which].equals("Take Photo")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = details.createImageFile();
            // The target folder is created first so the camera app has somewhere to write the
            // file.
            file.getParentFile().mkdirs();
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            Uri output = FileProvider.getUriForFile(details.getApplicationContext(), "com.ixvevia.locate.provider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            details.startActivityForResult(intent, 100);
        } else if (options[which].equals("Choose from Gallery")) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            details.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 123);
        } else {
            dialog.dismiss();
        }
    }
}
