/*
 * Robolectric tests that walk groups through the app's screens: creation via Groups, ContactsPage
 * and Group_create, invitations, map markers fed by live locations, member changes on the details
 * page, deletion and the group photo. Each step opens the activity the previous screen started:
 * next() takes that intent, and open() checks its class, sets it up, stores its controller in last
 * and idles. setUp gives A's address book three people who each saved a profile name. Group
 * records are checked in the separate groups database; per-user lists and notifications are
 * checked under users.
 */
package com.ixvevia.locate.groups;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.contacts.ContactsPageTest.Book;
import com.ixvevia.locate.frgm.Group_create;
import com.ixvevia.locate.srvc.Location_update;
import com.ixvevia.locate.ui.Add_group_Member;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Groups;
import com.ixvevia.locate.ui.Grp_Details;
import com.ixvevia.locate.ui.Grp_location;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.MyProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * A is the creator in every create() call; B, C and D are the address-book people, Bala,
     * Chitra and Dev.
     */
    public static final String A = "+919800000001", B = "+919800000002", C = "+919800000003", D = "+919800000004";
    static DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    /**
     * Groups live in a second database instance, so group assertions read groupsDb while user data
     * is read from root.
     */
    static DatabaseReference groupsDb = FirebaseDatabase.getInstance("https://your-project-id-groups.firebaseio.com/").getReference().child("groups");

    @Before
    public void setUp() {
        TestSession.reset();
        people();
    }

    /** A's address book holds Bala, Chitra and Dev, who each saved a name in MyProfile on their phones. */
    public static void people() {
        Book.rows.clear();
        Robolectric.setupContentProvider(Book.class, ContactsContract.AUTHORITY);
        String[] names = {"Bala", "Chitra", "Dev"}, phones = {B, C, D};
        for (int i = 0; i < 3; i++) {
            // substring(3) drops the leading "+91", so the book holds ten-digit numbers that the
            // app must match to the +91 keys.
            Book.rows.add(new String[]{names[i], phones[i].substring(3)});
            // Each person signs in and saves a name through MyProfile's edit dialog, so the names
            // exist in the database as well as in the book.
            TestSession.signIn(phones[i]);
            MyProfile profile = Robolectric.buildActivity(MyProfile.class).setup().get();
            profile.findViewById(R.id.edit_name).performClick();
            android.app.AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(edit).getView()).setText(names[i]);
            edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSession.idle();
        }
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Holds the most recently opened screen's controller, so a test can later destroy a screen
     * that a helper opened; the next open() overwrites it.
     */
    static ActivityController<?> last;

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails at once if the previous screen started a different activity than the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        last = screen;
        TestSession.idle();
        return screen.get();
    }

    static View row(RecyclerView list, int i) {
        // 1600 px of height lays out enough rows for these tests' lists before a row is read by
        // index.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(i);
    }

    /** Taps the row showing name. */
    static void tap(RecyclerView list, String name) {
        int i = 0;
        while (!((TextView) row(list, i).findViewById(R.id.name)).getText().toString().equals(name)) i++;
        row(list, i).performClick();
        TestSession.idle();
    }

    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        TestSession.idle();
    }

    /** phone signs in on its phone and opens Groups from the hub's menu. */
    public static Groups groups(String phone) {
        TestSession.login(phone);
        MainPage hub = Robolectric.buildActivity(MainPage.class).setup().get();
        TestSession.idle();
        // Groups is reached through the hub's menu; open() then checks that the started intent
        // targets Groups.
        shadowOf(hub).clickMenuItem(R.id.menu_groups);
        return open(Groups.class, next(hub));
    }

    /** The location sharing that the last hub started sends its first fix, (lat, lng). */
    static void share(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Uses the last started service intent, that of the most recently built hub, so share()
        // speaks for whoever's hub was built last.
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // The simulated fix was set before the command, so the service's first location is (lat,
        // lng); it is destroyed only after idle delivers the write.
        ServiceController<Location_update> s = Robolectric.buildService(Location_update.class, started.get(started.size() - 1)).create().startCommand(0, 1);
        TestSession.idle();
        s.destroy();
    }

    /** A taps Groups' + , picks these contacts in ContactsPage, and names the group in Group_create. */
    public static Group_create create(String name, String... picked) throws Exception {
        Groups groups = groups(A);
        groups.createFab.performClick();
        Intent pick = next(groups);
        // The "type" extra puts ContactsPage in group-creation mode.
        assertEquals("Create_group", pick.getStringExtra("type"));
        ContactsPage contacts = open(ContactsPage.class, pick);
        // Waits at most about 5 s (500 × 10 ms) for the progress dialog to close, idling each time
        // so posted results are handled; after that it taps whatever rows exist.
        for (int i = 0; i < 500 && contacts.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            TestSession.idle();
        }
        for (String who : picked) tap(contacts.findViewById(R.id.usersView), who);
        contacts.findViewById(R.id.create).performClick();
        TestSession.idle();
        // Tapping create puts Group_create into ContactsPage's container; the test fills its name
        // field and taps done.
        Group_create f = (Group_create) contacts.getSupportFragmentManager().findFragmentById(R.id.container);
        f.groupNameInput.setText(name);
        f.getView().findViewById(R.id.done).performClick();
        TestSession.idle();
        return f;
    }

    /** phone opens the group from its Groups list (the only one there). */
    public static Grp_location map(String phone) {
        Groups groups = groups(phone);
        // Takes row 0, which is only right while the phone belongs to one group.
        row(groups.groupsList, 0).performClick();
        return open(Grp_location.class, next(groups));
    }

    /** phone, invited, opens the group and accepts. */
    public static void accept(String phone) {
        map(phone);
        // The invitation dialog's positive button accepts and turns the member from invited to
        // joined.
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /** The group's title on the map opens its details. */
    static Grp_Details details(String phone) {
        Grp_location map = map(phone);
        map.titleView.performClick();
        return open(Grp_Details.class, next(map));
    }

    @Test
    public void createdGroupIsListedAndInviteeAccepts() throws Exception {
        Group_create f = create("Family", "Bala", "Chitra");
        // groupKey is the key the new group was saved under in groupsDb.
        String key = f.groupKey;
        assertEquals("Family", read(groupsDb.child(key).child("name")));
        assertEquals("joined", read(groupsDb.child(key).child("members").child(A)));
        assertEquals("invited", read(groupsDb.child(key).child("members").child(C)));
        // The notification to B is keyed by the sender A and carries the type text the app writes
        // for invites.
        assertEquals("invitaion", read(root.child("users").child(B).child("notification").child(A).child("type")));
        // After done, the fragment's activity starts Groups, which lists the new group.
        Groups groups = open(Groups.class, next(f.getActivity()));
        assertEquals("Family", ((TextView) row(groups.groupsList, 0).findViewById(R.id.group_name)).getText().toString());
        // "Later" leaves B invited; the next visit asks again and B accepts.
        Grp_location later = map(B);
        // The neutral button sends B back to Groups and leaves the member entry as invited.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Groups.class.getName(), next(later).getComponent().getClassName());
        assertEquals("invited", read(groupsDb.child(key).child("members").child(B)));
        accept(B);
        assertEquals("joined", read(groupsDb.child(key).child("members").child(B)));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        // A name of only spaces counts as empty: a toast shows and nothing is written to A's
        // groups or to groupsDb.
        create("   ", "Bala");
        assertEquals("Enter Group Name", ShadowToast.getTextOfLatestToast());
        assertNull(read(root.child("users").child(A).child("groups")));
        assertNull(read(groupsDb));
    }

    @Test
    public void mapShowsMembersWithLiveLocationAndRefreshes() throws Exception {
        create("Trip", "Bala", "Chitra");
        accept(B);
        // share() runs right after accept(B), so the fix comes from B's hub; C accepts without
        // sharing, which leaves one marker, Bala at 12.5.
        share(12.5, 77.6);
        accept(C);
        Grp_location screen = map(A);
        // Saved now because groups(C) below replaces last with another screen.
        ActivityController<?> closed = last;
        GoogleMap map = Grp_location.getMap(screen);
        assertEquals("Trip", screen.titleView.getText().toString());
        assertEquals(1, map.markers.size());
        assertEquals("Bala", map.markers.get(0).getTitle());
        assertEquals(12.5, map.markers.get(0).getPosition().latitude, 1e-9);
        // Chitra's phone shares too; the map's refresh shows both.
        groups(C);
        share(13.0, 77.0);
        // One second of main-looper time runs the map's refresh, after which both members have
        // markers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, map.markers.size());
        // A map screen that was closed stops refreshing.
        closed.pause().stop().destroy();
        // C's position is written straight to the live location after the screen is gone; 11 s of
        // looper time would cover a refresh if one still ran, and no marker moves to 14.0.
        FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference("LiveLocation/" + C + "/location").setValue("lat/lng: (14.0,77.0)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        for (Marker m : map.markers) assertNotEquals(14.0, m.getPosition().latitude, 1e-9);
    }

    @Test
    public void groupsOpensForAPhoneSignedOut() {
        // With no user signed in, Groups still builds and shows an empty list.
        FirebaseAuth.getInstance().signOut();
        Groups groups = Robolectric.buildActivity(Groups.class).setup().get();
        TestSession.idle();
        assertEquals(0, groups.adapter.getItemCount());
    }

    @Test
    public void addingAMemberInvitesThem() throws Exception {
        create("Trip", "Bala");
        Grp_Details details = details(A);
        details.addMemberView.performClick();
        Add_group_Member add = open(Add_group_Member.class, next(details));
        // Waits at most about 1 s (100 × 10 ms) for the contact list to load.
        for (int i = 0; i < 100 && add.loadingDialog.isShowing(); i++) {
            Thread.sleep(10);
            TestSession.idle();
        }
        tap(add.contactList, "Dev");
        // The FAB confirms the picked contacts.
        add.fabButton.performClick();
        TestSession.idle();
        String key = details.groupId;
        assertEquals("invited", read(groupsDb.child(key).child("members").child(D)));
        // D's own groups list maps the group key to the group's name.
        assertEquals("Trip", read(root.child("users").child(D).child("groups").child(key)));
        // Add_group_Member then starts Grp_Details; its three members are A, B and D, the last two
        // still invited.
        details = open(Grp_Details.class, next(add));
        assertEquals(3, details.membersAdapter.getItemCount());
    }

    @Test
    public void creatorRemovesAMember() throws Exception {
        create("Trip", "Bala", "Chitra");
        accept(C);
        Grp_Details details = details(A);
        // Rows in key order: A ("You"), B (invited), then C.
        row(details.membersList, 1).findViewById(R.id.remove).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // B leaves the group's members, and B's groups node is gone entirely since this was B's
        // only group.
        assertNull(read(groupsDb.child(details.groupId).child("members").child(B)));
        assertNull(read(root.child("users").child(B).child("groups")));
        assertEquals(2, details.membersAdapter.getItemCount());
        // C's row, now where B's was, shows C as joined and follows only C.
        ImageView mode = row(details.membersList, 1).findViewById(R.id.mode);
        assertEquals(View.VISIBLE, mode.getVisibility());
        // B's Mode/Activity changes after the removal; C's row, now in B's old place, must not
        // switch to the driving icon.
        root.child("users").child(B).child("Mode").child("Activity").setValue(0);
        TestSession.idle();
        assertNotEquals(R.drawable.driving, shadowOf(mode.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void memberLeaves() throws Exception {
        String key = create("Trip", "Bala").groupKey;
        accept(B);
        Grp_Details details = details(B);
        // B did not create the group, so the delete option is hidden.
        assertEquals(View.GONE, details.deleteGroupView.getVisibility());
        details.leaveGroupView.performClick();
        TestSession.idle();
        // Leaving removes B from the group and from B's own groups, then returns to Groups.
        assertNull(read(groupsDb.child(key).child("members").child(B)));
        assertNull(read(root.child("users").child(B).child("groups")));
        assertEquals(Groups.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void creatorDeletesTheGroup() throws Exception {
        create("Trip", "Bala");
        Grp_Details details = details(A);
        details.deleteGroupView.performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Deleting removes the whole group record and the group from every member's list, then
        // finishes the screen.
        assertNull(read(groupsDb));
        assertNull(read(root.child("users").child(B).child("groups")));
        assertNull(read(root.child("users").child(A).child("groups")));
        assertTrue(details.isFinishing());
    }

    @Test
    public void takingAPhotoLeavesOtherFilesAlone() throws Exception {
        create("Trip", "Bala");
        Grp_Details details = details(A);
        // A stray file is put in the image folder before the camera is chosen; it must still exist
        // afterwards.
        File notes = new File(Grp_Details.IMAGE_PATH, "notes.txt");
        notes.getParentFile().mkdirs();
        Files.write(notes.toPath(), new byte[]{1});
        details.addImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(details).getNextStartedActivityForResult().intent.getAction());
        assertTrue(notes.exists());
    }

    @Test
    public void galleryPhotoIsUploadedAndShown() throws Exception {
        create("Trip", "Bala");
        Grp_Details details = details(A);
        details.addImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent chooser = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri photo = Uri.parse("content://com.example.gallery/7");
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The content resolver shadow serves these bytes for the photo URI, standing in for a
        // gallery app.
        shadowOf(details.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        shadowOf(details).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        TestSession.idle();
        String url = (String) read(groupsDb.child(details.groupId).child("image"));
        // The stored image URL points at a local file; its length matching the input shows the
        // bytes were copied unchanged.
        assertTrue(url, url.startsWith("file:"));
        assertEquals(png.length, new File(Uri.parse(url).getPath()).length());
        assertEquals(1, details.groupImage.getDrawable().getIntrinsicWidth());
    }
}
