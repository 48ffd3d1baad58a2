/*
 * Lists tasks with a name, a "+credit" reward, a completed/needed progress such as "(1/3)", and an
 * action button labelled with the task's button name. A row whose completed count has reached the
 * needed count gets the grey off style, and the other rows get the gold style with white text.
 * Each row keeps its holder in its tag, so recycled rows reuse their TextViews.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.mail.TaskList;

import java.util.ArrayList;

public class TaskListAdpter extends BaseAdapter {
    private Context context;
    private ArrayList<TaskList> list;

    public TaskListAdpter(Context context, ArrayList<TaskList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the TaskList at that position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_task, null);
            holder.txt = (TextView) convertView.findViewById(R.id.adp_task_txt);
            holder.task = (TextView) convertView.findViewById(R.id.adp_task);
            holder.credit = (TextView) convertView.findViewById(R.id.adp_task_credit);
            holder.btn = (TextView) convertView.findViewById(R.id.adp_task_btn);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        holder.txt.setText(list.get(position).getName());
        holder.credit.setText("+" + list.get(position).getCredit());
        // Example: completed 1 and need 3 show "(1/3)".
        holder.task.setText("(" + list.get(position).getCompleted() + "/" + list.get(position).getNeed() + ")");
        // task done: grey button, otherwise highlighted
        if (Integer.valueOf(list.get(position).getNeed()) <= Integer.valueOf(list.get(position).getCompleted())) {
            // Example: need 3 and completed 3 gives 3 <= 3, so the grey style is used, while need
            // 3 and completed 2 takes the highlighted branch.
            holder.btn.setBackground(context.getResources().getDrawable(R.drawable.shape_white_off_task));
            holder.btn.setTextColor(context.getResources().getColor(R.color.Color_TASK_gray));
        } else {
            // Both styles set the background and the text colour, so a recycled button never keeps
            // the previous row's look.
            holder.btn.setBackground(context.getResources().getDrawable(R.drawable.shape_change_glod));
            holder.btn.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.btn.setText(list.get(position).getBtnName());

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class HolderView {
        private TextView txt, task, credit, btn;
    }
}
