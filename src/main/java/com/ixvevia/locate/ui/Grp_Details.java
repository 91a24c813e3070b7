/*
 * Shows one group's name, image and member controls, and lets the user replace the group image.
 * onCreate takes the group id from the launching intent, starts two one-time reads on the groups
 * database, and hands this activity to a separate listener object for each read and each click.
 * The listener classes reach back into the activity through the public static accessors, which
 * read and set its fields. After a photo is chosen, onActivityResult handles it. For request 100
 * it copies the file at imageUri into an app-private directory and then calls uploadImage, and for
 * request 123 it uploads the returned URI to Firebase Storage directly.
 */
package com.ixvevia.locate.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Members_adapter;
import com.ixvevia.locate.data.ContactList;
import com.google.firebase.auth.FirebaseAuth;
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

import unnamed.ChangePhotoClickListener;
import unnamed.AddMemberClickListener3;
import unnamed.DeleteGroupClickListener;
import unnamed.GroupDataListener;
import unnamed.GroupImageListener;
import unnamed.LeaveGroupClickListener;
import unnamed.PhotoSourceListener;
import unnamed.RemoveMemberListener2;
import unnamed.UploadFailureHandler;
import unnamed.UploadProgressListener2;
import unnamed.UploadSuccessHandler;
import unnamed.UploadSuccessListener5;
import unnamed.UrlUploadFailureHandler;
import unnamed.UrlUploadProgressHandler;

