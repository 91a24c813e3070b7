/*
 * Acts on the picked option of an image source dialog: launches the camera writing to the
 * fragment's photo file, opens a gallery chooser, or dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ixvevia.locate.frgm.Group_create;

import java.io.File;

public class ImageSourceDialogListener implements DialogInterface.OnClickListener
{

    public final Group_create fragment;
    public final CharSequence[] options;
    public ImageSourceDialogListener(Group_create group_create, CharSequence[] options)
    {
        this.fragment = group_create;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Options are matched by their text, so the labels must equal these strings exactly; a
        // label matching none of them does nothing.
        if (options[which].equals("Take Photo"))
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = Group_create.getPhotoFile(fragment);
            // Creates the parent folders so the camera app has somewhere to write the photo.
            file.getParentFile().mkdirs();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoUri = FileProvider.getUriForFile(fragment.getContext().getApplicationContext(), "com.ixvevia.locate.provider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            // Request codes 100 and 123 let the fragment's result handling tell camera results
            // from gallery results.
            fragment.startActivityForResult(intent, 100);
        }
        else if (options[which].equals("Choose from Gallery"))
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 123);
        }
        else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
