/*
 * Supplies an expandable list with junk scan results, where each group is a JunkMotherBeanCleaner
 * and its children come from that group's getJunkChildrenItem list. Group and child rows inflate
 * their layout once, then keep the looked-up views in a holder stored as the row's tag, so a
 * recycled row skips findViewById. Sizes for groups, children and nested entries are all formatted
 * by UtilsCleaner's humanReadableByteCountBin. A child flagged as an app cache gets one nested row
 * per JunkInfoCleaner, rebuilt on every bind. setItem swaps the backing list, and every position
 * indexes the current list directly.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkChildBeanCleaner;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkMotherBeanCleaner;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.JunkInfoCleaner;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner;

import java.util.ArrayList;

public class NormalExpandableListAdapterCleaner extends BaseExpandableListAdapter {
    private static final String TAG = "NormalExpandableListAda";
    Context context;
    /**
     * Held by reference, not copied, so the list's owner and this adapter see the same data;
     * changes show only after notifyDataSetChanged, which setItem calls.
     */
    private ArrayList<JunkMotherBeanCleaner> junkMotherBeens;

    public NormalExpandableListAdapterCleaner(ArrayList<JunkMotherBeanCleaner> junkMotherBeens, Context context) {
        this.junkMotherBeens = junkMotherBeens;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return junkMotherBeens.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range groupPosition makes ArrayList.get throw IndexOutOfBoundsException; the
        // list widget only asks for positions below getGroupCount.
        return junkMotherBeens.get(groupPosition).getJunkChildrenItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return junkMotherBeens.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return junkMotherBeens.get(groupPosition).getJunkChildrenItem().get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's position within its own group, so the third child of every group
        // gets id 2.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The parent is passed with attachToRoot false so the row takes its layout params from the
        // parent without being attached, because the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_group_normal_cleaner, parent, false);
            holder = new GroupViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.size = (TextView) convertView.findViewById(R.id.size);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        JunkMotherBeanCleaner junkMotherBean = junkMotherBeens.get(groupPosition);
        holder.name.setText(junkMotherBean.getName());
        String size = UtilsCleaner.Companion.humanReadableByteCountBin(junkMotherBean.getSize());

        holder.size.setText(size);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child_cleaner, parent, false);
            holder = new ChildViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
            holder.tv_pathchild = (TextView) convertView.findViewById(R.id.tv_pathchild);
            holder.ll_appcache_item = (LinearLayout) convertView.findViewById(R.id.ll_appcache_item);
            holder.ll_child_outer = (LinearLayout) convertView.findViewById(R.id.ll_child_outer);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The cast is needed because getJunkChildrenItem's elements are treated as Object here; a
        // non-child element would throw ClassCastException.
        JunkChildBeanCleaner junkChildBean = (JunkChildBeanCleaner) junkMotherBeens.get(groupPosition).getJunkChildrenItem().get(childPosition);
        Log.d(TAG, "getChildView: " + junkChildBean.getName());
        holder.tv_name.setText(junkChildBean.getName());
        String size = UtilsCleaner.Companion.humanReadableByteCountBin(junkChildBean.getSize());
        holder.tv_size.setText(size);
        // TextUtils.isEmpty is true for both null and "", so either kind of path hides the path
        // line.
        if (!TextUtils.isEmpty(junkChildBean.getPath())) {
            // A recycled row may have had its path hidden before
            holder.tv_pathchild.setVisibility(View.VISIBLE);
            holder.tv_pathchild.setText(junkChildBean.getPath());
        } else {
            // GONE rather than INVISIBLE, so the hidden path line takes no height in the row.
            holder.tv_pathchild.setVisibility(View.GONE);
        }
        if (junkChildBean.isAppCache()) {
            // Clearing first keeps a recycled row from keeping the nested entries of the child it
            // showed before; without it, entries would pile up with each bind.
            holder.ll_appcache_item.removeAllViews();
            ArrayList<JunkInfoCleaner> appCacheBeen = junkChildBean.getAppCacheBeens();
            for (int i = 0; i < appCacheBeen.size(); i++) {
                JunkInfoCleaner appCacheBean = appCacheBeen.get(i);
                // Inflating with a null root drops the layout params declared on the item layout's
                // root, and addView then applies the container's defaults.
                View appCacheItemLayout = LayoutInflater.from(this.context).inflate(R.layout.item_app_cache_itm_cleaner, null);
                TextView tv_name = (TextView) appCacheItemLayout.findViewById(R.id.tv_name);
                TextView tv_size = (TextView) appCacheItemLayout.findViewById(R.id.tv_size);
                TextView tv_path = (TextView) appCacheItemLayout.findViewById(R.id.tv_path);
                TextView tv_deep = (TextView) appCacheItemLayout.findViewById(R.id.tv_deep);

                tv_deep.setVisibility(View.GONE);
                tv_name.setText(appCacheBean.getName());
                tv_size.setText(UtilsCleaner.Companion.humanReadableByteCountBin(appCacheBean.getSize()));
                // Concatenating with "" turns a null path into the text "null" instead of
                // throwing.
                tv_path.setText("" + appCacheBean.getPath());
                holder.ll_appcache_item.addView(appCacheItemLayout);
            }
        } else {
            // Non-cache children still clear the container, because a recycled row may have shown
            // an app cache child.
            holder.ll_appcache_item.removeAllViews();
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    /**
     * Replaces the reference, then notifies, so the next getGroupCount and bind calls read the new
     * list.
     */
    public void setItem(ArrayList<JunkMotherBeanCleaner> list) {
        this.junkMotherBeens = list;
        notifyDataSetChanged();
    }

    private static class GroupViewHolder {
        TextView name;
        TextView size;
    }

    /**
     * Caches the child row's views; the nested-entry container is filled per bind, not cached per
     * entry.
     */
    private static class ChildViewHolder {
        TextView tv_name;
        TextView tv_size;
        TextView tv_pathchild;
        LinearLayout ll_child_outer;
        LinearLayout ll_appcache_item;
    }
}
