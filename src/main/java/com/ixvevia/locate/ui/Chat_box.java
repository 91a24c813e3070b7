/*
 * Runs a one-to-one chat screen. It lists messages, sends text and media, and follows the
 * partner's profile, mode and contact entries while the chat is open. onCreate reads the group id,
 * title, partner number, source page and status from the intent. It then attaches value listeners
 * kept in fields and loads Chats/<groupId>/<own phone> once before listening there for children;
 * onDestroy removes all of these listeners. Media chosen in onActivityResult, or a location
 * snapshot passed in the intent, is uploaded to storage first. What happens after each upload is
 * left to the listener objects attached to the task. A shared preference records which partner's
 * chat is in the foreground.
 */
package com.ixvevia.locate.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Msg_Adapter;
import com.ixvevia.locate.data.Messages;
import com.ixvevia.locate.recvr.CancelNotificationReceiver;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.BytesUploadFailureListener;
import unnamed.BytesUploadProgressListener;
import unnamed.BytesUploadSuccessListener;
import unnamed.ChatScrollObserver;
import unnamed.ContactValueListener2;
import unnamed.DeleteClickListener;
import unnamed.FileUploadFailureListener;
import unnamed.FileUploadProgressListener;
import unnamed.LocationUploadProgressListener;
import unnamed.LocationUploadSuccessListener;
import unnamed.MessageChildListener;
import unnamed.MessagesOnceListener;
import unnamed.ModeValueListener;
import unnamed.PartnerProfileListener;
import unnamed.PicNameClickListener;
import unnamed.ProfileValueListener3;
import unnamed.SendClickListener;
import unnamed.ShareDialogClickListener;
import unnamed.UploadFailureListener;
import unnamed.UploadFailureListener2;
import unnamed.UploadProgressListener;
import unnamed.UploadSuccessListener2;
import unnamed.UploadSuccessListener4;

public class Chat_box extends AppCompatActivity {

    @SuppressLint("StaticFieldLeak")
    public static ImageView delete;
    public EditText messageInput;
    public ImageView modeIcon, profileImage, activeIndicator;
    public RelativeLayout picNameLayout;
    public DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Messages live in this separate database under Chats. Users, profiles, contacts and
     * notifications live under rootRef.
     */
    public DatabaseReference chatsRef = FirebaseDatabase.getInstance("https://messages-db.example/").getReference();
    public DatabaseReference messagesRef, partnerMessagesRef, notificationRef;
    public String currentUserPhone, partnerPhone;
    public RecyclerView messageList;
    public ArrayList<Messages> messages = new ArrayList<>();
    public Msg_Adapter messageAdapter;
    public ProgressDialog loadingDialog;
    public TextView noInternetText, blockText;
    /**
     * The latest video's thumbnail: DownloadUrlSuccessListener picks a new name for each video.
     */
    public StorageReference uploadRef, thumbnailRef = FirebaseStorage.getInstance().getReference().child("thumbnails").child(UUID.randomUUID() + ".jpg");
    public ArrayList<String> messageKeys = new ArrayList<>();
    /**
     * A drawable id set by chooseActivityIcon; it is zero until that method first runs.
     */
    public int activityIcon;
    public String messageKey, fromPage, groupId, groupTitle, status, contactName, messageText, blockStatus, partnerImageUrl;
    public RelativeLayout blockedLayout;
    public CharSequence[] attachmentOptions = {"Camera", "Gallery", "video", "location"};
    /**
     * Each query is kept together with the listener it received, so onDestroy can detach the
     * listener from the same location.
     */
    public Query modeRef, partnerContact, currentUserContactRef, partnerMode;
    public ValueEventListener contactListener, modeListener, partnerContactListener, profileListener;
    public ChildEventListener messageListener;