public class Grp_Details extends AppCompatActivity {
    /**
     * Resolved once, when the class loads. createImageFile writes here, and clearTempImages
     * deletes the files directly inside this directory that createImageFile names.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath();
    /**
     * The default database root. The group reads in onCreate go through groupsRef instead, which
     * is a second database instance.
     */
    public DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    public DatabaseReference groupsRef = FirebaseDatabase.getInstance("https://your-project-id-groups.firebaseio.com/").getReference();
    /**
     * Reassigned on every upload to a new randomly named object under groupDp, so it only ever
     * points at the most recent upload.
     */
    public StorageReference storageRef ;
    public TextView nameView, addMemberView, leaveGroupView, deleteGroupView;
    public ImageView groupImage, addImage;
    public String userPhone, groupName, groupId, selectedPhone;
    public ArrayList<ContactList> members = new ArrayList<>();
    public Members_adapter membersAdapter ;
    /**
     * Set by createImageFile. Request 100 in onActivityResult reads from it, and while it is still
     * null that result is ignored.
     */
    public Uri imageUri;
    public RecyclerView membersList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_info);
        nameView = findViewById(R.id.name);
        groupImage = findViewById(R.id.group_image);
        membersList = findViewById(R.id.selected);
        addImage = findViewById(R.id.addimage);
        addMemberView = findViewById(R.id.add_member);
        leaveGroupView = findViewById(R.id.leave_group);
        deleteGroupView = findViewById(R.id.delete_group);
        // Requires a signed-in user. Listener classes read this number back through getUserPhone.
        userPhone = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        // The launching intent must carry group_id. Both reads below are keyed by it, and
        // onBackPressed passes it on.
        groupId = getIntent().getStringExtra("group_id");
        // Each of these reads fires once. The first gets the whole group node and the second gets
        // only its image child, so later changes on the server are not picked up.
        groupsRef.child("groups").child(groupId).addListenerForSingleValueEvent(new GroupDataListener(this));
        groupsRef.child("groups").child(groupId).child("image").addListenerForSingleValueEvent(new GroupImageListener(this));
        addImage.setOnClickListener(new ChangePhotoClickListener(this));
        addMemberView.setOnClickListener(new AddMemberClickListener3(this));
        leaveGroupView.setOnClickListener(new LeaveGroupClickListener(this));
        deleteGroupView.setOnClickListener(new DeleteGroupClickListener(this));
    }
    /**
     * Returns its argument, so a caller can store and use the value in one expression.
     */
    public static String setSelectedPhone(Grp_Details instance, String selectedPhone){
        instance.selectedPhone = selectedPhone;
        return selectedPhone;
    }
    public static String getSelectedPhone(Grp_Details instance){
        return instance.selectedPhone;
    }
    public static String getUserPhone(Grp_Details instance){
        return instance.userPhone;
    }
    /**
     * Static bridge that lets the click listener classes open the photo dialog on this activity.
     */
    public static void showPhotoOptionsFor(Grp_Details instance){
        instance.showPhotoOptions();
    }
    public static DatabaseReference getGroupsRef(Grp_Details instance){
        return instance.groupsRef;
    }
    /**
     * Only builds a path; the file itself is not created here. Earlier files that match the naming
     * pattern are deleted first, so at most one such preview file is kept. Names have one-second
     * resolution, so two calls within the same second produce the same path.
     */
    public File createImageFile() {
//        Clear preview images
        clearTempImages();
//        Create empty image file
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File imgFile = new File(IMAGE_PATH, "IMG_" + timeStamp + ".jpg");
        imageUri = Uri.fromFile(imgFile);  //  Overwrite location
        return imgFile;
    }
    public final void showPhotoOptions() {
        // The whole array goes to PhotoSourceListener along with the click, so that listener sees
        // these labels in this order.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(Grp_Details.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new PhotoSourceListener(this, options));
        builder.show();
    }
    /**
     * With no active network the result is only reported and then dropped, so the user has to
     * capture or pick again. Request 100 reads from imageUri; request 123 reads from the returned
     * intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only a null network info counts as offline. A network that is reported but not connected
        // still goes on to the upload code.
        if(activeNetwork==null){
            new android.app.AlertDialog.Builder(this)
                    .setMessage("No Internet Connection. Please try again after connected to Internet")
                    .setPositiveButton("OK",null).show();
        }else{

            if (requestCode == 100) {
                if (resultCode == Activity.RESULT_OK && imageUri != null) {
                    try {
                        // The whole image is read into memory first, then written to a private
                        // copy that the upload uses.
                        InputStream inputStream = this.getContentResolver().openInputStream(imageUri);
                        byte[] imageBytes = getBytes(inputStream);
                        inputStream.close();
                        File tempDir= new File(getFilesDir(), "shared"); //  Temp Directory for Image Upload
                        // The result of mkdir is ignored. If the directory already exists it
                        // returns false, which is harmless here.
                        tempDir.mkdir();
                        Log.d("fdkvgjf", "onActivityResult: ");
                        try {
                            File tempFile = File.createTempFile("IMG_", ".jpg", tempDir); //   Creates individual Image file inside our predefined Temp Directory
                            tempFile.createNewFile();
                            FileOutputStream fos = new FileOutputStream(tempFile);
                            fos.write(imageBytes);  //  Writing Image to File
                            Uri photoUri = Uri.fromFile(tempFile);
                            // The preview shows the local copy at once, before the upload has
                            // finished.
                            groupImage.setImageURI(photoUri);
                            uploadImage(photoUri);
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
                // The picker's URI is shown and uploaded as it is, without making a local copy.
                Uri filePath = data.getData();
                groupImage.setImageURI(filePath);

                FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Uploading");
                progressDialog.show();

                // The object name is a random UUID followed by the URI's last path segment, so
                // picking the same image twice still gives two distinct objects.
                storageRef = firebaseStorage.getReference().child("groupDp").child(UUID.randomUUID() + filePath.getLastPathSegment());
                // All three storage listeners share progressDialog so they can update it and close
                // it.
                storageRef.putFile(filePath)
                        .addOnSuccessListener(new UploadSuccessHandler(this,progressDialog))
                        .addOnFailureListener(new UploadFailureHandler(this,progressDialog))
                        .addOnProgressListener(new UploadProgressListener2(this,progressDialog));
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Grp_Details.this, Grp_location.class);
        // CLEAR_TOP brings back an existing location screen from the back stack if there is one.
        // It receives group_id again so it can reload the same group.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("group_id", groupId);
        finish();
        startActivity(intent);
    }

    /**
     * Deletes the top-level files in IMAGE_PATH named as createImageFile names them, as
     * Group_create's clearStorageDir does. listFiles returns null for an unreadable directory; the
     * resulting exception is caught and printed.
     */
    public final void clearTempImages() {
        try {
            File tempFolder = new File(IMAGE_PATH);
            // Only names of the form IMG_, eight digits, underscore, six digits, .jpg are deleted,
            // for example IMG_12345678_123456.jpg. Subdirectories are not searched.
            for (File f : tempFolder.listFiles()) if (f.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg")) f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns -1. An empty stream yields an empty
     * array. The stream is left open, so the caller must close it.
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
    public final void uploadImage(Uri photoUri) {
        FirebaseStorage fs = FirebaseStorage.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(Grp_Details.this);
        progressDialog.setTitle("Uploading");
        progressDialog.show();

        // Unlike the gallery path, the name here is the UUID alone.
        storageRef = fs.getReference().child("groupDp").child(String.valueOf(UUID.randomUUID()));
        storageRef.putFile(photoUri)
                .addOnSuccessListener(new UploadSuccessListener5(this,progressDialog))
                .addOnFailureListener(new UrlUploadFailureHandler(this,progressDialog))
                .addOnProgressListener(new UrlUploadProgressHandler(this,progressDialog));
    }
    /**
     * The dialog cannot be dismissed by tapping outside it. Remove passes the phone number and
     * list position on to RemoveMemberListener2, while Cancel only closes the dialog.
     */
    public void memberremoved(final String phone, final int Pos) {
        new AlertDialog.Builder(Grp_Details.this)
                .setCancelable(false)
                .setMessage("Want to remove " + phone + "?")
                .setPositiveButton("Remove", new RemoveMemberListener2(this,phone,Pos))
                .setNegativeButton("Cancel", null).show();
    }

}
