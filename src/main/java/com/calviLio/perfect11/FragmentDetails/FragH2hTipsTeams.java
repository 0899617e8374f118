/*
 * Shows the head-to-head tips page inside ActivityMatchDetail's pager: a grand league team image
 * and a rich-text description, both read from static fields of AdapterMatchList and
 * ActivityMatchDetail. onCreateView inflates the layout, binds the views and registers a page
 * listener on ActivityMatchDetail's static pager. The content is filled in by data_set only when
 * that listener reports a page selection. The description editor is made read-only, and links
 * tapped in it open outside the app. When the share permission result arrives, the grand team
 * image is downloaded, stored in the gallery and offered to other apps.
 */
package com.calviLio.perfect11.FragmentDetails;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.AdpatersDetail.AdapterMatchList;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.widget.CustomTextView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import jp.wasabeef.richeditor.RichEditor;

public class FragH2hTipsTeams extends Fragment implements View.OnClickListener {

    private View view;
    private ImageView imgGrandLeagueTeam;

    Activity mActivity;
    private RichEditor tvDecriTeams;
    private CustomTextView tvShareSmallImg, tvShareGrandImg;

    /**
     * pathGrand is set from AdapterMatchList.GRAND_LEAUGE_TEAM only when that value is usable.
     * Otherwise it keeps its previous value, which is null until it is first set.
     */
    private String pathGrand, pathSmall;
    // The page listener this fragment's view last added, taken off before it is added anew.
    private ViewPager.OnPageChangeListener pageListener;
    private static final int SHARE_PERMISSION_REQUEST_ID = 2;
    private static final int SHARE_PERMISSION_REQUEST_ID_SECOND = 3;

    /**
     * bmpUri, image and pathofBmp hold the results of the latest share attempt: the parsed content
     * Uri, the downloaded bitmap and the gallery path string.
     */
    private Uri bmpUri;
    private Bitmap image;

