/*
 * Adapts a list of chapter objects to a list view: each row inflates list_item_layout, or reuses
 * the recycled row the list passes in, and shows the chapter's title from getChp in its chptext
 * view.
 */
package com.vc.rsaggarwalclass12.Models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vc.rsaggarwalclass12.R;

import java.util.ArrayList;

/**
 * Shows each chapter as a list_item_layout row with its title in chptext.
 */
public class ChapterAdapter extends ArrayAdapter<chapter> {

    public ChapterAdapter(Context context, ArrayList<chapter> list) {
        super(context, R.layout.list_item_layout, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing false lets the list attach the row itself, while parent still supplies the
            // layout parameters.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_layout, parent, false);
        }
        TextView text = convertView.findViewById(R.id.chptext);
        text.setText(getItem(position).getChp());
        return convertView;
    }
}
