/*
 * Compares an id read from the database with the page's own id, and signs the user out when they
 * differ.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.srvc.Location_update;
import com.ixvevia.locate.srvc.Shaking_sensor;
import com.ixvevia.locate.ui.Login_Page;
import com.ixvevia.locate.ui.MainPage;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class SessionCheckListener implements ValueEventListener {
  public final MainPage page;
  public SessionCheckListener(MainPage page){
    this.page = page;
  }
    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        page.placeholderText = (String) dataSnapshot.getValue();
        // A missing value reads as null, which never equals the page id, so it also triggers
        // sign-out.
        if(!page.appId.equals(page.placeholderText)) {
            Toast.makeText(page, "Used in another phone", Toast.LENGTH_SHORT).show();
            FirebaseAuth.getInstance().signOut();
            // The intent is built before finish() and started only after both services are stopped
            // and all of this app's scheduled jobs are cancelled.
            Intent intent = new Intent(page, Login_Page.class);
            intent.putExtra("user", "alreadyuser");
            page.finish();
            page.stopService(new Intent(page, Location_update.class));
            page.stopService(new Intent(page, Shaking_sensor.class));
            ((JobScheduler) page.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
            page.startActivity(intent);
        }
    }


    /**
     * Cancelled reads are ignored, leaving the session as it is.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }


}
