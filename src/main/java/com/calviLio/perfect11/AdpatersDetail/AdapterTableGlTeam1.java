/*
 * Fills a table of player rows for the first team, and each row shows the player's name and up to
 * three stat columns. Which columns appear is read on every bind from the static flags team1,
 * team2 and team3 on FragTipsTeamsGL. The hosting fragment can therefore change the columns by
 * setting those flags and rebinding. Each visible column shows either the runs alone or the runs
 * and wickets joined by a comma.
 */
package com.calviLio.perfect11.AdpatersDetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.BeanDetails.BeanTableGlTeam1;
import com.calviLio.perfect11.FragmentDetails.FragTipsTeamsGL;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.widget.CustomTextView;

import java.util.ArrayList;

public class AdapterTableGlTeam1 extends RecyclerView.Adapter<AdapterTableGlTeam1.ViewHolder> {
    private int pos;
    private boolean plusClick, minusClick;
    private String urlLinks;

    ArrayList<BeanTableGlTeam1> mArrayList;
    /**
     * Holds only the bean of the latest bind and is replaced on every onBindViewHolder call.
     */
    BeanTableGlTeam1 mBean;

    /**
     * Used only as the context for inflating rows.
     */
    Activity mActivity;

    public AdapterTableGlTeam1(ArrayList<BeanTableGlTeam1> mArrayList, Activity activity) {
        this.mArrayList = mArrayList;
        this.mActivity = activity;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_player_table_list, viewGroup, false);

        return new ViewHolder(v);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        mBean = mArrayList.get(i);

        holder.tvPlayerNameTbl.setText(mBean.getPlayer_name_1());

        // A flag of 1 shows the first column and any other value hides it. Visibility is set on
        // both branches because holders get rebound.
        if (FragTipsTeamsGL.team1 == 1) {

            holder.tvPlayerStTbl.setVisibility(View.VISIBLE);

            // A wicket value of "-" means only runs are shown, while runs "45" with wickets "2"
            // display as "45,2". An exception here, such as from a null wicket value, is swallowed
            // and the cell keeps its previous text.
            try {
                if (mBean.getPlayer_wkts_1().equals("-")) {
                    holder.tvPlayerStTbl.setText(mBean.getPlayer_runs_1());
                } else {
                    holder.tvPlayerStTbl.setText(mBean.getPlayer_runs_1() + "," + mBean.getPlayer_wkts_1());
                }
            } catch (Exception e) {
            }
        } else {
            holder.tvPlayerStTbl.setVisibility(View.GONE);
        }

        // Same rule for the second column, driven by team2 and the _2 stats.
        if (FragTipsTeamsGL.team2 == 1) {

            holder.tvPlayerSsTbl.setVisibility(View.VISIBLE);

            try {
                if (mBean.getPlayer_wkts_2().equals("-")) {
                    holder.tvPlayerSsTbl.setText(mBean.getPlayer_runs_2());
                } else {

                    holder.tvPlayerSsTbl.setText(mBean.getPlayer_runs_2() + "," + mBean.getPlayer_wkts_2());
                }
            } catch (Exception e) {
            }
        } else {
            holder.tvPlayerSsTbl.setVisibility(View.GONE);
        }

        // Same rule for the third column, driven by team3 and the _3 stats.
        if (FragTipsTeamsGL.team3 == 1) {
            holder.tvPlayerMsTbl.setVisibility(View.VISIBLE);

            try {
                if (mBean.getPlayer_wkts_3().equals("-")) {
                    holder.tvPlayerMsTbl.setText(mBean.getPlayer_runs_3());
                } else {
                    holder.tvPlayerMsTbl.setText((mBean.getPlayer_runs_3() + "," + mBean.getPlayer_wkts_3()));
                }
            } catch (Exception e) {
            }
        } else {
            holder.tvPlayerMsTbl.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {

        return mArrayList.size();
    }

    /**
     * Holds the name cell and the three stat cells of item_player_table_list, found once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvPlayerNameTbl, tvPlayerStTbl, tvPlayerSsTbl, tvPlayerMsTbl;
        LinearLayout llTableItemWrap;

        public ViewHolder(View v) {
            super(v);

            tvPlayerNameTbl = (CustomTextView) v.findViewById(R.id.tvPlayerNameTbl);
            tvPlayerStTbl = (CustomTextView) v.findViewById(R.id.tvPlayerStTbl);
            tvPlayerSsTbl = (CustomTextView) v.findViewById(R.id.tvPlayerSsTbl);
            tvPlayerMsTbl = (CustomTextView) v.findViewById(R.id.tvPlayerMsTbl);
            llTableItemWrap = (LinearLayout) v.findViewById(R.id.llTableItemWrap);

        }
    }

    /**
     * Ids simply equal adapter positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for a row at the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
