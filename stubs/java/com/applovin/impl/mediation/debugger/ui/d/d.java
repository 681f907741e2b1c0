// Stand-in for the ad SDK's sectioned list adapter of its debugger screens: each section is its
// header followed by its rows.
package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class d extends BaseAdapter {

    private final Context context;

    public d(Context context) {
        this.context = context;
    }

    /** Number of sections. */
    protected abstract int e();

    /** Number of rows in a section. */
    protected abstract int a(int section);

    /** Header of a section. */
    protected abstract c b(int section);

    /** Rows of a section. */
    protected abstract List<c> c(int section);

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < e(); section++) {
            count += 1 + a(section);
        }
        return count;
    }

    @Override
    public c getItem(int position) {
        for (int section = 0; section < e(); section++) {
            if (position == 0) {
                return b(section);
            }
            if (position <= a(section)) {
                return c(section).get(position - 1);
            }
            position -= 1 + a(section);
        }
        throw new IndexOutOfBoundsException("No row at this position");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        c item = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(32, 24, 32, 24);
        TextView title = new TextView(context);
        title.setText(item.title);
        title.setTextColor(Color.BLACK);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (item instanceof e) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
            row.setBackgroundColor(Color.LTGRAY);
        } else {
            TextView detail = new TextView(context);
            detail.setText(item.detail);
            detail.setTextColor(item.detailColor);
            detail.setGravity(Gravity.END);
            row.addView(detail);
        }
        return row;
    }
}
