package com.ixvevia.locate.groups;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.frgm.Group_create;
import com.ixvevia.locate.ui.Add_group_Member;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Groups;
import com.ixvevia.locate.ui.Grp_Details;
import com.ixvevia.locate.ui.Grp_location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    static final String A = "+919800000001", B = "+919800000002", C = "+919800000003", D = "+919800000004";
    DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    DatabaseReference groupsDb = FirebaseDatabase.getInstance("https://your-project-id-groups.firebaseio.com/").getReference().child("groups");
    DatabaseReference live = FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference().child("LiveLocation");

    @Before
    public void setUp() {
        TestSession.reset();
    }


    /** Group g1 "Trip" created by A, with every other member given as joined. */
    void group(String... others) {
        Map<String, Object> members = new HashMap<>();
        members.put(A, "joined");
        for (String m : others) members.put(m, "joined");
        Map<String, Object> g = new HashMap<>();
        g.put("name", "Trip");
        g.put("Createdby", A);
        g.put("members", members);
        groupsDb.child("g1").setValue(g);
        for (String m : members.keySet()) root.child("users").child(m).child("groups").child("g1").setValue("Trip");
    }

    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(i);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        TestSession.idle();
        return a;
    }

    static Intent groupIntent(Class<?> cls) {
        return new Intent().setClassName("com.ixvevia.locate", cls.getName()).putExtra("group_id", "g1");
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Group_create in Groups' window, with the arguments ContactsSelectClickListener gives it. */
    Group_create createWith(String... picked) {
        Groups host = open(Groups.class, new Intent());
        Bundle args = new Bundle();
        args.putStringArrayList("selected_users", new ArrayList<>(Arrays.asList(picked)));
        Group_create f = new Group_create();
        f.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void createdGroupIsListedAndInviteeAccepts() {
        TestSession.signIn(A);
        Groups groups = open(Groups.class, new Intent());
        assertEquals(View.VISIBLE, groups.noDataLayout.getVisibility());
        groups.createFab.performClick();
        Intent picker = shadowOf(groups).getNextStartedActivity();
        assertEquals(ContactsPage.class.getName(), picker.getComponent().getClassName());
        assertEquals("Create_group", picker.getStringExtra("type"));

        Group_create f = createWith(B, C);
        f.groupNameInput.setText("Family");
        f.getView().findViewById(R.id.done).performClick();
        TestSession.idle();
        String key = f.groupKey;
        assertEquals("Family", read(groupsDb.child(key).child("name")));
        assertEquals("joined", read(groupsDb.child(key).child("members").child(A)));
        assertEquals("invited", read(groupsDb.child(key).child("members").child(C)));
        assertEquals("invitaion", read(root.child("users").child(B).child("notification").child(A).child("type")));
        groups = open(Groups.class, new Intent());
        assertEquals("Family", ((TextView) row(groups.groupsList, 0).findViewById(R.id.group_name)).getText().toString());

        TestSession.signIn(B);
        groups = open(Groups.class, new Intent());
        row(groups.groupsList, 0).performClick();
        Intent map = shadowOf(groups).getNextStartedActivity();
        assertEquals(key, map.getStringExtra("group_id"));
        open(Grp_location.class, map);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertEquals("joined", read(groupsDb.child(key).child("members").child(B)));
    }

    @Test
    public void emptyNameIsRefused() {
        TestSession.signIn(A);
        Group_create f = createWith(B);
        f.groupNameInput.setText("   ");
        f.getView().findViewById(R.id.done).performClick();
        TestSession.idle();
        assertEquals("Enter Group Name", ShadowToast.getTextOfLatestToast());
        assertNull(read(root.child("users").child(A).child("groups")));
        assertNull(read(groupsDb));
    }

    @Test
    public void mapShowsMembersWithLiveLocationAndRefreshes() {
        group(B, C);
        live.child(B).child("location").setValue("lat/lng: (12.5,77.6)");
        TestSession.signIn(A);
        Grp_location screen = open(Grp_location.class, groupIntent(Grp_location.class));
        GoogleMap map = Grp_location.getMap(screen);
        assertEquals("Trip", screen.titleView.getText().toString());
        assertEquals(1, map.markers.size());
        assertEquals(12.5, map.markers.get(0).getPosition().latitude, 1e-9);

        live.child(C).child("location").setValue("lat/lng: (13.0,77.0)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, map.markers.size());
    }

    @Test
    public void addingAMemberInvitesThem() throws Exception {
        group(B);
        root.child("users").child(A).child("Contact").child("saved").child(D).setValue("");
        root.child("users").child(D).child("profile").child("status").setValue("Hi");
        TestSession.signIn(A);
        Grp_Details details = open(Grp_Details.class, groupIntent(Grp_Details.class));
        details.addMemberView.performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(Arrays.asList(A, B), next.getStringArrayListExtra("selected"));
        Add_group_Member add = open(Add_group_Member.class, next);
        for (int i = 0; i < 100 && add.contacts.isEmpty(); i++) { Thread.sleep(10); TestSession.idle(); }
        row(add.contactList, 0).performClick();
        add.fabButton.performClick();
        TestSession.idle();
        assertEquals("invited", read(groupsDb.child("g1").child("members").child(D)));
        assertEquals("Trip", read(root.child("users").child(D).child("groups").child("g1")));
        details = open(Grp_Details.class, shadowOf(add).getNextStartedActivity());
        assertEquals(3, details.membersAdapter.getItemCount());
    }

    @Test
    public void creatorRemovesAMember() {
        group(B);
        TestSession.signIn(A);
        Grp_Details details = open(Grp_Details.class, groupIntent(Grp_Details.class));
        row(details.membersList, 1).findViewById(R.id.remove).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertNull(read(groupsDb.child("g1").child("members").child(B)));
        assertNull(read(root.child("users").child(B).child("groups")));
        assertEquals(1, details.membersAdapter.getItemCount());
    }

    @Test
    public void memberLeaves() {
        group(B);
        TestSession.signIn(B);
        Grp_Details details = open(Grp_Details.class, groupIntent(Grp_Details.class));
        assertEquals(View.GONE, details.deleteGroupView.getVisibility());
        details.leaveGroupView.performClick();
        TestSession.idle();
        assertNull(read(groupsDb.child("g1").child("members").child(B)));
        assertNull(read(root.child("users").child(B).child("groups")));
        assertEquals(Groups.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creatorDeletesTheGroup() {
        group(B);
        TestSession.signIn(A);
        Grp_Details details = open(Grp_Details.class, groupIntent(Grp_Details.class));
        details.deleteGroupView.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertNull(read(groupsDb));
        assertNull(read(root.child("users").child(B).child("groups")));
        assertNull(read(root.child("users").child(A).child("groups")));
        assertTrue(details.isFinishing());
    }

    @Test
    public void galleryPhotoIsUploadedAndShown() throws Exception {
        group(B);
        TestSession.signIn(A);
        Grp_Details details = open(Grp_Details.class, groupIntent(Grp_Details.class));
        details.addImage.performClick();
        dialog().getListView().performItemClick(null, 1, 1);
        Intent chooser = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri photo = Uri.parse("content://com.example.gallery/7");
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        shadowOf(details.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        shadowOf(details).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        TestSession.idle();
        String url = (String) read(groupsDb.child("g1").child("image"));
        assertTrue(url, url.startsWith("file:"));
        assertEquals(png.length, new File(Uri.parse(url).getPath()).length());
        assertEquals(1, details.groupImage.getDrawable().getIntrinsicWidth());
    }

}
