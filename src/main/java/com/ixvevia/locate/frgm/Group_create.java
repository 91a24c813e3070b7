/*
 * Lets the user name a new group, review the selected members and attach a group image uploaded to
 * Firebase Storage. onCreateView turns the "selected_users" argument into ContactList rows for a
 * Members_adapter and sets userRef under the caller's phone number. It wires
 * CreateGroupClickListener to the done button and GroupImageClickListener to the image.
 * onActivityResult handles two paths: request 100 copies the file at photoUri (set by
 * createPhotoFile) into app storage and calls uploadPhoto. Request 123 uploads the returned
 * content URI directly. Every upload writes under "groupDp" with a random UUID name and passes the
 * fragment and its progress dialog to listener objects, which use the static setters for
 * downloadUrl, groupName and groupKey.
 */
package com.ixvevia.locate.frgm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Members_adapter;
import com.ixvevia.locate.data.ContactList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import unnamed.CreateGroupClickListener;
import unnamed.GalleryUploadFailureListener;
import unnamed.GalleryUploadProgressListener;
import unnamed.GroupImageClickListener;
import unnamed.ImageSourceDialogListener;
import unnamed.PhotoUploadFailureListener;
import unnamed.PhotoUploadProgressListener;
import unnamed.UploadSuccessListener;
import unnamed.UploadSuccessListener3;

public class Group_create extends Fragment {
    public EditText groupNameInput;
    public ImageView groupImage;

    public Uri photoUri;

    /**
     * Evaluated once at class load and shared by createPhotoFile and clearStorageDir, so both work
     * in the same directory.
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    /**
     * Uses a separate database instance selected by URL, unlike rootRef, which uses the default
     * instance.
     */
    public DatabaseReference groupsRef = FirebaseDatabase.getInstance("https://your-project-id-groups.firebaseio.com/").getReference().child("groups");

    /**
     * Reassigned on every upload, so getStorageRef returns the reference of the most recent
     * upload.
     */
    public StorageReference storageRef;
    public DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    public DatabaseReference userRef;




    /**
     * Filled from the fragment arguments in onCreateView; each entry's second field is an empty
     * string.
     */
    public ArrayList<ContactList> selectedContactList = new ArrayList<>();


    public String groupName;

    public String userPhone;
    /**
     * Assigned only through setDownloadUrl.
     */
    public String downloadUrl;


    public String groupKey;

    // Accessors used by the listener classes
    public static EditText getGroupNameInput(Group_create fragment) {
        return fragment.groupNameInput;
    }

    public static String getDownloadUrl(Group_create fragment) {
        return fragment.downloadUrl;
    }

    /**
     * Not a plain getter: each call runs createPhotoFile, which deletes matching old images,
     * builds a new timestamped path and overwrites photoUri.
     */
    public static File getPhotoFile(Group_create fragment) {
        return fragment.createPhotoFile();
    }

    public static StorageReference getStorageRef(Group_create fragment) {
        return fragment.storageRef;
    }

    public static String getGroupName(Group_create fragment) {
        return fragment.groupName;
    }

    public static DatabaseReference getUserRef(Group_create fragment) {
        return fragment.userRef;
    }

    public static ArrayList getSelectedContacts(Group_create fragment) {
        return fragment.selectedContactList;
    }

    public static DatabaseReference getGroupsRef(Group_create fragment) {
        return fragment.groupsRef;
    }

    public static DatabaseReference getRootRef(Group_create fragment) {
        return fragment.rootRef;
    }

    public static String getUserPhone(Group_create fragment) {
        return fragment.userPhone;
    }

    public static String getGroupKey(Group_create fragment) {
        return fragment.groupKey;
    }

    public static void showPhotoDialogFor(Group_create fragment) {
        fragment.showPhotoDialog();
    }

    public static String setDownloadUrl(Group_create fragment, String downloadUrl) {
        fragment.downloadUrl = downloadUrl;
        return downloadUrl;
    }

    public static String setGroupName(Group_create fragment, String groupName) {
        fragment.groupName = groupName;
        return groupName;
    }

