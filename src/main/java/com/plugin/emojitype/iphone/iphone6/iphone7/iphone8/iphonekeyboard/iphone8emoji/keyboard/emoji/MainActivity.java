/*
 * Builds a three-page swipeable intro screen and a button that either downloads or activates a
 * package named by string resources. onCreate inflates every page once into pageViews. The
 * anonymous adapter then serves those same View objects to the ViewPager by position. Page changes
 * check the radio button with the same index, so the indicator children must line up with
 * pageViews order. The skip button jumps to the last page, and session tracking follows onResume
 * and onPause.
 */
package com.plugin.emojitype.iphone.iphone6.iphone7.iphone8.iphonekeyboard.iphone8emoji.keyboard.emoji;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import analytics.SessionTracker;

import com.aoe.risknetlibrary.RiskNetCallback;
import com.aoe.risknetlibrary.RiskNetManager;
import com.aoe.risknetlibrary.RiskNetUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        RiskNetCallback {

    private ViewPager viewPager;
    private TextView downloadButton;
    private TextView skipButton;
    private RadioGroup pageIndicators;
    private List<View> pageViews;

    /**
     * Creation of Activity
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        SessionTracker.setDebugMode(false);
        // The activity is passed both as context and as the RiskNetCallback, and the instance is
        // not kept in a field.
        new RiskNetManager(this, this, getString(R.string.main_pack), getString(R.string.main_action));

        viewPager = findViewById(R.id.viewPager);
        downloadButton = findViewById(R.id.downloadBtn);
        skipButton = findViewById(R.id.skipBtn);
        pageIndicators = findViewById(R.id.radioGroup);
        // The label shows "download" only when the query returns a non-null empty list. A null
        // result or any match falls to the "activate" label.
        List<ResolveInfo> info = RiskNetUtils.queryActivities(this, getString(R.string.main_action));
        if (info != null && info.isEmpty()) {
            downloadButton.setText(getString(R.string.download));
        } else {
            downloadButton.setText(getString(R.string.activate));
        }
        downloadButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        viewPager.addOnPageChangeListener(this);

        pageViews = new ArrayList<>();

        // Page 0 uses list_item_1 with no image set. Pages 1 and 2 share the list_item_2 layout
        // and differ only in their drawable.
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_1, null, false);
        pageViews.add(view);
        view = LayoutInflater.from(this).inflate(R.layout.list_item_2, null, false);
        setPageImage(view, R.drawable.p_1);
        pageViews.add(view);
        view = LayoutInflater.from(this).inflate(R.layout.list_item_2, null, false);
        setPageImage(view, R.drawable.p_2);
        pageViews.add(view);

        // The adapter is attached only after pageViews is filled, because getCount reads its size.
        viewPager.setAdapter(pagerAdapter);

        ((RadioButton) pageIndicators.getChildAt(0)).setChecked(true);
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        SessionTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        SessionTracker.onPause(this);
    }

    /*
     * Implementation of ViewPager.OnPageChangeListener - START
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) pageIndicators.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /*
     * Implementation of ViewPager.OnPageChangeListener - END
     */

    /*
     * Implementation of View.OnClickListener - START
     */

    /**
     * Implementation of OnClickListener
     * @param view View on clicking
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downloadBtn:
            RiskNetUtils.openOrDownload(this, true, getString(R.string.main_pack), getString(R.string.main_action));
            break;
            case R.id.skipBtn:
                // With the three pages built in onCreate, this selects index 2, the last page.
                // onPageSelected then checks the matching indicator.
                viewPager.setCurrentItem(pageViews.size() - 1);
                break;

        }
    }
    /*
     * Implementation of View.OnClickListener - END
     */

    /*
     * Implementation of PagerAdapter - START
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View instances are reused each time a page is re-created, so a view may
            // still be attached to an earlier parent.
            View view = pageViews.get(position);

            // A View can have only one parent, and addView would fail otherwise. Note that this
            // clears every child of the old parent, not just this view.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is looked up by position in pageViews rather than taken from the object
            // argument; both refer to the same View.
            container.removeView(pageViews.get(position));
        }
    };
    /*
     * Implementation of PagerAdapter - END
     */


    /*
     * USER methods
     *
     */
    private void setPageImage(View view, int resourceId) {
        // The layout passed in must contain a view with id image, as list_item_2 is used here.
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageDrawable(ContextCompat.getDrawable(this, resourceId));
    }


    /**
     * Tag identifying this app to the library
     * @return app tag
     */
    @Override
    public String getAppTag() {
        // This constant is returned to the library through RiskNetCallback each time it is asked.
        return "emojistyle";
    }

}
