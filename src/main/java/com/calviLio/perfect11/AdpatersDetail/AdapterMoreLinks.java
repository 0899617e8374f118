/*
 * Lists link titles, each with a join label that, when tapped, opens the link's URL through an
 * ACTION_VIEW intent. The click listener finds the link by the position stored in the label's tag
 * at bind time.
 */
package com.calviLio.perfect11.AdpatersDetail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.BeanDetails.BeanMoreLinks;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.widget.CustomTextView;

import java.util.ArrayList;

public class AdapterMoreLinks extends RecyclerView.Adapter<AdapterMoreLinks.ViewHolder> {
    ArrayList<BeanMoreLinks.LinksList> mArrayList;
    Activity mActivity;
    /**
     * Holds only the most recently bound link, so the click listener reads from the list by tag
     * instead.
     */
    BeanMoreLinks.LinksList mBean;
    private String urlLinks;

    public AdapterMoreLinks(ArrayList<BeanMoreLinks.LinksList> mArrayList, Activity mActivity) {
        this.mArrayList = mArrayList;
        this.mActivity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_more_link_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mBean = mArrayList.get(position);
        holder.txtTitle.setText(mBean.getLinkTitle());
        holder.txtJoin.setTag(position);
        holder.txtJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set during binding gives the row's position, so the right URL is used
                // even though the listener is created anew on each bind.
                int pos = Integer.parseInt(String.valueOf(v.getTag()));
                urlLinks = mArrayList.get(pos).getLinkUrl();
                // ACTION_VIEW hands the URL to whatever app handles it. If no app does, the tap is
                // ignored.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLinks));
                try {
                    mActivity.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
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
        // Each position gets its own view type, so holders are only reused for the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_contest_code, ll_created_code;
        CustomTextView txtTitle, txtJoin;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (CustomTextView) itemView.findViewById(R.id.txtTitle);
            txtJoin = (CustomTextView) itemView.findViewById(R.id.txtJoin);
        }
    }
}