    public static String setGroupKey(Group_create fragment, String groupKey) {
        fragment.groupKey = groupKey;
        return groupKey;
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precondition: when arguments are present they must contain "selected_users", because the
        // loop reads the list's size.
        if (getArguments() != null) {
            ArrayList<String> selectedUsers = getArguments().getStringArrayList("selected_users");
            // Wraps each phone number as a ContactList with an empty second field; for example,
            // two numbers produce two rows.
            for (int i = 0; i < selectedUsers.size(); i++)
                selectedContactList.add(new ContactList(selectedUsers.get(i), ""));
        }

        View layout = inflater.inflate(R.layout.fragment_group_profile, container, false);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser mUser = mAuth.getCurrentUser();
        // Without a signed-in user, userPhone stays null, and the userRef path below is built from
        // it.
        if (mUser != null) {
            userPhone = mUser.getPhoneNumber();
        }

        userRef = rootRef.child("users").child(userPhone);

        Button done = layout.findViewById(R.id.done);
        groupNameInput = layout.findViewById(R.id.group_name);
        groupImage = layout.findViewById(R.id.group_image);
        RecyclerView selected_list_rv = layout.findViewById(R.id.selected);
        // The adapter is built over selectedContactList in "create" mode.
        Members_adapter adapter = new Members_adapter(selectedContactList, "create", getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        selected_list_rv.setHasFixedSize(true);
        selected_list_rv.setLayoutManager(layoutManager);
        selected_list_rv.setAdapter(adapter);


        // Group creation and image selection are handed to listener objects that receive this
        // fragment.
        done.setOnClickListener(new CreateGroupClickListener(this));

        groupImage.setOnClickListener(new GroupImageClickListener(this));

        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        String TAG_NAME = "fdkvgjf";

        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 ignores the intent data and reads the file that createPhotoFile pointed
        // photoUri at.
        if (requestCode == 100) {

            if (resultCode == Activity.RESULT_OK) {


                // No file path means no copy or upload happens.
                if (photoUri != null) {

                    InputStream inputStream;
                    try {

                        inputStream = getActivity().getContentResolver().openInputStream(photoUri);

                        // Reads the whole image into memory before the copy.
                        byte[] bytes = getBytes(inputStream);
                        inputStream.close();


                        // Copies into a "shared" folder under app-private files; mkdir returning
                        // false when the folder already exists is harmless.
                        File shared = new File(getContext().getFilesDir(), "shared");
                        shared.mkdir();
                        Log.d(TAG_NAME, "onActivityResult: ");
                        try {
                            File tempFile = File.createTempFile("IMG_", ".jpg", shared);
                            tempFile.createNewFile();
                            FileOutputStream fos = new FileOutputStream(tempFile);
                            fos.write(bytes);

                            // Shows and uploads the private copy rather than the file at photoUri.
                            Uri photo=Uri.fromFile(tempFile);
                            groupImage.setImageURI(photo);
                            uploadPhoto(photo);


                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    catch (FileNotFoundException e)
                    {e.printStackTrace();}
                    catch (IOException e)  {e.printStackTrace();}



                }



            }
        }
        else if (requestCode==123 && resultCode==Activity.RESULT_OK)
        {
            // For request 123 the content URI returned by the picker is shown and uploaded as is,
            // with no local copy.
            Uri photo=data.getData();
            groupImage.setImageURI(photo);
            FirebaseStorage mStorage = FirebaseStorage.getInstance();

            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle("Uploading");
            progressDialog.show();


            // The object name is a random UUID followed by the URI's last path segment; for
            // example, segment "image:42" gives "<uuid>image:42".
            storageRef = mStorage.getReference().child("groupDp").child(UUID.randomUUID() + photo.getLastPathSegment());


            // Success is handled by UploadSuccessListener, not by the UploadSuccessListener3 used
            // in uploadPhoto.
            storageRef.putFile(photo).addOnSuccessListener(new UploadSuccessListener(this,progressDialog))
                    .addOnFailureListener(new GalleryUploadFailureListener(this,progressDialog))
            .addOnProgressListener(new GalleryUploadProgressListener(this,progressDialog));
        }
    }

    /**
     * Reads 1024-byte chunks until read returns -1; for example, a 2500-byte stream may arrive as
     * 1024, 1024 and 452, giving 2500 bytes. The caller closes the stream.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public final void clearStorageDir()
    {
        try {
            File dir=new File(externalStoragePath);
            // list returns null when the path is not a readable directory; the loop then throws,
            // and the catch below logs it.
            String[] fileList=dir.list();

            for (String path:fileList)
            {
                // Only names in createPhotoFile's pattern are removed: "IMG_", 8 digits, "_", 6
                // digits, ".jpg".
                if (!path.matches("IMG_\\d{8}_\\d{6}\\.jpg"))
                    continue;
                File f=new File(dir,path);
                // Matching directories are skipped; only regular files are deleted.
                if (f.isFile())
                    f.delete();
            }
        }

        catch (Exception e)
        {
e.printStackTrace();
        }
    }

   public final File createPhotoFile()
    {
        // Runs before a new name is chosen, so older captures in this folder are removed first.
        clearStorageDir();

        // Second resolution: two calls within the same second produce the same file name.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timestamp + ".jpg";
        File photoFile = new File(externalStoragePath, imageFileName);
        // Stored so that the request-100 branch of onActivityResult can find the file later.
        photoUri=Uri.fromFile(photoFile);
        return photoFile;

    }

    public final void showPhotoDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Photo!");
        // The listener receives the same items array, so the order of the labels here defines
        // which choice is which.
        builder.setItems(items, new ImageSourceDialogListener(this,items));
        builder.show();
    }


    public final void uploadPhoto(Uri uri) {

        FirebaseStorage mStorage = FirebaseStorage.getInstance();

        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Uploading");
        progressDialog.show();

        // The name is only a UUID with no extension, unlike the gallery path, which appends the
        // source segment.
        storageRef = mStorage.getReference().child("groupDp").child(UUID.randomUUID()+ "");


        storageRef.putFile(uri).addOnSuccessListener(new UploadSuccessListener3(this,progressDialog))
                .addOnFailureListener(new PhotoUploadFailureListener(this,progressDialog))
        .addOnProgressListener(new PhotoUploadProgressListener(this,progressDialog));


    }
}
