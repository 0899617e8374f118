/*
 * Lists link entries in a vertical RecyclerView, taking the list from the shared static
 * AppConstants.MARRAYLIST rather than from the intent. onCreate takes that list and sets up the
 * action bar. ui_settingMoreLink then finds the views, and data_settingMoreLink wires the header
 * and the adapter. Both exits set AppConstants.BACK_FIXTURE_FROM to "moreDetails" and finish.
 */
package com.calviLio.perfect11.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.AdpatersDetail.AdapterMoreLinks;
import com.calviLio.perfect11.BeanDetails.BeanMoreLinks;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.widget.CustomTextView;

import java.util.ArrayList;

public class ActivitySettingMoreLink extends BaseActivity {

    private RecyclerView rvMoreLinks;
    private CustomTextView tvNoDataAvailable;
    private Activity mActivity;
    /**
     * The same list object as AppConstants.MARRAYLIST, assigned by reference; it must be non-null
     * by onCreate, since size() is called on it.
     */
    private ArrayList<BeanMoreLinks.LinksList> marrayList;
    private AdapterMoreLinks mSettingMoreLinksAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_more_links);
        mActivity = this;
        marrayList = AppConstants.MARRAYLIST;
        initActionBar();
        ui_settingMoreLink();
    }

    /*********************************** initialize the Design ****************************/
    private void ui_settingMoreLink() {
        tvNoDataAvailable = (CustomTextView) findViewById(R.id.tvNoDataAvailable);
        rvMoreLinks = (RecyclerView) findViewById(R.id.rvMoreLinks);
        data_settingMoreLink();
    }

    /*********************************** initialize the Design ****************************/
    private void data_settingMoreLink() {
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("More Links");
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstants.BACK_FIXTURE_FROM = "moreDetails";
                finish();
            }
        });

        // The layout manager must be set for the RecyclerView to lay out any rows.
        mLayoutManager = new LinearLayoutManager(mActivity);
        rvMoreLinks.setLayoutManager(mLayoutManager);

        // An empty list leaves the RecyclerView without an adapter; tvNoDataAvailable is looked up
        // but its visibility is not changed here.
        if (marrayList.size() > 0) {
            mSettingMoreLinksAdapter = new AdapterMoreLinks(marrayList, mActivity);
            rvMoreLinks.setAdapter(mSettingMoreLinksAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; the flag is then set and finish is
        // called once more.
        super.onBackPressed();
        AppConstants.BACK_FIXTURE_FROM = "moreDetails";
        finish();
    }
}
