/*
 * Shows a full-screen tutorial as a swipeable pager of image-and-caption pages with dot
 * indicators. onCreate loads six captions, reads the "run" extra into runMode, and wires the pager
 * to SectionPagerAdapter, the TabLayout and TutorialPageListener. It then loads the default
 * SharedPreferences and hands the done button to DoneClickListener. Images and captions are
 * matched by index, so both arrays must keep the same order and length.
 */
package com.ixvevia.locate.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvevia.locate.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.DoneClickListener;
import unnamed.TutorialPageListener;

public class Tutorials extends AppCompatActivity {

    public SharedPreferences prefs;
    public ViewPager viewPager;
    public Button doneButton;
    public String runMode;
    /**
     * Four numbered tutorial images come first, then the activity and history images. Index i
     * pairs with texts[i] in onCreate, and this array's length sets the page count.
     */
    public Integer[] images = {R.drawable.tute1,R.drawable.tute2, R.drawable.tute3,R.drawable.tute4,
            R.drawable.activity_tutorial,R.drawable.history_tutorial};

    /**
     * This is built during field initialisation, before onCreate runs, so the listener gets the
     * activity before any view exists.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new TutorialPageListener(this);
    /**
     * Static accessor for prefs. It returns null until onCreate has assigned it.
     */
    public static SharedPreferences getPrefs(Tutorials tutorials) {
        return tutorials.prefs;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fifth and sixth captions come from tute_6_text and tute_7_text and sit at the same
        // positions as the activity and history images.
        String[] texts = {
                getApplicationContext().getResources().getString(R.string.tute_1_text),
                getApplicationContext().getResources().getString(R.string.tute_2_text),
                getApplicationContext().getResources().getString(R.string.tute_3_text),
                getApplicationContext().getResources().getString(R.string.tute_4_text),
                getApplicationContext().getResources().getString(R.string.tute_6_text),
                getApplicationContext().getResources().getString(R.string.tute_7_text)
        };
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aftersplash);
        Intent intent = getIntent();
        // runMode is null when the starting intent carries no "run" extra.
        runMode = intent.getStringExtra("run");
        doneButton = findViewById(R.id.done);
        SectionPagerAdapter adapter = new SectionPagerAdapter(images,texts);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        TabLayout tabLayout = findViewById(R.id.tabDots);
        // Passing true lets the TabLayout rebuild its dots when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager,true);
        // prefs is assigned here, before the done button gets its listener.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        doneButton.setOnClickListener(new DoneClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity ends here even if the default back handling did not finish it.
        finish();
    }

    /**
     * Creates one page per image. getCount is the image array's length, and each page inflates
     * image_item and fills it with the image and the caption at its position.
     */
    public class SectionPagerAdapter extends PagerAdapter{
        public Integer[] imageIds;
        public String[] texts;

        public SectionPagerAdapter(Integer[] imageIds, String[]texts) {
            this.imageIds = imageIds;
            this.texts = texts;
        }

        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the very view it adds, so a page is matched to its key by
            // identity alone.
            return (view == object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.image_item, container, false);
            ImageView img = view.findViewById(R.id.imageView);
            TextView textView = view.findViewById(R.id.txt_view);
            img.setImageResource(imageIds[position]);
            // texts needs at least as many entries as imageIds, or this index throws
            // ArrayIndexOutOfBoundsException.
            textView.setText(texts[position]);
            // inflate was called with attachToRoot false, so the view must be added to the
            // container here before it is returned.
            container.addView(view);
            return view;
        }
    }
}
