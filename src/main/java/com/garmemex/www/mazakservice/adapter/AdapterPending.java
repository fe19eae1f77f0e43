/*
 * Shows pending daily reports in a RecyclerView, one pending_row per PendingResponse, with its
 * notes and report date. onCreateViewHolder inflates a row whose ViewHolder caches the child
 * views, and onBindViewHolder fills them for a position and makes the edit icon open
 * DailyReportActivity for that report. The adapter keeps the caller's list, so getItemCount and
 * each bind and click read that same list by position.
 */
package com.garmemex.www.mazakservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmemex.www.mazakservice.R;
import com.garmemex.www.mazakservice.activity.DailyReportActivity;
import com.garmemex.www.mazakservice.responseClass.PendingResponse;
import com.garmemex.www.mazakservice.services.ItemClickListener;

import java.util.ArrayList;

public class AdapterPending extends RecyclerView.Adapter<AdapterPending.ViewHolder> {

    Context mContext;
    ItemClickListener listener;
    ArrayList<PendingResponse> pendingResponses;

    /**
     * Only references are stored. The list given here is the one indexed later, and mContext is
     * the context that starts the activity on edit.
     */
    public AdapterPending(Context mContext, ItemClickListener listener, ArrayList<PendingResponse> pendingResponses) {
        this.mContext = mContext;
        this.listener = listener;
        this.pendingResponses = pendingResponses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pending_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        // Null fields are cleared, so a recycled row keeps no text from the item it showed before.
        if (pendingResponses.get(i).getNotes() != null) {
            viewHolder.txtNotes.setText(pendingResponses.get(i).getNotes());
        } else {
            viewHolder.txtNotes.setText("");
        }
        if (pendingResponses.get(i).getReportDate() != null) {
            viewHolder.txtReport.setText(pendingResponses.get(i).getReportDate());
        } else {
            viewHolder.txtReport.setText("");
        }
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from mContext, so an Activity context fits here; a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK for startActivity.
                Intent intent = new Intent(mContext, DailyReportActivity.class);
                // Extras are looked up by exact key, so the report id is found only under
                // "dailyId".
                intent.putExtra("dailyId",pendingResponses.get(i).getDailyReportId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pendingResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtNotes, txtReport;
        ImageView edit;

        /**
         * The three views are found once per row here, so a rebind only sets text and listeners.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNotes = itemView.findViewById(R.id.txtNotes);
            txtReport = itemView.findViewById(R.id.txtReport);
            edit = itemView.findViewById(R.id.imgEdit);
        }
    }
}
