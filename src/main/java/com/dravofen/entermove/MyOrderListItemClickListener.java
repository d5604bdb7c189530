/*
 * Opens MyOrderDetailActivity for the tapped order. It passes the order object and this list's
 * activity name as extras, then applies a slide-up transition.
 */
package com.dravofen.entermove;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/*
 * 订单列表单击事件－－点击进入订单详细界面
 */

class MyOrderListItemClickListener implements AdapterView.OnItemClickListener {
		final MyOrderListActivity activity;

		MyOrderListItemClickListener(MyOrderListActivity myOrderListActivity) {
			this.activity = myOrderListActivity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
			Intent intent = new Intent(activity.context, MyOrderDetailActivity.class);
			// The row position indexes orderList, so the adapter must keep the same order.
			intent.putExtra("orderVo", (Serializable) activity.orderList.get(position));
			// Records this list's activity name under the class_name key.
			intent.putExtra("class_name", "MyOrderListActivity");
			activity.context.startActivity(intent);
			((Activity) activity.context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

	}
