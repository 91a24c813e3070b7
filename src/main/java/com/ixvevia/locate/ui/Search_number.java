/*
 * Keeps a newest-first list of searched numbers in the default SharedPreferences as Gson JSON and
 * shows it through Search_Adapter. Each search adds the typed number, saves the list and opens
 * Search_result with it. The histories list is the same instance the adapter holds, so any change
 * must be followed by saveHistory to keep the stored copy and the view in step.
 */
package com.ixvevia.locate.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Search_Adapter;
import com.ixvevia.locate.data.History;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ClearHistoryClickListener;

/**
 * Takes a mobile number and opens Search_result for it. The searched numbers, newest first, are
 * kept on the device (the preferences' "search_history", a JSON list of History) and listed here.
 */
public class Search_number extends AppCompatActivity {
    public EditText numberInput;
    public SharedPreferences prefs;
    public ArrayList<History> histories = new ArrayList<>();
    public Search_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_number);
        setTitle(R.string.search_title);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The "[]" default makes the first launch parse to an empty array, not null.
        History[] saved = new Gson().fromJson(prefs.getString("search_history", "[]"), History[].class);
        // Copies into the existing list rather than replacing it, because the adapter keeps this
        // instance.
        histories.addAll(Arrays.asList(saved));
        numberInput = findViewById(R.id.search_input);
        RecyclerView list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Search_Adapter(histories, this);
        list.setAdapter(adapter);
        findViewById(R.id.clear_history).setOnClickListener(new ClearHistoryClickListener(this));
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only outer spaces are trimmed; an empty entry is still added and searched.
                String number = numberInput.getText().toString().trim();
                // Index 0 keeps the newest first. Searching the same number twice gives two rows
                // at the top.
                histories.add(0, new History(number));
                saveHistory();
                startActivity(new Intent(Search_number.this, Search_result.class).putExtra("number", number));
            }
        });
    }

    /** Writes the list to the preferences and redraws it. */
    public void saveHistory() {
        // Serialises the whole list every time; apply() writes in the background.
        prefs.edit().putString("search_history", new Gson().toJson(histories)).apply();
        adapter.notifyDataSetChanged();
    }
}
