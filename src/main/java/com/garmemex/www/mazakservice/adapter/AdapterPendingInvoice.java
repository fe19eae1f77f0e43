/*
 * Lists pending reports as pending_row rows, showing each PendingResponse's notes and report date,
 * and opens DailyReportActivity from a row's edit icon. The ViewHolder holds the found views,
 * onBindViewHolder fills them by position, and getItemCount reports the size of the list passed to
 * the constructor. Its layout, bound fields and click target are the same as AdapterPending's.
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

public class AdapterPendingInvoice extends RecyclerView.Adapter<AdapterPendingInvoice.ViewHolder> {

    Context mContext;
    ItemClickListener listener;
    ArrayList<PendingResponse> pendingResponses;

    /**
     * The list is kept by reference, not copied, and mContext is later used to start
     * DailyReportActivity.
     */
    public AdapterPendingInvoice(Context mContext, ItemClickListener listener, ArrayList<PendingResponse> pendingResponses) {
        this.mContext = mContext;
        this.listener = listener;
        this.pendingResponses = pendingResponses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, while attachToRoot false lets RecyclerView attach the
        // row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pending_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        // Null fields are cleared, so recycled rows show no stale notes or dates.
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
                // Because startActivity runs on mContext, an Activity context is expected; other
                // contexts need FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(mContext, DailyReportActivity.class);
                // The id is sent under the key "dailyId", and a key read with different spelling
                // or case finds nothing.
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
         * Looking up the views here, once per row, spares every later bind a findViewById search.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNotes = itemView.findViewById(R.id.txtNotes);
            txtReport = itemView.findViewById(R.id.txtReport);
            edit = itemView.findViewById(R.id.imgEdit);
        }
    }
}
