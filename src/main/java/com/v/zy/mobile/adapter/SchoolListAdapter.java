/*
 * Lists schools by name with a student count beside each, reusing rows through a SchoolHolder kept
 * in the view tag.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.model.VZyNewSchool;

import org.vwork.mobile.ui.utils.VViewTag;

public class SchoolListAdapter extends BaseListAdapter<VZyNewSchool> {

    /**
     * The VViewTag annotations name the same ids that getView looks up with findViewById.
     */
    static class SchoolHolder {
        @VViewTag(R.id.txt_item)
        private TextView schoolNameView;
        @VViewTag(R.id.txt_sum)
        private TextView stuNumView;
    }

    public SchoolListAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolHolder holder;
        if (convertView == null) {
            holder = new SchoolHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_2, null);
            holder.schoolNameView = (TextView) convertView.findViewById(R.id.txt_item);
            holder.stuNumView = (TextView) convertView.findViewById(R.id.txt_sum);
            convertView.setTag(holder);
        }else{
            holder = (SchoolHolder) convertView.getTag();
        }
        holder.schoolNameView.setText(items.get(position).getSchoolName());
        // The count view is made visible on every bind, whatever visibility list_item_2 declares
        // for it.
        holder.stuNumView.setVisibility(View.VISIBLE);
        // For example, a school with 35 students shows "35位同学".
        holder.stuNumView.setText(items.get(position).getStuNum()+"位同学");
        return convertView;
    }
}
