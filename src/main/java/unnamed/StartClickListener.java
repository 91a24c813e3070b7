package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.Define_locality;
import com.ixvevia.locate.ui.MainPage;

public class StartClickListener implements View.OnClickListener {
    public final Define_locality activity;

    public StartClickListener(Define_locality activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The subscription is taken on MainPage, so "start now" closes the panel and goes there.
        activity.unsubscribeLayout.setVisibility(View.GONE);
        Intent intent = new Intent(activity, MainPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.finish();
        activity.startActivity(intent);
    }
}
