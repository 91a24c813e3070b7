/*
 * Shows history entries. Each row sets the entry's title as its number and, in the name field, the
 * device contact name for that title, or the title again when no contact matches. Each row's click
 * listener gets the adapter and the History entry itself, not a position. onCreateViewHolder
 * replaces the constructor's context with the parent's, and getContext returns that context once a
 * holder has been made.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.data.History;
import com.ixvevia.locate.ui.MainPage;

import java.util.List;

import unnamed.SearchItemClickListener;

public class Search_Adapter extends RecyclerView.Adapter<Search_Adapter.SearchViewHolder> {
    public Context context;
    /**
     * One instance made with the adapter and used only for getContactName.
     */
    public MainPage mainPage = new MainPage();
    public List<History> histories;

    public Search_Adapter(List<History> histories, Context context) {
        this.histories = histories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }
    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder viewHolder, int i) {
        History history = histories.get(i);
        viewHolder.numberText.setText(history.getTitle());
        String contactName = mainPage.getContactName(history.getTitle(), context);
        // An empty result means no contact matched, so a title with no contact is shown in both
        // fields.
        if (contactName.equals("")) {
            viewHolder.nameText.setText(history.getTitle());
        } else {
            viewHolder.nameText.setText(contactName);
        }
        // The listener holds the entry object itself, so it acts on the entry bound here.
        viewHolder.itemView.setOnClickListener(new SearchItemClickListener(this, history));
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_history, viewGroup, false);
        // Overwrites the constructor's context, so the contact lookups and getContext use the
        // parent's context from here on.
        context = viewGroup.getContext();
        return new SearchViewHolder(view);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText, nameText;
        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.number);
            nameText = itemView.findViewById(R.id.name);
        }
    }

    public static Context getContext(Search_Adapter adapter) {
        return adapter.context;
    }
}
