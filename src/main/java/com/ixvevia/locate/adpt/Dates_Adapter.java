/*
 * Shows a list of date strings as RecyclerView rows and highlights the one at selectedPosition. On
 * the first bind, selectedPosition is still -1 and is set to the last index, so the final entry in
 * list order starts out highlighted. Each row's DateClickListener receives this adapter and that
 * row's position, and selectedPosition is the state they share.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;

import java.util.ArrayList;

import unnamed.DateClickListener;

public class Dates_Adapter extends RecyclerView.Adapter<Dates_Adapter.DateViewHolder> {
    public Context context ;
    public ArrayList<String> dates ;
    /**
     * -1 means nothing has been chosen yet, and the first bind of any row replaces it with the
     * last index; for example, five dates give 4. With an empty list no row binds, so the value
     * stays -1.
     */
    public int selectedPosition = -1 ;
    @Override
    public int getItemCount() {
        return dates.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText ;
        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date);
        }
    }

    public Dates_Adapter(Context context, ArrayList<String> dates) {
        this.context = context ;
        this.dates = dates ;
    }

    @NonNull
    @Override
    public Dates_Adapter.DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.date, parent, false);
        // Replaced with the parent's context on each holder creation, and the drawables in
        // onBindViewHolder are loaded from it.
        context = parent.getContext() ;
        return new Dates_Adapter.DateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Dates_Adapter.DateViewHolder holder, int position) {
        String date = dates.get(position) ;
        holder.dateText.setText(date);

        // Set the background for the selected item; the last date is selected by default
        if (selectedPosition == -1) {
            selectedPosition = dates.size() - 1 ;
        }
        // Every row is compared with the same selectedPosition, so at most one row gets the
        // selected drawable. Each other row is explicitly reset, which matters because holders are
        // recycled.
        if (selectedPosition == position) {
            holder.dateText.setBackground(ContextCompat.getDrawable(context, R.drawable.history_bkg_selected));
        } else {
            holder.dateText.setBackground(ContextCompat.getDrawable(context, R.drawable.history_background));
        }
        // Set the onClickListener for the date item

        holder.itemView.setOnClickListener(new DateClickListener(this, position));
    }
}
