/*
 * Provides the shared toolbar setup for the app's activities. Subclasses call initActionBar after
 * setContentView; it installs the layout's toolbar as the support action bar and looks up its
 * icons and titles. Those views go into static fields, so the activity that called initActionBar
 * most recently owns them.
 */
package com.calviLio.perfect11.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calviLio.perfect11.R;
import com.calviLio.perfect11.widget.CustomTextView;
import com.calviLio.perfect11.widget.ScrimInsetsScrollView;

public class BaseActivity extends AppCompatActivity {

    private boolean isDrawerOpen;
    private ScrimInsetsScrollView navDrawer;
    private Toolbar toolbar;
    protected int data;
    protected Activity mBaseActivity;
    private Handler mHandler;
    /**
     * Static fields are shared by every subclass, so each call to initActionBar replaces the
     * references held by the others.
     */
    public static ImageView imgRight, imgRightMore, imgRightFootball, imgRightKabaddi, imgRightReload, imgLeft, imgLeftFootball,imgLeftKabaddi, imgLeftMore;
    public static CustomTextView txtCount,txtHeader, txtHeaderMore;
   private Toolbar toolbarActionbarMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        mBaseActivity = BaseActivity.this;

    }

    /**
     * The layout set by setContentView must contain toolbarActionbar and the child views below, or
     * these lookups return null.
     */
    protected void initActionBar() {
            toolbar = (Toolbar) findViewById(R.id.toolbarActionbar);
        setSupportActionBar(toolbar);
        imgRight = (ImageView) toolbar.findViewById(R.id.imgRight);
        imgLeftFootball = (ImageView) toolbar.findViewById(R.id.imgLeftFootball);
        imgLeftKabaddi = (ImageView) toolbar.findViewById(R.id.imgLeftKabaddi);
        imgRightMore = (ImageView) toolbar.findViewById(R.id.imgRightMore);
        imgLeft = (ImageView) toolbar.findViewById(R.id.imgLeft);
        imgLeftMore = (ImageView) toolbar.findViewById(R.id.imgLeftMore);
        txtHeaderMore = (CustomTextView)toolbar.findViewById(R.id.txtHeaderMore);
        txtHeader = (CustomTextView) toolbar.findViewById(R.id.txtHeader);
        // Looked up on the whole activity rather than on the toolbar.
        txtCount = (CustomTextView) findViewById(R.id.txtCount);
        // TextView needs the selected state to scroll a marquee when the layout sets that
        // ellipsize mode.
        txtHeader.setSelected(true);
        txtHeaderMore.setSelected(true);

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }



}