    private String pathofBmp;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_tips_teams_h2h, container, false);

        mActivity = getActivity();

        ui_FragH2hTipsTeams();

        return view;
    }

    private void ui_FragH2hTipsTeams() {

        imgGrandLeagueTeam = (ImageView) view.findViewById(R.id.imgGrandLeagueTeam);

        tvShareSmallImg = (CustomTextView) view.findViewById(R.id.tvShareSmallImg);
        tvShareGrandImg = (CustomTextView) view.findViewById(R.id.tvShareGrandImg);

        tvDecriTeams = (RichEditor) view.findViewById(R.id.tvDecriTeams);


        data_FragH2hTipsTeams();

    }

    private void data_FragH2hTipsTeams() {

        // Permitting everything on the main thread lifts the network-on-main-thread check. Without
        // it, the image download in onRequestPermissionsResult, which also runs on the main
        // thread, would throw NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Registers on the static pager in ActivityMatchDetail, in place of the listener an earlier
        // view of this fragment added. Content loads only when a page other than 0 or 2 is
        // selected, so this page stays empty until the user swipes to it.
        ActivityMatchDetail.match_detail_pager.removeOnPageChangeListener(pageListener);
        ActivityMatchDetail.match_detail_pager.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Selecting page 1, or any index above 2, calls data_set again each time, which
                // reloads both the image and the text.
                if (position == 0) {

                } else if (position == 2) {

                } else {
                    data_set();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void data_set() {

        // The URL is accepted only when it is non-null, non-empty and not the literal text "null".
        // Otherwise the coming_soon drawable is shown and pathGrand is left unchanged.
        if (AdapterMatchList.GRAND_LEAUGE_TEAM != null && !AdapterMatchList.GRAND_LEAUGE_TEAM.equals("") && !AdapterMatchList.GRAND_LEAUGE_TEAM.equals("null") && !AdapterMatchList.GRAND_LEAUGE_TEAM.equals(null)) {
            // Picasso shows coming_soon while loading and keeps it if the download fails.
            Picasso.with(mActivity).load(AdapterMatchList.GRAND_LEAUGE_TEAM).
                    placeholder(R.drawable.coming_soon).error(R.drawable.coming_soon).into(imgGrandLeagueTeam);

            pathGrand = AdapterMatchList.GRAND_LEAUGE_TEAM;
        } else {
            Picasso.with(mActivity).load(R.drawable.coming_soon).
                    placeholder(R.drawable.coming_soon).error(R.drawable.coming_soon).into(imgGrandLeagueTeam);
        }


        tvDecriTeams.setPadding(7, 7, 7, 7);

        // Applies the same non-null, non-empty, not-"null" test to the details text.
        if (AdapterMatchList.HTH_MATCH_DETAILS != null && !AdapterMatchList.HTH_MATCH_DETAILS.equals("") && !AdapterMatchList.HTH_MATCH_DETAILS.equals("null") && !AdapterMatchList.HTH_MATCH_DETAILS.equals(null)) {
            String text = AdapterMatchList.HTH_MATCH_DETAILS;
            String institute_header = "<html>" +
                    "<head><style>@font-face {" +
                    "font-family: 'arial';" +
                    "src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');" +
                    "}body {" +
                    "font-family: 'arial';" +
                    "}div,div *{line-height:20px;font-size:14px !important;}" +
                    "ul {" +
                    "list-style-position: inside;" +
                    "padding-left: 0;" +
                    "}</style></head>";

            String BODY_START = "<body style=\"font-family: arial\">";
            String institute_footer = "</body></html>";
            text = text + institute_header + BODY_START + institute_footer;

            tvDecriTeams.loadDataWithBaseURL("", text, "text/html", "utf-8", "");
            tvDecriTeams.setHtml(ActivityMatchDetail.HTH_MATCH_DETAILS);
        } else {
            tvDecriTeams.setHtml(AdapterMatchList.HTH_MATCH_DETAILS);
        }

        // These steps make the editor display-only: long presses are consumed, haptic feedback and
        // key handling are removed, and input is disabled.
        tvDecriTeams.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true; // consume
            }
        });
        tvDecriTeams.setLongClickable(false);
        tvDecriTeams.setHapticFeedbackEnabled(false);

        tvDecriTeams.onCheckIsTextEditor();
        tvDecriTeams.setOnKeyListener(null);
        tvDecriTeams.setInputEnabled(false);

        // The link-handling client is installed on touch, so links are intercepted only after the
        // view has been touched. Move events return true and are consumed, while taps and other
        // events still reach the editor.
        tvDecriTeams.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                tvDecriTeams.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Asset URLs load inside the view. Any other URL goes to an external
                        // ACTION_VIEW activity, and the view skips loading it; failures such as no
                        // app to handle it are swallowed.
                        if (url.contains("android_asset")) {
                            return false;
                        } else {

                            if (url != null && !url.equals(null) && !url.equals("null")) {
                                try {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(browserIntent);
                                } catch (Exception e) {

                                }
                            }
                            return true;
                        }

                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });

                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

    }

    @Override
    public void onClick(View v) {

        try {
            v.getId();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Only SHARE_PERMISSION_REQUEST_ID is handled. It downloads the grand league team image at
     * pathGrand, saves it to the gallery and offers it through a share chooser. A path that is
     * missing or fails to download or save shares nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case SHARE_PERMISSION_REQUEST_ID:

                // Only the first permission result is checked. An empty result array, which the
                // system returns when the request is interrupted, counts as a denial and shows the
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    URL url = null;
                    try {
                        // pathGrand must hold an absolute URL for the download below.
                        url = new URL(pathGrand);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        break;
                    }

                    try {
                        // The download blocks the calling thread until the whole image has been
                        // read.
                        image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    // insertImage stores the bitmap in the gallery under the name "title" and
                    // returns its content URI as a string, or null when storing fails.
                    pathofBmp = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(),
                            image, "title", null);
                    if (pathofBmp == null) {
                        break;
                    }

                    bmpUri = Uri.parse(pathofBmp);

                    try {
                        Intent shareIntent = new Intent();
                        shareIntent.setType("image/*");
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The image travels as EXTRA_STREAM and a store link as EXTRA_TEXT, and
                        // the chooser lets the user pick the receiving app. Failures such as no
                        // matching app are swallowed.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                "Shared Via PP11 App==> https://play.google.com/store/apps/details?id=com.calviLio.perfect11");
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    } catch (Exception e) {

                    }


                } else {
                    Toast.makeText(mActivity, "Since the permission wasn't granted we can't share " +
                            "image", Toast.LENGTH_LONG).show();
                }
                break;

        }


    }

}
