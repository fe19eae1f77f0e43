/*
 * Lists expense reports as show_expense_row rows, one per GetExpenseReportByDateResponse, with its
 * date, route, customer, mode of travel and each expense amount. The ViewHolder holds thirteen
 * text views and two icons, and onBindViewHolder fills the text by position. The edit and delete
 * icons act only through ItemClickListener, passing a code so one listener can tell the two taps
 * apart. The list from the constructor is indexed by getItemCount, by every bind and by both click
 * handlers.
 */
package com.garmemex.www.mazakservice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmemex.www.mazakservice.R;
import com.garmemex.www.mazakservice.responseClass.GetExpenseReportByDateResponse;
import com.garmemex.www.mazakservice.services.ItemClickListener;

import java.util.ArrayList;

public class ShowExpenseAdapter extends RecyclerView.Adapter<ShowExpenseAdapter.ViewHolder> {

    Context mContext;
    ArrayList<GetExpenseReportByDateResponse> arrayList;
    ItemClickListener clickListener;

    /**
     * Unlike the pending adapters, this constructor takes the list before the listener, so
     * arguments of matching order must be passed.
     */
    public ShowExpenseAdapter(Context mContext, ArrayList<GetExpenseReportByDateResponse> arrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false gives the row its parent's layout params without
        // attaching it, which RecyclerView does itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_expense_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        // isEmpty also clears an empty date, while the other fields clear only null, so a recycled
        // row keeps no text from the report it showed before.
        if (!TextUtils.isEmpty(arrayList.get(i).getReportDate())) {
            viewHolder.reportDate.setText(arrayList.get(i).getReportDate());
        } else {
            viewHolder.reportDate.setText("");
        }
        if (arrayList.get(i).getAirTicket() != null) {
            viewHolder.airTicket.setText(arrayList.get(i).getAirTicket());
        } else {
            viewHolder.airTicket.setText("");
        }
        if (arrayList.get(i).getDA() != null) {
            viewHolder.dA.setText(arrayList.get(i).getDA());
        } else {
            viewHolder.dA.setText("");
        }
        viewHolder.entertain.setText(arrayList.get(i).getEntertainment());
        // Rate, kilometres and travel amount are shown as the strings given; nothing here computes
        // one from the others.
        if (arrayList.get(i).getRsPerKm() != null) {
            viewHolder.rateKm.setText(arrayList.get(i).getRsPerKm());
        } else {
            viewHolder.rateKm.setText("");
        }
        if (arrayList.get(i).getTotalKm() != null) {
            viewHolder.totalKm.setText(arrayList.get(i).getTotalKm());
        } else {
            viewHolder.totalKm.setText("");
        }
        if (arrayList.get(i).getTravelAmount() != null) {
            viewHolder.travelAmount.setText(arrayList.get(i).getTravelAmount());
        } else {
            viewHolder.travelAmount.setText("");
        }
        if (arrayList.get(i).getTollParking() != null) {
            viewHolder.tollParking.setText(arrayList.get(i).getTollParking());
        } else {
            viewHolder.tollParking.setText("");
        }
        if (arrayList.get(i).getHotelOwnArrangement() != null) {
            viewHolder.hotelOwn.setText(arrayList.get(i).getHotelOwnArrangement());
        } else {
            viewHolder.hotelOwn.setText("");
        }
        if (arrayList.get(i).getOthers() != null) {
            viewHolder.others.setText(arrayList.get(i).getOthers());
        } else {
            viewHolder.others.setText("");
        }
        if (arrayList.get(i).getCustName() != null) {
            viewHolder.custName.setText(arrayList.get(i).getCustName());
        } else {
            viewHolder.custName.setText("");
        }
        if (arrayList.get(i).getModeOfTravel() != null) {
            viewHolder.modeOfTravel.setText(arrayList.get(i).getModeOfTravel());
        } else {
            viewHolder.modeOfTravel.setText("");
        }
        if (arrayList.get(i).getRoute() != null) {
            viewHolder.route.setText(arrayList.get(i).getRoute());
        } else {
            viewHolder.route.setText("");
        }
        // 101: edit the row
        viewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets position i and the whole list, so it has to pick the row out
                // of the list itself.
                clickListener.itemClick(101,v,i,arrayList);
            }
        });
        // 100: delete the report with this id
        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For delete only the report's getDailyReportId value is passed, not the list,
                // with position i as the third argument.
                clickListener.itemClick(100,v,i,arrayList.get(i).getDailyReportId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so an empty list shows no rows.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView reportDate, route, custName, airTicket, dA, entertain, rateKm,
                totalKm, travelAmount, tollParking, hotelOwn, others, modeOfTravel;
        ImageView editIcon,imgDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Several layout ids differ from the field names (da to dA, entertainment to
            // entertain, imgEdit to editIcon), so renaming an id in show_expense_row means
            // changing the matching lookup here.
            reportDate = itemView.findViewById(R.id.reportDate);
            route = itemView.findViewById(R.id.route);
            custName = itemView.findViewById(R.id.custName);
            airTicket = itemView.findViewById(R.id.airTicket);
            dA = itemView.findViewById(R.id.da);
            entertain = itemView.findViewById(R.id.entertainment);
            rateKm = itemView.findViewById(R.id.rateKm);
            totalKm = itemView.findViewById(R.id.totalKm);
            travelAmount = itemView.findViewById(R.id.travelAmount);
            tollParking = itemView.findViewById(R.id.tollParking);
            hotelOwn = itemView.findViewById(R.id.hotelOwn);
            others = itemView.findViewById(R.id.others);
            modeOfTravel = itemView.findViewById(R.id.modeOfTravel);
            editIcon = itemView.findViewById(R.id.imgEdit);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }
    }
}
