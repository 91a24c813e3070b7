package com.ixvevia.locate.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.ixvevia.locate.R;
import com.ixvevia.locate.data.contact_provider;
import com.ixvevia.locate.utils.Provider_area_list;

import unnamed.SearchResultValueListener;

/**
 * What is known of the number in the "number" extra: its operator and circle from the prefix table
 * (Indian numbers only), and, when the number uses the app, the profile under users/<phone>/profile.
 */
public class Search_result extends AppCompatActivity {
    public String number;
    public TextView numberView, operatorView, circleView, nameView, emailView;
    public ImageView profileImage;
    public View profileLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result);
        setTitle(R.string.search_title);
        number = getIntent().getStringExtra("number");
        numberView = findViewById(R.id.result_number);
        operatorView = findViewById(R.id.result_operator);
        circleView = findViewById(R.id.result_circle);
        profileLayout = findViewById(R.id.result_profile);
        profileImage = findViewById(R.id.result_image);
        nameView = findViewById(R.id.result_name);
        emailView = findViewById(R.id.result_email);
        numberView.setText(number);

        PhoneNumber parsed;
        try {
            // Typed as 98765 43210, 098765 43210 or +91 98765 43210 alike.
            parsed = PhoneNumberUtil.getInstance().parse(number, "IN");
        } catch (NumberParseException e) {
            parsed = null;
        }
        contact_provider provider = parsed != null && parsed.getCountryCode() == 91
                ? findProvider(String.valueOf(parsed.getNationalNumber())) : null;
        if (provider == null) {
            operatorView.setText(R.string.search_unknown);
            circleView.setVisibility(View.GONE);
        } else {
            operatorView.setText(getString(R.string.search_operator, provider.getOperator().trim()));
            circleView.setText(getString(R.string.search_circle, provider.getCircle().trim()));
        }
        if (parsed == null) return;
        // Accounts are kept under the number in E.164 form; the profile shows once MyProfile has
        // saved the name, status and picture that SearchResultValueListener reads.
        final DatabaseReference profileRef = FirebaseDatabase.getInstance().getReference().child("users")
                .child("+" + parsed.getCountryCode() + parsed.getNationalNumber()).child("profile");
        profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (!dataSnapshot.hasChild("name") || !dataSnapshot.hasChild("status") || !dataSnapshot.hasChild("image")) return;
                profileLayout.setVisibility(View.VISIBLE);
                profileRef.addListenerForSingleValueEvent(new SearchResultValueListener(Search_result.this));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /** The first entry, in the table's own order, whose key (four or five digits) starts the number. */
    public static contact_provider findProvider(String nationalNumber) {
        for (contact_provider entry : new Provider_area_list().details) {
            if (nationalNumber.startsWith(entry.getNumber())) return entry;
        }
        return null;
    }
}