    public void currentuser(String openChat) {             // stores which chat is open ("none" when closed)

        SharedPreferences.Editor p = getSharedPreferences("PREFS", MODE_PRIVATE).edit();

        // apply writes to disk in the background, but readers in the same process see the new
        // value straight away.
        p.putString("currentuser", openChat);
        p.apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_CANCELED is handled, not only RESULT_OK.
        if (resultCode != RESULT_CANCELED) {

            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

            // With no active network the picked media is dropped after the alert, and nothing is
            // queued.
            if (connMgr.getActiveNetworkInfo() == null) {

                new AlertDialog.Builder(this)
                        .setMessage("No Internet Connection. Please try again after connected to inernet")
                        .setPositiveButton("OK", null)
                        .show();

            } else {

                // The dialog is shown before the request-code branches. For a code other than 4, 1
                // or 2 nothing is uploaded, and the dialog stays until the user cancels it.
                loadingDialog = ProgressDialog.show(Chat_box.this, "", "Loading. Please wait...", true);

                loadingDialog.setCancelable(true);

                if (requestCode == 4) {

                    // Request 4 delivers a Bitmap in the "data" extra. It is JPEG-compressed at
                    // quality 90 and uploaded as bytes.
                    Bitmap image = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    image.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);

                    byte[] bytes = byteArrayOutputStream.toByteArray();

                    uploadImageBytes(bytes);


                } else if (requestCode == 1) {

                    Uri uri = data.getData();

                    // A random UUID is put before the last path segment, so picking the same item
                    // twice stores two separate objects.
                    uploadRef = FirebaseStorage.getInstance().getReference().child("pics").child(UUID.randomUUID() + uri.getLastPathSegment());

                    uploadRef.putFile(uri)
                            .addOnSuccessListener(new UploadSuccessListener2(this))
                            .addOnFailureListener(new UploadFailureListener(this))
                            .addOnProgressListener(new UploadProgressListener(this));


                } else if (requestCode == 2) {

                    Uri uri = data.getData();

                    // The provider's size column is read before uploading. The cursor is
                    // positioned on its first row and closed before the size is used.
                    Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);

                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

                    returnCursor.moveToFirst();

                    long sizeBytes = returnCursor.getLong(sizeIndex);

                    returnCursor.close();

                    // Two divisions round the size up to whole MiB. For example, 10,485,760 bytes
                    // gives 10 and passes, while 10,485,761 gives 11 and is refused.
                    int sizeKb = (int) ((sizeBytes + 1023) / 1024);

                    int sizeMb = (sizeKb + 1023) / 1024;

                    if (sizeMb > 10) {

                        loadingDialog.dismiss();

                        Toast.makeText(this, "File size is too big. You can send max 10 MB", Toast.LENGTH_SHORT).show();

                    } else {

                        // Stored under videos with the same UUID-plus-segment naming as pictures,
                        // so uploads do not overwrite each other.
                        uploadRef = FirebaseStorage.getInstance().getReference().child("videos").child(UUID.randomUUID() + uri.getLastPathSegment());

                        uploadFile(uri, uploadRef);
                    }


                }
            }
        }
    }

    /**
     * Reads a frame from a path or URL; the empty header map is passed along with the source.
     * getFrameAtTime with no argument picks a frame near the start and may return null. Any
     * failure is rethrown as a Throwable that carries the original message. The retriever is
     * released in every case.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());

        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }

        return bitmap;
    }

    public final void uploadImageBytes(byte[] data) {

        // The object name is just a UUID with no extension. The uploadRef field is replaced, so it
        // always refers to the latest upload.
        uploadRef = FirebaseStorage.getInstance().getReference().child("pics").child(String.valueOf(UUID.randomUUID()));

        uploadRef.putBytes(data)
                .addOnSuccessListener(new BytesUploadSuccessListener(this))
                .addOnFailureListener(new BytesUploadFailureListener(this))
                .addOnProgressListener(new BytesUploadProgressListener(this));
    }

    /**
     * The uploadRef parameter hides the field of the same name; onActivityResult passes in that
     * field. A null path only shows a toast.
     */
    public final void uploadFile(Uri filePath, StorageReference uploadRef) {

        if (filePath != null) {

            uploadRef.putFile(filePath)
                    .addOnSuccessListener(new UploadSuccessListener4(this, uploadRef))
                    .addOnFailureListener(new FileUploadFailureListener(this))
                    .addOnProgressListener(new FileUploadProgressListener(this));

        } else {

            Toast.makeText(getApplicationContext(), "Nothing to upload", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {

        // Needs the "status" and "from" extras, because equals is called on them. "killed" returns
        // to MainPage with CLEAR_TOP. A "Location" source falls back to the normal back behaviour,
        // and every other source opens Chat_list.
        if (status.equals("killed")) {

            Intent intent = new Intent(Chat_box.this, MainPage.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);

        } else if (fromPage.equals("Location")) {

            super.onBackPressed();

        } else {
            Intent intent = new Intent(Chat_box.this, Chat_list.class);

            startActivity(intent);

        }

        // Runs on every branch, so the chat is marked closed before the activity finishes.
        currentuser("none");
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_room);

        Intent intent = getIntent();

        // groupId names the chat node shared by both people, and partnerPhone names the partner's
        // user node.
        groupId = intent.getStringExtra("group_id");
        groupTitle = intent.getStringExtra("group_name");
        partnerPhone = intent.getStringExtra("number");
        fromPage = intent.getStringExtra("from");

        status = getIntent().getStringExtra("status");

        TextView chatTitle = findViewById(R.id.title);
        noInternetText = findViewById(R.id.no_internet);

        delete = findViewById(R.id.delete_msg);
        profileImage = findViewById(R.id.profileimage);
        activeIndicator = findViewById(R.id.profileiactive);

        // The title comes from the "group_name" extra.
        chatTitle.setText(groupTitle);

        blockedLayout = findViewById(R.id.LL);

        blockText = findViewById(R.id.block);

        CancelNotificationReceiver cnr = new CancelNotificationReceiver();

        // The receiver's onReceive is called directly with the launching intent, not through a
        // broadcast.
        cnr.onReceive(this, getIntent());

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // Only the banner depends on connectivity; all the listeners below are attached either
        // way.
        if (networkInfo == null) {

            noInternetText.setVisibility(View.VISIBLE);

        } else {

            noInternetText.setVisibility(View.GONE);
        }

        // Marks this partner's chat as open. onPause and onBackPressed reset it to "none", and
        // onResume marks it open again.
        currentuser(partnerPhone);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // currentUserPhone stays null without a signed-in user, but the database paths below are
        // built from it.
        if (user != null) {

            currentUserPhone = user.getPhoneNumber();
        }

        modeIcon = findViewById(R.id.mode);

        messageList = findViewById(R.id.recycler_view);

        ImageButton sendButton = findViewById(R.id.send);
        ImageButton addButton = findViewById(R.id.add);

        messageInput = findViewById(R.id.message);

        picNameLayout = findViewById(R.id.pic_name);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // The adapter shares the messages list, which is filled and cleared in place.
        messageAdapter = new Msg_Adapter(Chat_box.this, messages);

        messageList.setHasFixedSize(true);
        // The list fills from the bottom, so a short conversation sits against the input area as a
        // chat usually does.
        layoutManager.setStackFromEnd(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);

        messageList.smoothScrollToPosition(messageList.getAdapter().getItemCount());

        // The observer is told about every change made through this adapter.
        messageList.getAdapter().registerAdapterDataObserver(new ChatScrollObserver(this));

        // These listeners stay attached while the chat is open; onDestroy removes them.
        modeRef = rootRef.child("users").child(partnerPhone).child("profile");

        // users/<own phone>/Contact/<partner>: the current user's entry for the partner.
        partnerContact = rootRef.child("users").child(currentUserPhone).child("Contact").child(partnerPhone);

        // users/<partner>/Contact/<own phone>: the partner's entry for the current user.
        currentUserContactRef = rootRef.child("users").child(partnerPhone).child("Contact").child(currentUserPhone);

        // addValueEventListener returns the listener it was given, and that instance is stored for
        // removal in onDestroy.
        contactListener = currentUserContactRef.addValueEventListener(new ContactValueListener2(this));

        partnerMode = rootRef.child("users").child(partnerPhone).child("Mode");      // listen for partner mode

        modeListener = partnerMode.addValueEventListener(new ModeValueListener(this));

        partnerContactListener = partnerContact.addValueEventListener(new PartnerProfileListener(this));

        profileListener = modeRef.addValueEventListener(new ProfileValueListener3(this));

        picNameLayout.setOnClickListener(new PicNameClickListener(this));

        messagesRef = chatsRef.child("Chats").child(groupId).child(currentUserPhone);      // current user saves its sent and recieved sms in this reference
        partnerMessagesRef = chatsRef.child("Chats").child(groupId).child(partnerPhone);   // here reference of recieved sms of partner is saved just to update

        // Both branches are kept synced locally, so reads and the partner-side updates can use
        // cached data.
        messagesRef.keepSynced(true);
        partnerMessagesRef.keepSynced(true);

        // Only the lowercase "location" source triggers this. A missing location and the literal
        // string "null" are both skipped. Otherwise the "image" bytes are uploaded, and the
        // location text goes to the success listener.
        if (fromPage.equals("location")) {

            String location = getIntent().getStringExtra("location");

            if (location != null) {

                if (!location.equals("null")) {

                    if (networkInfo == null) {

                        new AlertDialog.Builder(this)
                                .setMessage("No Internet Connection. Please try again after connected to inernet")
                                .setPositiveButton("OK", null)
                                .show();

                    } else {

                        byte[] data = getIntent().getByteArrayExtra("image");

                        loadingDialog = ProgressDialog.show(Chat_box.this, "", "Loading. Please wait...", true);

                        loadingDialog.setCancelable(true);

                        uploadRef = FirebaseStorage.getInstance().getReference().child("pics").child(String.valueOf(UUID.randomUUID()));

                        uploadRef.putBytes((data))
                                .addOnSuccessListener(new LocationUploadSuccessListener(this, location))
                                .addOnFailureListener(new UploadFailureListener2(this))
                                .addOnProgressListener(new LocationUploadProgressListener(this));

                    }

                }
            }
        }


        sendButton.setOnClickListener(new SendClickListener(this));


        // Both callbacks come later on the main thread, so the clear just below always runs before
        // either one adds anything. The child listener is also called once for each existing
        // message before any new one arrives.
        messagesRef.orderByKey().addListenerForSingleValueEvent(new MessagesOnceListener(this));

        messages.clear();

        messageListener = messagesRef.orderByKey().addChildEventListener(new MessageChildListener(this));


        addButton.setOnClickListener(new ShareDialogClickListener(this));


        delete.setOnClickListener(new DeleteClickListener(this));

    }


    @Override
    public void onPause() {
        super.onPause();

        currentuser("none");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat is open again after onPause marked it closed.
        currentuser(partnerPhone);
    }

    @Override
    protected void onDestroy() {
        // Each listener is removed from the query it was added to. A fresh orderByKey() query on
        // messagesRef is equal to the one the child listener was added to, so it matches for
        // removal.
        currentUserContactRef.removeEventListener(contactListener);
        partnerMode.removeEventListener(modeListener);
        partnerContact.removeEventListener(partnerContactListener);
        modeRef.removeEventListener(profileListener);
        messagesRef.orderByKey().removeEventListener(messageListener);
        super.onDestroy();
    }


    /**
     * Starts at still. 0 gives driving, 1 cycling, 2, 5 and 7 walking, and 8 running. For example,
     * 3 or -1 falls through the switch and keeps still.
     */
    public final void chooseActivityIcon(int ind) {

        activityIcon = R.drawable.still;

        switch (ind) {

            case 0:

                activityIcon = R.drawable.driving;

                break;

            case 1:

                activityIcon = R.drawable.cycling;

                break;

            case 2:
            case 5:
            case 7:

                activityIcon = R.drawable.walking;

                break;

            case 8:

                activityIcon = R.drawable.running;

                break;

        }

    }


    public static void setActivityIcon(Chat_box chatBox, int input) {

        chatBox.chooseActivityIcon(input);
    }

    public static RecyclerView getMessageList(Chat_box chatBox) {

        return chatBox.messageList;
    }

    public static DatabaseReference getRootRef(Chat_box chatBox) {

        return chatBox.rootRef;
    }

    /**
     * Returns the same rootRef as getRootRef.
     */
    public static DatabaseReference getDatabaseRef(Chat_box chatBox) {

        return chatBox.rootRef;
    }

    public static String getCurrentUserPhone(Chat_box chatBox) {

        return chatBox.currentUserPhone;
    }

    public static DatabaseReference getPartnerMessagesRef(Chat_box chatBox) {

        return chatBox.partnerMessagesRef;
    }

    public static String getGroupId(Chat_box chatBox) {

        return chatBox.groupId;
    }

    /**
     * Null until sendVideoMessage or setNotificationRef assigns it.
     */
    public static DatabaseReference getNotificationRef(Chat_box chatBox) {

        return chatBox.notificationRef;
    }

    public static EditText getMessageInput(Chat_box chatBox) {

        return chatBox.messageInput;
    }

    public static DatabaseReference getChatsRef(Chat_box chatBox) {

        return chatBox.chatsRef;
    }

    public static Msg_Adapter getMessageAdapter(Chat_box chatBox) {

        return chatBox.messageAdapter;
    }


    public static ArrayList<String> getMessageKeys(Chat_box chatBox) {

        return chatBox.messageKeys;
    }

    public static int getActivityIcon(Chat_box chatBox) {

        return chatBox.activityIcon;
    }

    public static String getContactName(Chat_box chatBox) {

        return chatBox.contactName;
    }

    public static String getMessageKey(Chat_box chatBox) {

        return chatBox.messageKey;
    }

    public static ProgressDialog getLoadingDialog(Chat_box chatBox) {

        return chatBox.loadingDialog;
    }

    public static DatabaseReference setNotificationRef(Chat_box chatBox, DatabaseReference notiRef) {

        chatBox.notificationRef = notiRef;

        return notiRef;
    }

    public static ArrayList getMessages(Chat_box chatBox) {

        return chatBox.messages;
    }


    public static String setContactName(Chat_box chatBox, String contactName) {

        chatBox.contactName = contactName;

        return contactName;
    }


    public static void sendVideoMessage(Chat_box chatBox, String message, String videoUrl) {

        chatBox.sendVideoMessage(message, videoUrl);
    }


    public static StorageReference getThumbnailRef(Chat_box chatBox) {

        return chatBox.thumbnailRef;
    }

    public static ImageView getActiveIndicator(Chat_box chatBox) {

        return chatBox.activeIndicator;
    }

    public static ImageView getProfileImage(Chat_box chatBox) {

        return chatBox.profileImage;
    }


    public static String setMessageKey(Chat_box chatBox, String value) {

        chatBox.messageKey = value;

        return value;
    }

    public static DatabaseReference getMessagesRef(Chat_box chatBox) {

        return chatBox.messagesRef;
    }

    public static String setMessageText(Chat_box chatBox, String messageText) {

        chatBox.messageText = messageText;

        return messageText;
    }

    public static String getGroupTitle(Chat_box chatBox) {

        return chatBox.groupTitle;
    }

    public static String getMessageText(Chat_box chatBox) {

        return chatBox.messageText;
    }

    public final void sendVideoMessage(String message, String videoUrl) {

        Map<String, Object> map = new HashMap<>();

        // push().getKey() creates a time-ordered key on the device without writing anything. The
        // same key is then used in both users' branches, so the two copies of a message share one
        // id.
        messageKey = messagesRef.push().getKey();

        rootRef.updateChildren(map);

        map.clear();

        DatabaseReference indivMessage = messagesRef.child(messageKey);

        map.put("video", videoUrl);
        map.put("msg", message);
        map.put("type", "video");
        // The server replaces this placeholder with its own clock at write time.
        map.put("time", ServerValue.TIMESTAMP);
        map.put("from", currentUserPhone);

        indivMessage.updateChildren(map);

        // The partner's branch gets an identical copy, so each side reads only its own branch.
        partnerMessagesRef.child(messageKey).updateChildren(map);


        Map<String, Object> updateNotification = new HashMap<>();

        // The notification carries the word "Video", not the caption, which goes into the
        // message's own "msg" field.
        updateNotification.put("msg", "Video");
        updateNotification.put("from", currentUserPhone);
        updateNotification.put("groupid", groupId);
        updateNotification.put("type", "message");
        updateNotification.put("time", ServerValue.TIMESTAMP);


        // There is one notification node per sender under the partner. updateChildren merges
        // fields, so each new message overwrites msg and time for this sender.
        notificationRef = rootRef.child("users").child(partnerPhone).child("notification").child(currentUserPhone);

        notificationRef.updateChildren(updateNotification);


    }

}
