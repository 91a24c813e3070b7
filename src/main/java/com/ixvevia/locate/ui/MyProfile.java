/*
 * Shows the signed-in user's picture, name and status from the Realtime Database and lets each be
 * changed. onCreate finds the user's phone number, builds userProfileRef from it, attaches one
 * lasting value listener per child and wires the edit buttons and the picture tap. A picked image
 * comes back through onActivityResult. It is uploaded to Storage, its download URL is fetched, and
 * that URL is written to the image child, so the listener on that child receives the new value.
 * The static accessors let the listener and dialog classes, which are built with this activity,
 * read and set the fields.
 */
package com.ixvevia.locate.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvevia.locate.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import unnamed.MyProfileValueListener;
import unnamed.NameDialogHolder;
import unnamed.ProfileValueListener;
import unnamed.ProfileValueListener2;
import unnamed.StatusDialogHolder;
import unnamed.UploadFailureListener3;

/**
 * The signed-in user's profile under users/<phone>/profile: picture ("image"), name ("name") and
 * status ("status"), each shown as stored and editable here.
 */
public class MyProfile extends AppCompatActivity {
    /**
     * Request code for the picture pick; onActivityResult acts only on results that carry it.
     */
    public static final int PICK_IMAGE = 1;
    public ImageView imageView;
    public TextView nameView, statusView;
    /** status holds the status text; image holds the picture's URL (or the account drawable's id). */
    public String name, status, image, phoneNumber;
    public DatabaseReference userProfileRef;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile);
        setTitle(R.string.my_profile);
        imageView = findViewById(R.id.profile_image);
        nameView = findViewById(R.id.profile_name);
        statusView = findViewById(R.id.profile_status);
        // Needs a signed-in user with a phone number. The number is both the key under users and
        // the Storage file name.
        phoneNumber = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        userProfileRef = FirebaseDatabase.getInstance().getReference().child("users").child(phoneNumber).child("profile");
        // Kept attached, so a saved name, status or picture shows at once.
        userProfileRef.child("image").addValueEventListener(new MyProfileValueListener(this));
        userProfileRef.child("name").addValueEventListener(new ProfileValueListener(this));
        userProfileRef.child("status").addValueEventListener(new ProfileValueListener2(this));
        findViewById(R.id.edit_name).setOnClickListener(new NameDialogHolder(this));
        findViewById(R.id.edit_status).setOnClickListener(new StatusDialogHolder(this));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any app that offers images can answer, and it returns a content Uri in the
                // result's data.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; on success data.getData() is the
        // picked image's Uri.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Uploading...");
            progressDialog.show();
            // One file per phone number, so each new upload replaces the previous picture at the
            // same path.
            final StorageReference ref = FirebaseStorage.getInstance().getReference().child("profile_images/" + phoneNumber);
            ref.putFile(data.getData()).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    // The download URL is requested only after the upload succeeds, and the dialog
                    // closes once it arrives.
                    ref.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            progressDialog.dismiss();
                            // Stores the URL as text, which the listener attached to image in
                            // onCreate then receives.
                            userProfileRef.child("image").setValue(uri.toString());
                        }
                    });
                }
            }).addOnFailureListener(new UploadFailureListener3(this, progressDialog));
        }
    }

    /**
     * Static accessors for the listener and dialog classes; they read and write the same fields
     * the activity uses.
     */
    public static DatabaseReference getUserProfileRef(MyProfile profile) { return profile.userProfileRef; }
    public static void setName(MyProfile profile, String name) { profile.name = name; }
    public static String getName(MyProfile profile) { return profile.name; }
    public static void setStatus(MyProfile profile, String status) { profile.status = status; }
    public static String getStatus(MyProfile profile) { return profile.status; }
    public static void setImage(MyProfile profile, String image) { profile.image = image; }
    public static String getImage(MyProfile profile) { return profile.image; }
    public static TextView getNameView(MyProfile profile) { return profile.nameView; }
    public static TextView getStatusView(MyProfile profile) { return profile.statusView; }
}
