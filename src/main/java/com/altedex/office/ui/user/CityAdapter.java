/*
 * Adapts a sorted city list for RecyclerView, with letter headers, side-bar section lookup and
 * name search. cities holds the full set and mFilterCitiesList the shown rows, and both start as
 * the same list. Rows, counts and section lookups read only the shown list, while the filter
 * searches the full one and swaps the shown list on publish. Taps and filter outcomes are not
 * returned to the caller; they are posted on EventBus as SelectCityEvent and FilterResultEvent.
 */
package com.altedex.office.ui.user;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.R;
import com.altedex.office.event.FilterResultEvent;
import com.altedex.office.event.SelectCityEvent;
import com.altedex.office.mobel.CitysBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> implements SectionIndexer, Filterable {

    Context context;
    private List<CitysBean.Citys> cities = new ArrayList<>();
    private List<CitysBean.Citys> mFilterCitiesList = new ArrayList<>();
    Activity activity;

    public CityAdapter(Context context, Activity activity, @Nullable List<CitysBean.Citys> cities) {
        this.context = context;
        this.activity = activity;
        this.cities = cities;
        this.mFilterCitiesList = cities;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public CityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new CityAdapter.ViewHolder(view);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(final CityAdapter.ViewHolder holder, final int position) {
        int section = getSectionForPosition(position);
        // A header is shown only on the first row of its letter. Example: for shown rows [A…, B…,
        // B…], row 1 has section 66, and the first position for 66 is 1, so "B" is shown; row 2
        // also maps to position 1, so its header is hidden.
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.tv_city_name.setText(mFilterCitiesList.get(position).getName());
        holder.tv_city_name.setOnClickListener(view -> {
            // Reads the shown list when the tap happens, using the position that was bound.
            CitysBean.Citys city = mFilterCitiesList.get(position);
            EventBus.getDefault().post(new SelectCityEvent(city));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog;
        TextView tv_city_name;

        public ViewHolder(View itemView) {
            super(itemView);
            catalog = itemView.findViewById(R.id.catalog);
            tv_city_name = itemView.findViewById(R.id.tv_city_name);
        }
    }


    public int getCount() {
        return mFilterCitiesList.size();
    }


    /**
     * The section is the char code of the shown row's sort letter, e.g. "B" gives 66.
     * getPositionForSection compares against this value.
     */
    public int getSectionForPosition(int position) {
        return mFilterCitiesList.get(position).getSortLetters().charAt(0);
    }


    /**
     * Linear scan of the shown rows that returns the first index with that letter, or -1. It
     * relies on the list being sorted so each letter is contiguous.
     */
    public int getPositionForSection(int section) {
        // For example, with shown letters [A, B, B, C] and section 67 ('C'), this returns 3; a
        // letter that has no city returns -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mFilterCitiesList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Trims the string and takes its first character in upper case; a letter comes back as is and
     * anything else as "#". For example, " shanghai" gives "S". A blank string throws.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, and CityActivity calls this on every keystroke.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the filter's thread: the shown list is replaced only in publishResults.
                String charString = charSequence.toString();
                List<CitysBean.Citys> shown;
                if (charString.isEmpty()) {
                    // An empty query restores the full list.
                    shown = cities;
                } else {
                    List<CitysBean.Citys> filteredList = new ArrayList<>();
                    for (CitysBean.Citys citys : cities) {
                        // The match is a case-sensitive substring of the name anywhere, so "an"
                        // matches "Hainan" but not "An".
                        if (citys.getName().contains(charString)) {
                            filteredList.add(citys);
                        }
                    }
                    shown = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is swapped here, on the main thread, before the rows are
                // refreshed.
                mFilterCitiesList = (ArrayList<CitysBean.Citys>) filterResults.values;
                notifyDataSetChanged();
                // The second argument is true only when nothing matched, and CityActivity shows
                // its empty-state layout in that case.
                if (mFilterCitiesList.size() == 0) {
                    EventBus.getDefault().post(new FilterResultEvent(0, true));
                } else {
                    EventBus.getDefault().post(new FilterResultEvent(0, false));
                }
            }
        };
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
