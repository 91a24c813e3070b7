/*
 * Shows one user's profile and lets the signed-in user block or unblock them. The user id, display
 * name and picture URL arrive as the intent extras "user", "name" and "imageurl"; the profile node
 * under users/<id> is read once for email and status, and the signed-in user's own Contact node is
 * read once to decide which of Block and Unblock appears. Each button writes three children under
 * users/<own number>/Contact behind a non-cancelable progress dialog, then on success dismisses
 * it, shows a toast and goes back.
 */
package com.ixvevia.locate.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import unnamed.BlockFailureListener;

public class Contact_Details extends AppCompatActivity {

    /**
     * contactPhone is only set when the profile read returns, to the same value as userId.
     */
    public	String	contactName,contactPhone;
    public	TextView	nameView,	numberView,	emailView,	statusView,	blockButton,	unblockButton;
    public	DatabaseReference	usersRef	=	FirebaseDatabase.getInstance().getReference().child("users");
    /**
     * myPhoneNumber stays null when nobody is signed in; the Contact read and both button handlers
     * use it as a path key, so a signed-in user is a precondition.
     */
    public	String	userId,	myPhoneNumber;
    public	ImageView	profileImage;
    public	ProgressDialog	progressDialog;
    @Override
    public	void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_profile);
        Intent	intent	=	getIntent();
        profileImage	=	findViewById(R.id.profile_pic);
        nameView	=	findViewById(R.id.contact_name);
        numberView	=	findViewById(R.id.number);
        emailView	=	findViewById(R.id.email);
        statusView	=	findViewById(R.id.status);
        blockButton	=	findViewById(R.id.block);
        unblockButton	=	findViewById(R.id.unblock);

        FirebaseUser	firebaseUser	=	FirebaseAuth.getInstance().getCurrentUser();
        if	(firebaseUser	!=	null)
            myPhoneNumber=firebaseUser.getPhoneNumber();
        // The "user" extra is both the profile key and the key inside the Contact node, so it must
        // be present.
        userId=	intent.getStringExtra("user");
        contactName=	intent.getStringExtra("name");
        // The account drawable shows until Glide finishes loading the image URL.
        Glide.with(getApplicationContext()).load(intent.getStringExtra("imageurl")).placeholder(R.drawable.account).into(profileImage);

        usersRef.child(userId).child("profile").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public	void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The name comes from the intent, not the database. An id containing "G" leaves
                // the number line empty; any other id is shown as the number.
                nameView.setText(contactName);
                numberView.setText(!userId.contains("G")?	userId:"");
                contactPhone	=userId;
                // A missing email or status child gives null, which the TextView shows as empty
                // text.
                emailView.setText(dataSnapshot.child("email").getValue(String.class));
                statusView.setText(dataSnapshot.child("status").getValue(String.class));
            }
            @Override
            public	void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        // The block and unblock handlers use this dialog, so it exists before either button shows.
        progressDialog	=	new ProgressDialog(Contact_Details.this);
        // Not cancelable, so it stays up until the success or failure listener of a block or
        // unblock write closes it.
        progressDialog.setCancelable(false);
        usersRef.child(myPhoneNumber).child("Contact").addListenerForSingleValueEvent(new ValueEventListener()	{
            // A missing Contact/<id> child gives a null value, so the equals check is false and
            // Block is shown.
            @Override
            public	void onDataChange	(@NonNull DataSnapshot dataSnapshot)	{
                // Exactly one button becomes visible: Unblock when Contact/<id> is "Blocked" (as
                // the chat and the With tab read it), otherwise Block.
                if	("Blocked".equals(dataSnapshot.child(userId).getValue()))	{
                    unblockButton.setVisibility(View.VISIBLE);
                }	else	{
                    blockButton.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public	void onCancelled	(@NonNull DatabaseError databaseError)	{
            }
        });
        // Both handlers send failures to BlockFailureListener, built with this activity; the
        // static getters at the end give it the dialog, database reference and own number.
        blockButton.setOnClickListener(new	View.OnClickListener()	{
            @Override
            public	void onClick(View	view)	{
                progressDialog.setMessage("Blocking....");
                progressDialog.show();
                // Blocking drops the contact from "saved", marks Contact/<id> "Blocked" and sets
                // block/<id> to true. The toast and exit wait for the block write to succeed.
                usersRef.child(myPhoneNumber).child("Contact").child("saved").child(userId).removeValue();
                usersRef.child(myPhoneNumber).child("Contact").child(userId).setValue("Blocked");
                usersRef.child(myPhoneNumber).child("Contact").child("block").child(userId).setValue(true)
                        .addOnSuccessListener(new	OnSuccessListener<Void>()	{
                            @Override
                            public	void onSuccess	(Void aVoid)	{
                                // The dialog is dismissed before leaving so its window does not
                                // outlive the screen.
                                progressDialog.dismiss();
                                Toast.makeText(Contact_Details.this,	"Contact Blocked",	Toast.LENGTH_LONG).show();
                                onBackPressed();
                                blockButton.setVisibility(View.GONE);
                                unblockButton.setVisibility(View.VISIBLE);
                            }
                        })
                        .addOnFailureListener(new	BlockFailureListener(Contact_Details.this));
            }
        });
        unblockButton.setOnClickListener(new	View.OnClickListener()	{
            @Override
            public	void onClick(View	view)	{
                progressDialog.setMessage("Unblocking....");
                progressDialog.show();
                // Unblocking puts the contact back under "saved" and Contact/<id> with an empty
                // value, then deletes the block flag.
                usersRef.child(myPhoneNumber).child("Contact").child("saved").child(userId).
                        setValue("");
                usersRef.child(myPhoneNumber).child("Contact").child(userId).setValue("");
                // Success here only means the block flag was deleted; the two writes above are not
                // awaited.
                usersRef.	child(myPhoneNumber).child("Contact").child("block").child(userId).
                        removeValue()
                        .addOnSuccessListener(new	OnSuccessListener<Void>()	{
                            @Override
                            public	void onSuccess	(Void	aVoid)	{
                                progressDialog.dismiss();
                                Toast.makeText(Contact_Details.this,	"Contact Unblocked",	Toast.LENGTH_LONG)
                                        .show();
                                onBackPressed();
                                unblockButton.setVisibility(View.GONE);
                                blockButton.setVisibility(View.VISIBLE);
                            }
                        })
                        .addOnFailureListener(new	BlockFailureListener(Contact_Details.this));
            }
        });
    }

    /**
     * Static getters give helpers such as BlockFailureListener the activity's database reference,
     * own number and progress dialog.
     */
    public static DatabaseReference getUsersRef(Contact_Details details) { return details.usersRef; }
    public static String getMyPhoneNumber(Contact_Details details) { return details.myPhoneNumber; }
    public static ProgressDialog getProgressDialog(Contact_Details details) { return details.progressDialog; }
}
