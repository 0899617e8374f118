/*
 * Binds a flat list of analytics beans into one RecyclerView where each row is either a category
 * header or a player entry, chosen per bean by isIs_category_name(). Header rows show only the
 * title text. Player rows fill two alternative containers with the same name and description, and
 * player_form then picks which one shows and which coloured dot or star it carries. Because
 * holders are recycled, every bind resets the visibility and padding it relies on. The divider
 * under a player row looks one item ahead so it can hide itself before a header or at the end of
 * the list.
 */
package com.calviLio.perfect11.AdpatersDetail;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.BeanDetails.BeanPlayerAnalyticsDetails;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.widget.CustomTextView;

import java.util.ArrayList;

public class AdapterPlayerDetailAnalytics extends RecyclerView.Adapter<AdapterPlayerDetailAnalytics.ViewHolder> {


    /**
     * Serves as the inflater context and as the source of the dot drawables.
     */
    private final Activity mActivity;
    private final ArrayList<BeanPlayerAnalyticsDetails> mArrayList;
    /**
     * Holds only the bean of the most recent bind, since it is overwritten on every
     * onBindViewHolder call.
     */
    private BeanPlayerAnalyticsDetails mBean;


    public AdapterPlayerDetailAnalytics(Activity activity, ArrayList<BeanPlayerAnalyticsDetails> mArrayList) {

        this.mActivity = activity;
        this.mArrayList = mArrayList;

    }

    @Override
    public AdapterPlayerDetailAnalytics.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_player_analytics_list, viewGroup, false);

        return new AdapterPlayerDetailAnalytics.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPlayerDetailAnalytics.ViewHolder holder, final int position) {


        mBean = mArrayList.get(position);

        // Header rows hide both player containers, because a recycled holder that last showed a
        // player would otherwise keep them visible.
        if (mBean.isIs_category_name()) {
            holder.llPlayerDetailsContainer.setVisibility(View.GONE);
            holder.llPlayerDetailsContainerStar.setVisibility(View.GONE);
            holder.tvDetailedPlayerAnalysis.setVisibility(View.VISIBLE);
            holder.tvDetailedPlayerAnalysis.setText(mBean.getPlayer_category_name());
            // The first header sits flush at the top, and any later header gets 30 pixels of top
            // padding to separate it from the players above. Example: headers at positions 0 and 4
            // get 0 and 30.
            if (position == 0) {
                holder.rlMainDataContainer.setPadding(0, 0, 0, 0);
            } else
                holder.rlMainDataContainer.setPadding(0, 30, 0, 0);

        } else {

            // Clears header state that a recycled holder may carry: the title is hidden and any
            // 30-pixel top padding is dropped.
            holder.tvDetailedPlayerAnalysis.setVisibility(View.GONE);
            holder.rlMainDataContainer.setPadding(0, 0, 0, 0);

            holder.txtPlayerDescription.setText(mBean.getPlayer_description());
            holder.txtPlayerName.setText(mBean.getPlayer_name());
            holder.txtPlayerName.setTypeface(holder.txtPlayerName.getTypeface(), Typeface.BOLD);


            // The star container gets the same text, so it is already filled if the form check
            // below picks it.
            holder.txtPlayerDescriptionStar.setText(mBean.getPlayer_description());
            holder.txtPlayerNameStar.setText(mBean.getPlayer_name());
            holder.txtPlayerNameStar.setTypeface(holder.txtPlayerNameStar.getTypeface(), Typeface.BOLD);


            // Forms "1", "2" and "3" use the plain container with a green, red or orange dot, and
            // any other value switches to the star container with a blue star. If getPlayer_form()
            // returns null, equals throws, the catch swallows it, and both containers keep the
            // visibility the holder last had.
            try {
                if (mBean.getPlayer_form().equals("1")) {

                    holder.llPlayerDetailsContainer.setVisibility(View.VISIBLE);
                    holder.llPlayerDetailsContainerStar.setVisibility(View.GONE);

                    holder.llDotPlayer.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_green_dot));

                } else if (mBean.getPlayer_form().equals("2")) {

                    holder.llPlayerDetailsContainer.setVisibility(View.VISIBLE);
                    holder.llPlayerDetailsContainerStar.setVisibility(View.GONE);

                    holder.llDotPlayer.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_red_dot));

                } else if (mBean.getPlayer_form().equals("3")) {

                    holder.llPlayerDetailsContainer.setVisibility(View.VISIBLE);
                    holder.llPlayerDetailsContainerStar.setVisibility(View.GONE);

                    holder.llDotPlayer.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_orange_dot));
                } else {

                    holder.llPlayerDetailsContainer.setVisibility(View.GONE);
                    holder.llPlayerDetailsContainerStar.setVisibility(View.VISIBLE);

                    holder.llDotPlayerStar.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_blue_star));

                }
            } catch (Exception e) {
            }
            // The divider shows only when the next item is another player. It is hidden before a
            // header and on the last row. Example: with items [header, A, B, header, C], A shows
            // it while B and C hide it.
            if ((position + 1) < mArrayList.size()) {
                if (mArrayList.get(position + 1).isIs_category_name()) {
                    holder.viewBelowPlayerData.setVisibility(View.GONE);
                } else {
                    holder.viewBelowPlayerData.setVisibility(View.VISIBLE);
                }
            } else {
                holder.viewBelowPlayerData.setVisibility(View.GONE);
            }


        }

    }


    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    /**
     * Caches the views of item_player_analytics_list, where the Star fields mirror the plain
     * player views for the alternative container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        CustomTextView txtPlayerName, tvDetailedPlayerAnalysis, txtPlayerDescription;
        LinearLayout llPlayerDetailsContainer;
        View viewBelowPlayerData;
        RelativeLayout rlMainDataContainer;
        LinearLayout llDotPlayer;
        LinearLayout llDotPlayerStar, llPlayerDetailsContainerStar;
        CustomTextView txtPlayerNameStar, txtPlayerDescriptionStar;
        View viewBelowPlayerDataStar;

        public ViewHolder(View itemView) {

            super(itemView);


            txtPlayerName = itemView.findViewById(R.id.txtPlayerName);
            tvDetailedPlayerAnalysis = itemView.findViewById(R.id.tvDetailedPlayerAnalysis);
            txtPlayerDescription = itemView.findViewById(R.id.txtPlayerDescription);
            llPlayerDetailsContainer = itemView.findViewById(R.id.llPlayerDetailsContainer);
            viewBelowPlayerData = itemView.findViewById(R.id.viewBelowPlayerData);
            rlMainDataContainer = itemView.findViewById(R.id.rlMainDataContainer);
            llDotPlayer = itemView.findViewById(R.id.llDotPlayer);

            llDotPlayerStar = itemView.findViewById(R.id.llDotPlayerStar);
            llPlayerDetailsContainerStar = itemView.findViewById(R.id.llPlayerDetailsContainerStar);
            txtPlayerNameStar = itemView.findViewById(R.id.txtPlayerNameStar);
            txtPlayerDescriptionStar = itemView.findViewById(R.id.txtPlayerDescriptionStar);
            viewBelowPlayerDataStar = itemView.findViewById(R.id.viewBelowPlayerDataStar);


        }
    }
}
