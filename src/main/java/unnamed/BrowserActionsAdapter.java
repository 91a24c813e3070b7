/*
 * Supplies the rows for a list of browser action items, each showing an item's title and its icon
 * when it has one. Rows are inflated once and reused through a ViewHolder stored as the view tag,
 * so a recycled row only has its text and icon rebound.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.core.content.res.ResourcesCompat;

import java.util.List;

public class BrowserActionsAdapter extends BaseAdapter {

    public final List<BrowserActionItem> items;
    public final Context context;

    /**
     * Caches the row's text and icon views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView text;
        public ImageView icon;

        public ViewHolder() {}
    }

    public BrowserActionsAdapter(List<BrowserActionItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;

        BrowserActionItem menuItem = items.get(position);
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the layout's root params are not applied against the
            // list.
            row = inflater.inflate(R.layout.browser_actions_context_menu_row, null);
            holder = new ViewHolder();
            holder.icon = row.findViewById(R.id.browser_actions_menu_item_icon);
            holder.text = row.findViewById(R.id.browser_actions_menu_item_text);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        holder.text.setText(menuItem.getTitle());
        int iconId = menuItem.getIconId();
        // An icon id of 0 means no icon, and the image is cleared so a recycled row does not keep
        // the previous item's icon.
        if (iconId != 0) {
            Drawable icon = ResourcesCompat.getDrawable(context.getResources(), iconId, null);
            holder.icon.setImageDrawable(icon);
        } else {
            holder.icon.setImageDrawable(null);
        }

        return row;
    }
}
