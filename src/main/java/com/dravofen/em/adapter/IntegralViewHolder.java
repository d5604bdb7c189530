/*
 * Inflates one item_jifen_detail row and fills its three text views from an IntegralRecord.
 * createView must run before bindRecord, because bindRecord writes into the views that createView
 * looks up.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dravofen.common.model.IntegralRecord;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DateUtil;

public class IntegralViewHolder {

    private Context context;

    private TableLayout table;

    public TextView contentView;

    public TextView scoreView;

    public TextView timeView;

    public IntegralViewHolder(Context context, TableLayout table) {
        this.context = context;
        this.table = table;
    }

    public View createView() {

        View convertView = View.inflate(context, R.layout.item_jifen_detail, null);
        contentView = (TextView) convertView.findViewById(R.id.jifen_detail_xiangqing);
        scoreView = (TextView) convertView.findViewById(R.id.jifen_detail_fenshu);
        timeView = (TextView) convertView.findViewById(R.id.jifen_detail_time);
        return convertView;
    }

    public void bindRecord(IntegralRecord record) {

        contentView.setText(record.content);
        // Concatenating with "" turns count into a String, so setText takes it as text and not as
        // a resource id.
        scoreView.setText(record.count + "");

        DateUtil dateUtil = new DateUtil();
        // The creation time is shown down to seconds, and a new DateUtil is made on every bind.
        timeView.setText(dateUtil.formatDate(record.createTime, "yyyy-MM-dd HH:mm:ss"));
    }
}
