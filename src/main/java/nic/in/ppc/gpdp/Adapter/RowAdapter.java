/*
 * Backs a spinner or drop-down with a list of string maps. Count and items come straight from the
 * list it was given, each row's text is the map's value under nameKey, and the filter turns a
 * chosen map back into that same text.
 */
package nic.in.ppc.gpdp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import nic.in.ppc.gpdp.R;

/**
 * The drop-down of a location spinner: one row per map, showing the value under its name key.
 * getItem gives the map itself. The filter always offers every row and leaves the list as given.
 */
public class RowAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<? extends Map<String, String>> rows;
    /**
     * The key whose value each row shows, as passed in by the subclass constructors.
     */
    private final String nameKey;

    RowAdapter(Context context, List<? extends Map<String, String>> rows, String nameKey) {
        this.context = context;
        this.rows = rows;
        this.nameKey = nameKey;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the row's data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view when one is given. The root of spinner_textview must be a
        // TextView, or this cast throws.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_textview, parent, false));
        // A map without nameKey yields null, which shows as an empty row.
        row.setText(rows.get(position).get(nameKey));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is ignored: the results are always the whole list and its size,
                // worked out on the filter's worker thread.
                FilterResults results = new FilterResults();
                results.values = rows;
                results.count = rows.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            @SuppressWarnings("unchecked")
            public CharSequence convertResultToString(Object resultValue) {
                // Gives a text field the name of the map the user picked.
                return ((Map<String, String>) resultValue).get(nameKey);
            }
        };
    }
}
