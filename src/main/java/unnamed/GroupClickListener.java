package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Group_Adapter;
import com.ixvevia.locate.ui.Grp_location;

public class GroupClickListener implements View.OnClickListener {
    public final Group_Adapter adapter;

    public GroupClickListener(Group_Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row's position comes from the tag set in onBindViewHolder; the key list has the
        // same order as the rows.
        int position = (Integer) view.getTag();
        Intent intent = new Intent(Group_Adapter.getContext(adapter), Grp_location.class);
        intent.putExtra("group_id", Group_Adapter.getGroupIds(adapter).get(position));
        Group_Adapter.getContext(adapter).startActivity(intent);
    }
}
