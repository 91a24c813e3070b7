/*
 * Hosts a two-tab screen. The pager shows Allowed_to under the "With" tab and Allowed_By under
 * "By". onCreate sets the toolbar title, gives the ViewPager its adapter and links the TabLayout
 * to it, so the tab labels come from getPageTitle. Back simply finishes the activity.
 */
package com.ixvevia.locate.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvevia.locate.R;
import com.ixvevia.locate.frgm.Allowed_By;
import com.ixvevia.locate.frgm.Allowed_to;
import com.google.android.material.tabs.TabLayout;

public class Auth_page extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.authentication);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());

        TextView title_text = findViewById(R.id.toolbar_title);
        title_text.setText(R.string.auth);

        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


    }


    @Override
    public void onBackPressed() {

        finish();

    }

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A position other than 0 or 1 yields null, but getCount keeps the pager from asking for
         * one.
         */
        @Override
        public Fragment getItem(int position) {

            Fragment baseFragment = null;

            if (position == 0) {

                baseFragment = new Allowed_to();

            } else if (position == 1) {

                baseFragment = new Allowed_By();
            }

            return baseFragment;
        }

        @Override
        public int getCount() {

            return 2;           // no of pages
        }

        /**
         * The labels must stay in the same order as getItem: 0 is "With" (Allowed_to) and 1 is
         * "By" (Allowed_By).
         */
        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 0) {

                return "With";

            } else if (position == 1) {

                return "By";

            }

            return null;
        }
    }
}
