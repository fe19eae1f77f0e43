/*
 * Lists daily reports by date as showlist_layout rows, showing the date, engineer, activity name
 * and hours, and notes of each GetDailyReportByDateResponse. Edit and delete taps go to
 * ItemClickListener with codes 101 and 100. A tap on the expense area opens ExpenseReportActivity
 * directly, carrying the report's customer name, date and id. The caller's list is shared by
 * getItemCount, the binds and every click handler.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmemex.www.mazakservice.R;
import com.garmemex.www.mazakservice.activity.ExpenseReportActivity;
import com.garmemex.www.mazakservice.responseClass.GetDailyReportByDateResponse;
import com.garmemex.www.mazakservice.services.ItemClickListener;

import java.util.ArrayList;

public class ShowListAdapter extends RecyclerView.Adapter<ShowListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<GetDailyReportByDateResponse> arrayList;
    ItemClickListener clickListener;

    /**
     * The list is stored as given, so getItemCount and the click handlers read the caller's list.
     */
    public ShowListAdapter(Context mContext, ArrayList<GetDailyReportByDateResponse> arrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, and attachToRoot false leaves attaching the row to
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.showlist_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Each null field clears its view, so a recycled row keeps no previous text.
        if (arrayList.get(i).getReportDate() != null) {
            viewHolder.reportDate.setText(arrayList.get(i).getReportDate());
        } else {
            viewHolder.reportDate.setText("");
        }
        if (arrayList.get(i).getEngineerName() != null) {
            viewHolder.engName.setText(arrayList.get(i).getEngineerName());
        } else {
            viewHolder.engName.setText("");
        }
        if (arrayList.get(i).getActivityHours() != null) {
            viewHolder.activityHr.setText(arrayList.get(i).getActivityHours());
        } else {
            viewHolder.activityHr.setText("");
        }
        if (arrayList.get(i).getActivityName() != null) {
            viewHolder.activityName.setText(arrayList.get(i).getActivityName());
        } else {
            viewHolder.activityName.setText("");
        }
        if (arrayList.get(i).getNotes() != null) {
            viewHolder.notes.setText(arrayList.get(i).getNotes());
        } else {
            viewHolder.notes.setText("");
        }
        // 101: edit the row
        viewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list goes to the listener with position i, so the listener chooses the
                // row itself.
                clickListener.itemClick(101, v, i, arrayList);
            }
        });
        // This tap skips the listener and starts ExpenseReportActivity from mContext, which
        // therefore should be an Activity context.
        viewHolder.expenseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExpenseReportActivity.class);
                // The customer name is never shown in this row, but it is carried into the extras;
                // keys such as "CustomerName" are matched exactly, including case.
                intent.putExtra("CustomerName", arrayList.get(i).getCustName());
                intent.putExtra("reportDate", arrayList.get(i).getReportDate());
                intent.putExtra("reportId", arrayList.get(i).getDailyReportId());
                mContext.startActivity(intent);
            }
        });
        // 100: delete the report with this id
        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For delete the listener gets the daily report id in place of the list.
                clickListener.itemClick(100,v,i,arrayList.get(i).getDailyReportId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView reportDate, engName, activityName, activityHr, notes;
        ImageView editIcon,imgDelete;
        /**
         * Because this is a LinearLayout, the whole layout area, not just one icon, takes the tap
         * that opens the expense report.
         */
        LinearLayout expenseReport;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            reportDate = itemView.findViewById(R.id.reportDate);
            engName = itemView.findViewById(R.id.engName);
            activityName = itemView.findViewById(R.id.activityName);
            // The layout id is activityHrs while the field is activityHr; both names must follow
            // any rename in showlist_layout.
            activityHr = itemView.findViewById(R.id.activityHrs);
            notes = itemView.findViewById(R.id.notes);
            editIcon = itemView.findViewById(R.id.imgEdit);
            expenseReport = itemView.findViewById(R.id.expenseReport);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }
    }
}
