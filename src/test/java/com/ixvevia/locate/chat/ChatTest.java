/*
 * Exercises one-to-one chat from start to finish. The contact picker opens a Chat_box, which sends
 * text, images, videos and a picked place; Chat_list lists the chats, and both screens delete.
 * Messages are read back from the Chats tree of a separate database instance, keyed by chat id and
 * then by each participant's number. Each user's chat summaries sit under their own chats child.
 * shown() lays a screen out and flattens its visible texts, each followed by "|", so asserts can
 * look for neighbouring values such as a name followed by its last message. The static opened
 * field and the instance field open carry the latest chat screen and its intent between helpers.
 */
package com.ixvevia.locate.chat;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.contacts.ContactsPageTest;
import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.Chat_img_video;
import com.ixvevia.locate.ui.Chat_list;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.My_Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * B's local form, without the country code, is what chatFromContact puts in the address book.
     */
    static final String A = "+919800000001", B = "+919800000002";
    DatabaseReference users = FirebaseDatabase.getInstance().getReference().child("users");
    /**
     * Message contents live in a separate database instance from the users tree.
     */
    DatabaseReference chats = FirebaseDatabase.getInstance("https://messages-db.example/").getReference().child("Chats");
    /**
     * The intent the picker started for the chat; tests read the chat's group_id extra from it.
     */
    Intent open;

    @Before
    public void setUp() {
        TestSession.reset();
    }


    /** The visible texts of a screen, laid out as on a phone. */
    static String shown(Activity a) {
        // The decor view is measured at phone size so RecyclerView rows exist before their texts
        // are collected.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return texts(root);
    }

    /**
     * Walks the tree depth first in child order. A hidden view gives nothing, and neither does
     * anything under it. A TextView gives its text followed by "|". For example, a row showing a
     * name and a message gives "name|message|".
     */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** A, signed in, picks B ("Bob" in the address book, an app user) in the picker that Chat_list opens. */
    Chat_box chatFromContact() throws Exception {
        ContactsPageTest.Book.rows.clear();
        ContactsPageTest.Book.rows.add(new String[]{"Bob", "9800000002"});
        Robolectric.setupContentProvider(ContactsPageTest.Book.class, ContactsContract.AUTHORITY);
        // A profile under B's number is written before the picker opens, as in AuthTest's share().
        users.child(B).child("profile").child("status").setValue("Here");
        TestSession.signIn(A);
        Chat_list chats = Robolectric.buildActivity(Chat_list.class).setup().get();
        // The fab starts the picker, and ContactsPageTest.picker builds it from that started
        // intent.
        chats.findViewById(R.id.fab).performClick();
        ContactsPage picker = ContactsPageTest.picker(chats);
        ContactsPageTest.row(picker, "Bob").performClick();
        TestSession.idle();
        open = shadowOf(picker).getNextStartedActivity();
        return start(open);
    }

    /**
     * The controller of the most recently started Chat_box, kept so a test can still drive that
     * screen's lifecycle after start() returns.
     */
    static ActivityController<Chat_box> opened;

    static Chat_box start(Intent intent) {
        // setup() takes the activity through create, start and resume before the session idles.
        opened = Robolectric.buildActivity(Chat_box.class, intent).setup();
        TestSession.idle();
        return opened.get();
    }

    static void send(Chat_box box, String text) {
        box.messageInput.setText(text);
        box.findViewById(R.id.send).performClick();
        TestSession.idle();
    }

    /**
     * Signs in first, so the list that is built belongs to that phone's user.
     */
    static Chat_list list(String phone) {
        TestSession.signIn(phone);
        Chat_list list = Robolectric.buildActivity(Chat_list.class).setup().get();
        TestSession.idle();
        return list;
    }

    /**
     * The index chooses a row of the attachment dialog; the tests use 1 for a gallery image, 2 for
     * a video and 3 for a place.
     */
    static void chooseAttachment(Chat_box box, int item) {
        box.findViewById(R.id.add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        TestSession.idle();
    }

    /**
     * The positive button of the latest framework AlertDialog, which is what Chat_box and
     * Chat_list show here.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSession.idle();
    }

    @Test
    public void textSentShowsOnBothSidesAndInBothChatLists() throws Exception {
        Chat_box mine = chatFromContact();
        // A's controller is kept because start() overwrites opened when B's screen opens.
        ActivityController<Chat_box> left = opened;
        assertTrue(shown(mine).contains("Bob|"));
        // The extra spaces are sent too; the asserts expect the shown text without them and an
        // emptied input.
        send(mine, "  Hello Bob ");
        assertTrue(shown(mine).contains("Hello Bob|"));
        assertEquals("", mine.messageInput.getText().toString());
        // A's list shows the contact's book name followed by the last message.
        assertTrue(shown(list(A)).contains("Bob|Hello Bob|"));

        // B opens the chat from B's list and gets the message on the received side.
        Chat_list theirList = list(B);
        // A is not in B's address book, so B's list shows A's raw number.
        assertTrue(shown(theirList).contains(A + "|Hello Bob|"));
        ((RecyclerView) theirList.findViewById(R.id.list_view)).getChildAt(0).performClick();
        Chat_box theirs = start(shadowOf(theirList).getNextStartedActivity());
        assertTrue(shown(theirs).contains(A + "|"));
        View row = ((RecyclerView) theirs.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("Hello Bob", ((TextView) row.findViewById(R.id.textmsg2)).getText().toString());
        // On the receiving side the text appears in textmsg2, while the sent-message view msg1 is
        // hidden.
        assertEquals(View.GONE, row.findViewById(R.id.msg1).getVisibility());

        // A chat screen that was left gets no more messages.
        left.pause().stop().destroy();
        send(theirs, "Bye");
        assertEquals(1, mine.messages.size());
    }

    /**
     * The shape of one chat entry under a user's chats child, where user2 is the other party's
     * number.
     */
    static Map<String, Object> summary(String with) {
        return Map.of("user2", with, "lastMessage", "hi", "time", "10:00", "Unread", "0");
    }

    @Test
    public void aChatListRowFollowsOnlyItsOwnChatWhileTheListIsOpen() {
        String c = "+919800000003";
        TestSession.signIn(A);
        // Written directly, so the list is built from one summary without going through the
        // picker.
        users.child(A).child("chats").setValue(Map.of("c1", summary(B)));
        ActivityController<Chat_list> screen = Robolectric.buildActivity(Chat_list.class).setup();
        TestSession.idle();
        Chat_list list = screen.get();
        assertTrue(shown(list).contains(B + "|"));
        // The chat with B goes and one with C comes; B coming online does not mark C's row.
        users.child(A).child("chats").setValue(Map.of("c2", summary(c)));
        TestSession.idle();
        assertTrue(shown(list).contains(c + "|"));
        // B going online must not light the active indicator on row 0, which now belongs to the
        // third number.
        users.child(B).child("profile").child("active").setValue("Online");
        TestSession.idle();
        View row = ((RecyclerView) list.findViewById(R.id.list_view)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.profileiactive).getVisibility());
        // A list that was left no longer follows the chats.
        screen.pause().stop().destroy();
        users.child(A).child("chats").child("c1").setValue(summary(B));
        TestSession.idle();
        assertEquals(1, list.groups.size());
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        Chat_box box = chatFromContact();
        // A message of spaces only is refused with a toast, and nothing is written under Chats.
        send(box, "   ");
        assertEquals("Blank Messsage Can't be sent", ShadowToast.getTextOfLatestToast());
        assertNull(read(chats));
        // A chat opened without messages is listed with an empty last message.
        assertTrue(shown(list(A)).contains("Bob||"));
    }

    @Test
    public void galleryImageIsSentAndOpensFullScreen() throws Exception {
        Chat_box box = chatFromContact();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers three bytes under the picked URI so the content resolver can open it when the
        // image is sent.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        chooseAttachment(box, 1);
        Intent pick = shadowOf(box).getNextStartedActivityForResult().intent;
        // The gallery request asks for image content, and the result returns the registered URI.
        assertEquals("image/*", pick.getType());
        shadowOf(box).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        TestSession.idle();

        String chatId = open.getStringExtra("group_id");
        // The chat has a single message, so the first value under B's side is taken as that
        // message.
        Map<?, ?> msg = (Map<?, ?>) ((Map<?, ?>) read(chats.child(chatId).child(B))).values().iterator().next();
        assertEquals("image", msg.get("type"));
        assertTrue(msg.get("msg").toString().startsWith("file:"));
        // B's chat summary shows the word "Image" as the last message instead of the file
        // reference.
        assertEquals("Image", ((Map<?, ?>) read(users.child(B).child("chats").child(chatId))).get("lastMessage"));

        // Called only for its layout pass, so the message row exists; the returned text is not
        // used.
        shown(box);
        View image = ((RecyclerView) box.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.imgmsg1);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        Intent view = shadowOf(box).getNextStartedActivity();
        assertEquals(Chat_img_video.class.getName(), view.getComponent().getClassName());
        // The full-screen viewer receives the message's stored file reference as its url.
        assertEquals(msg.get("msg"), view.getStringExtra("url"));
        Chat_img_video viewer = Robolectric.buildActivity(Chat_img_video.class, view).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.imgmsg).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.videoView).getVisibility());
    }

    @Test
    public void eachVideoGetsItsOwnThumbnailAndPlaysItself() throws Exception {
        Chat_box box = chatFromContact();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 1; i <= 2; i++) {
            Uri picked = Uri.parse("content://videos.test/" + i);
            // Each video has its own one-byte content and a size cursor reporting 1024 bytes, so
            // the two sends differ.
            shadowOf(resolver).registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) i}));
            RoboCursor size = new RoboCursor();
            size.setColumnNames(List.of(OpenableColumns.SIZE));
            size.setResults(new Object[][]{{1024L}});
            shadowOf(resolver).setCursor(picked, size);
            chooseAttachment(box, 2);
            Intent pick = shadowOf(box).getNextStartedActivityForResult().intent;
            shadowOf(box).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            TestSession.idle();
        }
        // For every stored message, the thumbnail reference in msg and the video reference in
        // video are collected.
        Set<Object> thumbnails = new HashSet<>(), videos = new HashSet<>(), played = new HashSet<>();
        for (Object m : ((Map<?, ?>) read(chats.child(open.getStringExtra("group_id")).child(B))).values()) {
            thumbnails.add(((Map<?, ?>) m).get("msg"));
            videos.add(((Map<?, ?>) m).get("video"));
        }
        assertEquals(2, thumbnails.size());
        shown(box);
        for (int row = 0; row < 2; row++) {
            ((RecyclerView) box.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(R.id.play1).performClick();
            played.add(shadowOf(box).getNextStartedActivity().getStringExtra("url"));
        }
        assertEquals(2, videos.size());
        // The played set equals the stored set, so each of the two rows plays its own video.
        assertEquals(videos, played);
    }

    @Test
    public void placePickedInMyLocationArrivesAsLocationMessage() throws Exception {
        Chat_box box = chatFromContact();
        chooseAttachment(box, 3);
        My_Location picker = Robolectric.buildActivity(My_Location.class, shadowOf(box).getNextStartedActivity()).setup().get();
        TestSession.idle();
        // Sending before a place is picked only shows the pick-place toast.
        picker.findViewById(R.id.send_location).performClick();
        assertEquals(picker.getString(R.string.pick_place), ShadowToast.getTextOfLatestToast());
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.map)).map.click(new LatLng(12.5, 77.6));
        picker.findViewById(R.id.send_location).performClick();
        TestSession.idle();

        // My_Location starts a Chat_box again, and it is opened to show the new message.
        Chat_box again = start(shadowOf(picker).getNextStartedActivity());
        String chatId = open.getStringExtra("group_id");
        // The location message is stored on both participants' sides in the same text form.
        for (String side : new String[]{A, B}) {
            Map<?, ?> msg = (Map<?, ?>) ((Map<?, ?>) read(chats.child(chatId).child(side))).values().iterator().next();
            assertEquals("location", msg.get("type"));
            assertEquals("lat/lng: (12.5,77.6)", msg.get("location"));
        }
        shown(again);
        View snapshot = ((RecyclerView) again.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.imgmsg1);
        assertEquals(View.VISIBLE, snapshot.getVisibility());
        snapshot.performClick();
        // Tapping the snapshot opens a geo URI that gives the coordinates both as the position and
        // as the query.
        assertEquals("geo:12.5,77.6?q=12.5,77.6", shadowOf(again).getNextStartedActivity().getData().toString());
    }

    @Test
    public void selectedMessagesAndSelectedChatAreDeleted() throws Exception {
        Chat_box box = chatFromContact();
        String chatId = open.getStringExtra("group_id");
        send(box, "one");
        send(box, "two");
        shown(box);
        ((RecyclerView) box.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, box.findViewById(R.id.delete_msg).getVisibility());
        box.findViewById(R.id.delete_msg).performClick();
        confirm();
        String after = shown(box);
        assertFalse(after.contains("one|"));
        assertTrue(after.contains("two|"));
        assertEquals(View.GONE, box.findViewById(R.id.delete_msg).getVisibility());
        // Deleting removes the message only from A's side; B's side still holds both messages.
        assertEquals(1, ((Map<?, ?>) read(chats.child(chatId).child(A))).size());
        assertEquals(2, ((Map<?, ?>) read(chats.child(chatId).child(B))).size());

        Chat_list list = list(A);
        assertTrue(shown(list).contains("Bob|two|"));
        ((RecyclerView) list.findViewById(R.id.list_view)).getChildAt(0).performLongClick();
        list.findViewById(R.id.delete).performClick();
        confirm();
        assertFalse(shown(list).contains("Bob|"));
        assertNull(read(chats.child(chatId).child(A)));
        assertNull(read(users.child(A).child("chats")));
        // Deleting the chat clears A's messages and summaries but leaves B's summary, whose last
        // message is still "two".
        assertEquals("two", ((Map<?, ?>) read(users.child(B).child("chats").child(chatId))).get("lastMessage"));
    }
}
