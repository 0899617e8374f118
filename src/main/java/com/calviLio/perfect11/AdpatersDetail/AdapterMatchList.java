/*
 * Binds a list of upcoming matches into rows that show team names, logos, venue, a formatted start
 * date, a view count, a preview label and either a live countdown or, for matches two or more days
 * out, a plain date. Each holder owns one CountDownTimer; binding and recycling cancel the old one
 * so a reused row never runs two timers. A tap reads the row's position from the view tag into the
 * static pos, then either opens ActivityMatchDetail at once or first loads a Facebook
 * interstitial, depending on two stored preferences. Before the detail screen starts,
 * matchDetailIntent copies the tapped match's fields into the class's public static fields.
 */
package com.calviLio.perfect11.AdpatersDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.squareup.picasso.Picasso;
import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.BeanDetails.BeanMatchListRegi;
import com.calviLio.perfect11.BeanDetails.BeanPlayerList;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.widget.CustomTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdapterMatchList extends RecyclerView.Adapter<AdapterMatchList.ViewHolder> {
    private final ArrayList<BeanMatchListRegi.MatchList> mArrayList;
    Activity mActivity;
    public static ArrayList<BeanPlayerList> mFixtureListArrayPlayerList;
    private String pref_premium_user;
    private String pref_free_cricket_tips;
    private String pref_free_football_tips;
    private String pref_free_kabaddi_tips;
    private String startTimeFormat;
    private String pref_user_advertisement;
    private String pref_advertisement_source;
    /**
     * Static and shared by every instance: set from the tapped row's tag in the click listener,
     * then read later by the interstitial callbacks and matchDetailIntent, so they must run before
     * another tap changes it.
     */
    public static int pos;
    private final String clickFrom;
    /**
     * These static fields are written only by the click path and matchDetailIntent, from the match
     * at pos, so they always hold the last opened match rather than any bound row.
     */
    public static String MATCH_ID;
    public static String img1;
    public static String img2;
    public static String Team1_name;
    public static String Team2_name;
    public static String Title;
    public static String GRAND_LEAUGE_TEAM;
    public static String Grand_leauge_team;
    public static String SMALL_LEAUGE_TEAM;
    public static String Small_leauge_team;
    public static String HTH_MATCH_DETAILS;
    public static String TEAM1_PLAYING11;
    public static String TEAM2_PLAYING11;
    public static String DescriptionMatch;
    public static String MATCH_DESCRIPTION;
    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd minterstitialAd;
    private BeanMatchListRegi.MatchList mBean;
    private long currentDateMillis;
    private long dateMillis;
    private long timeInMillisecondsStartTime;
    private String getIs_preview_available;
    private String getIs_preview_available_text;
    public static String AFTER_TOSS_TEAM_DETAILS;

    public AdapterMatchList(ArrayList<BeanMatchListRegi.MatchList> mArrayList, Activity mActivity, String clickFrom) {
        this.mArrayList = mArrayList;
        this.mActivity = mActivity;
        this.clickFrom = clickFrom;

    }

    @Override
    public AdapterMatchList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_match_fixture_list, parent, false);
        return new AdapterMatchList.ViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mBean is reused by every bind, so it only describes the most recently bound row; the
        // click listener below looks the match up by tag instead of using it.
        mBean = mArrayList.get(position);
        // Each bind overwrites these stored keys, so after a scroll they hold the values of
        // whichever row was bound last.
        Pref.setValue(mActivity, "pref_get_startdate", mBean.getStartDate());
        Pref.setValue(mActivity, "pref_get_starttime", mBean.getStartTime());
        Pref.setValue(mActivity, "pref_get_matchtitle", mBean.getMatchTitle());
        Pref.setValue(mActivity, "pref_get_team1_img", mBean.getTeam1Img());
        Pref.setValue(mActivity, "pref_get_team2_img", mBean.getTeam2Img());
        // Read at bind time into a field shared by all rows; the click handler later tests this
        // value, not a fresh read.
        pref_premium_user = (Pref.getValue(mActivity, "pref_premium_user", ""));
        pref_free_cricket_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, ""));
        pref_free_football_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, ""));
        pref_free_kabaddi_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, ""));
        holder.tvTeamTitle1.setText(mBean.getTeam1Name());
        holder.tvTeamTitle2.setText(mBean.getTeam2Name());
        holder.txtTitle.setText(mBean.getMatchTitle());
        getIs_preview_available=mBean.getIs_preview_available();
        getIs_preview_available_text=mBean.getIs_preview_available_text();
        // A preview label that is null, empty, the text "null" or "0" hides the dot row; any other
        // text is shown in green beside a green dot.
        if (getIs_preview_available_text != null && !getIs_preview_available_text.equals("") && !getIs_preview_available_text.equals("null") && !getIs_preview_available_text.equals(null)) {
            if(getIs_preview_available_text.equals("0")){
                holder.llDotPreviewStatus.setVisibility(View.GONE);
            }else{
                holder.llDotPreviewStatus.setVisibility(View.VISIBLE);
                holder.tvPreviewStatus.setText(getIs_preview_available_text);
                holder.tvPreviewStatus.setTextColor(mActivity.getResources().getColor(R.color.green_dot));
                holder.tvDotPreview.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_green_dot));

            }
        } else {
            holder.llDotPreviewStatus.setVisibility(View.GONE);
        }
        holder.txtMatchVenue.setText(mBean.getStadiumName());

        // Date and time are joined with one space to match "yyyy-MM-dd HH:mm:ss". A parse failure
        // below leaves the date null, and the row then shows no date and runs no countdown.
        String startMatchDate = mBean.getStartDate() + " " + mBean.getStartTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date();
        Date startDate;
        try {
            if (startMatchDate.equals("00:00:00")) {
                startDate = sdf.parse(new Date() + "");
            } else {
                startDate = sdf.parse(startMatchDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            startDate = null;
        }

        // Parses the same string a second time for display only, e.g. a start of "yyyy-MM-dd
        // 14:30:00" shows in the "EEE, d MMM yyyy - HH:mm:ss" style; an unparseable start leaves
        // the label empty.
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date setStartDate;
        try {
            setStartDate = df.parse(startMatchDate);
        } catch (ParseException e) {
            e.printStackTrace();
            setStartDate = null;
        }
        @SuppressLint("SimpleDateFormat")
        DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy - HH:mm:ss");
        String strDate = setStartDate == null ? "" : dateFormat.format(setStartDate);
        holder.txtDate.setText(strDate);
        dateMillis = startDate == null ? 0 : startDate.getTime();
        currentDateMillis = currentDate.getTime();
        // Milliseconds left until the start, or 0 when the start could not be parsed, which also
        // keeps diffInDays at 0 below.
        timeInMillisecondsStartTime = startDate == null ? 0 : startDate.getTime() - currentDate.getTime();

        // Ticks once a second. If the remaining time is zero or negative, CountDownTimer calls
        // onFinish right away and no tick runs. A rebind or a recycle of the holder cancels the
        // timer it ran before.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        if (startDate != null) holder.timer = new CountDownTimer(timeInMillisecondsStartTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats h, m and s separately with a leading zero under 10; e.g. 3,725,000 ms
                // gives 1 hour → "01h :", 62 total minutes minus 60 → "02m : ", 3725 total seconds
                // minus 3720 → "05s".
                if (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) > 9) {
                    holder.txtHours.setText(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) + "h :");
                } else {
                    holder.txtHours.setText("0" + (TimeUnit.MILLISECONDS.toHours(millisUntilFinished)) + "h :");
                }
                if ((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) > 9) {
                    holder.txtMinutes.setText(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)) + "m : ");
                } else {
                    holder.txtMinutes.setText("0" + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) + "m : ");
                }
                if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) > 9) {
                    holder.txtSeconds.setText(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + "s");
                } else {
                    holder.txtSeconds.setText("0" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + "s");
                }
            }

            @Override
            public void onFinish() {
                // Reached when time runs out: the countdown area is swapped for the completed
                // label and the preview dot is hidden.
                holder.llTimer.setVisibility(View.GONE);
                holder.txtCompleted.setVisibility(View.VISIBLE);
                holder.llDotPreviewStatus.setVisibility(View.GONE);
            }
        }.start();
        // Integer division by 86,400,000 ms per day; e.g. 200,000,000 ms gives 2, so the row shows
        // only a "dd MMM, yyyy" date and hides the countdown, though the timer still runs behind
        // it. startDate is non-null here because an unparsed date gives 0 days.
        long diffInDays = timeInMillisecondsStartTime / (1000 * 60 * 60 * 24);
        if (diffInDays >= 2) {
            SimpleDateFormat dateFormat_new = new SimpleDateFormat("dd MMM, yyyy");
            holder.llTimer.setVisibility(View.GONE);
            holder.txtCompleted.setVisibility(View.GONE);
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.txtTime.setText(dateFormat_new.format(startDate));
            holder.llDotPreviewStatus.setVisibility(View.VISIBLE);
        }

        // A missing count, empty or the text "null", shows as "0".
        if (mBean.getTotalMatchViewCounts() != null && !mBean.getTotalMatchViewCounts().equals(null) && !mBean.getTotalMatchViewCounts().equals("") && !mBean.getTotalMatchViewCounts().equals("null")) {
            holder.tvMatchView.setText(mBean.getTotalMatchViewCounts());
        } else {
            holder.tvMatchView.setText("0");
        }

        // A usable logo URL loads with the placeholder shown while loading and on error; otherwise
        // the placeholder itself is drawn, cut to 70×70.
        if (mBean.getTeam1Img() != null && !mBean.getTeam1Img().equals("") && !mBean.getTeam1Img().equals("null") && !mBean.getTeam1Img().equals(null)) {
            Picasso.with(mActivity).load(mBean.getTeam1Img()).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(holder.civImage1);
        } else {
            Picasso.with(mActivity).load(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).resize(70, 70).centerCrop().into(holder.civImage1);
        }

        if (mBean.getTeam2Img() != null && !mBean.getTeam2Img().equals("") && !mBean.getTeam2Img().equals("null") && !mBean.getTeam2Img().equals(null)) {
            Picasso.with(mActivity).load(mBean.getTeam2Img()).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(holder.civImage2);
        } else {
            Picasso.with(mActivity).load(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).resize(70, 70).centerCrop().into(holder.civImage2);
        }

        // The tag carries this bind's position so the shared listener can find the tapped match
        // when it fires.
        holder.cvFixtureListing.setTag(position);
        holder.cvFixtureListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref_user_advertisement = Pref.getValue(mActivity, "pref_user_advertisement", "");
                pref_advertisement_source = Pref.getValue(mActivity, "pref_advertisement_source", "");
                pos = Integer.parseInt(String.valueOf(v.getTag()));
                // Only when ads are "unblocked" and the user is not premium ("yes") does an
                // interstitial come first; in every other case the detail screen opens directly.
                if (pref_user_advertisement.equals("unblocked")) {
                    if (pref_premium_user.equals("yes")) {
                        MATCH_ID = mArrayList.get(pos).getMatchId();
                        AppConstants.MATCH_ID_CREATE = mArrayList.get(pos).getMatchId();
                        matchDetailIntent();
                    } else {
                        MATCH_ID = mArrayList.get(pos).getMatchId();
                        // Non-premium users see an interstitial before the detail screen
                        fbAd_v1();
                    }
                } else {
                    MATCH_ID = mArrayList.get(pos).getMatchId();
                    matchDetailIntent();
                }
            }
        });

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Stops the countdown of a row leaving the screen so it no longer writes to views that
        // will be rebound to another match.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    /**
     * Creates a new interstitial on each tap; the detail screen opens once the ad is dismissed or
     * fails to load, and the ad is shown as soon as it loads.
     */
    private void fbAd_v1() {
        interstitialAd = new InterstitialAd(mActivity, "YOUR_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                MATCH_ID = mArrayList.get(pos).getMatchId();
                AppConstants.MATCH_ID_CREATE = mArrayList.get(pos).getMatchId();
                matchDetailIntent();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load failure the detail screen still opens, using the pos stored by the
                // tap.
                matchDetailIntent();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Copies the match at the static pos into the static fields, then starts ActivityMatchDetail
     * with the origin, title, a "list" source marker and the match id as extras.
     */
    private void matchDetailIntent() {
        img1 = mArrayList.get(pos).getTeam1Img();
        img2 = mArrayList.get(pos).getTeam2Img();
        Team1_name = mArrayList.get(pos).getTeam1Name();
        Team2_name = mArrayList.get(pos).getTeam2Name();
        Title = mArrayList.get(pos).getMatchTitle();
        GRAND_LEAUGE_TEAM = mArrayList.get(pos).getGrandLeaugeTeam();
        SMALL_LEAUGE_TEAM = mArrayList.get(pos).getSmallLeaugeTeam();
        HTH_MATCH_DETAILS = mArrayList.get(pos).getHthMatchDetails();
        TEAM1_PLAYING11 = mArrayList.get(pos).getTeam1Playing11();
        TEAM2_PLAYING11 = mArrayList.get(pos).getTeam2Playing11();
        MATCH_DESCRIPTION = mArrayList.get(pos).getMatchDescription();
        Intent intent = new Intent(mActivity, ActivityMatchDetail.class);
        intent.putExtra("clickFrom", clickFrom);
        intent.putExtra("title", mArrayList.get(pos).getMatchTitle());
        intent.putExtra("ComesFromNotiDetail", "list");
        intent.putExtra("MatchId", mArrayList.get(pos).getMatchId());
        mActivity.startActivity(intent);
    }

    /**
     * Holds the row's views and its running CountDownTimer, which onBindViewHolder and
     * onViewRecycled cancel before the holder is reused.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvDotGl, tvDotH2H, txtVs;
        ImageView civImage1, civImage2;
        LinearLayout cvFixtureListing;
        CustomTextView txtTitle, txtTime, txtDays, txtHours, txtMinutes, txtSeconds, txtCompleted, tvMatchView, txtDate, tvTeamTitle1, tvTeamTitle2, tvTeamTitle2tvMatchView, txtMatchVenue,tvPreviewStatus, tvDotPreview;
        LinearLayout llTimer,llDotPreviewStatus;
        CountDownTimer timer;

        public ViewHolder(View itemView) {
            super(itemView);
            cvFixtureListing = (LinearLayout) itemView.findViewById(R.id.cvFixtureListing);
            civImage1 = (ImageView) itemView.findViewById(R.id.civImage1);
            civImage2 = (ImageView) itemView.findViewById(R.id.civImage2);
            txtTitle = (CustomTextView) itemView.findViewById(R.id.txtTitle);
            txtTime = (CustomTextView) itemView.findViewById(R.id.txtTime);
            txtDays = (CustomTextView) itemView.findViewById(R.id.txtDays);
            txtHours = (CustomTextView) itemView.findViewById(R.id.txtHours);
            txtMinutes = (CustomTextView) itemView.findViewById(R.id.txtMinutes);
            txtSeconds = (CustomTextView) itemView.findViewById(R.id.txtSeconds);
            txtCompleted = (CustomTextView) itemView.findViewById(R.id.txtCompleted);
            llTimer = (LinearLayout) itemView.findViewById(R.id.llTimer);
            tvMatchView = (CustomTextView) itemView.findViewById(R.id.tvMatchView);
            txtDate = (CustomTextView) itemView.findViewById(R.id.txtDate);
            tvTeamTitle1 = (CustomTextView) itemView.findViewById(R.id.tvTeamTitle1);
            tvTeamTitle2 = (CustomTextView) itemView.findViewById(R.id.tvTeamTitle2);
            txtMatchVenue = (CustomTextView) itemView.findViewById(R.id.txtMatchVenue);
            tvPreviewStatus = (CustomTextView) itemView.findViewById(R.id.tvPreviewStatus);
            tvDotPreview = (CustomTextView) itemView.findViewById(R.id.tvDotPreview);
            llDotPreviewStatus = (LinearLayout) itemView.findViewById(R.id.llDotPreviewStatus);
        }
    }
}
