/*
 * Presents a list of coupons in a full-screen popup whose panel slides up from the bottom while a
 * background view fades in. Tapping a row selects that coupon, and tapping it again clears the
 * choice. The confirm button hands the chosen coupon's id and discount value to a DialogCallBack
 * before closing. The constructor builds the window, list and listeners, showAsDropDown displays
 * it, and dissmiss plays the exit animation and removes the window when it ends.
 */
package com.zaltemex.work.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.CouponPopAdapter;
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;

import java.util.ArrayList;

public class PopWindowCoupon implements PopupWindow.OnDismissListener, View.OnClickListener {
	private Context context;
	private View view;
	private final ListView listview;
	private final Button button;
	private LinearLayout layout;
	private TextView viewBg;
	private PopupWindow popupWindow;
	private DialogCallBack listener;
	private final CouponPopAdapter adapter;
	private final ArrayList<CommonCouponBean> data;
	private String mId;
	/**
	 * Holds the selected row, or -2 for none. Since -2 never equals a real position, the first tap
	 * on any row always selects it.
	 */
	private int selectedPosition = -2;
	private String off;
	private final LinearLayout cancel;

	/**
	 * The window is removed only in onAnimationEnd so the 150 ms slide-out can play first. The
	 * panel moves down by its own height, for example from 0 to 500 px for a 500 px panel, while
	 * the background fades out at the same time.
	 */
	public void dissmiss() {
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, layout.getHeight());
		ta.setDuration(150);
		ta.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				popupWindow.dismiss();
			}
		});
		layout.startAnimation(ta);
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		aa.setDuration(150);
		viewBg.startAnimation(aa);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.pop_btn:
			// mId and off are still null if no row was ever picked, and empty strings if a pick
			// was undone, so the callback can receive either.
			if (listener !=null){
				listener.onFix(mId,off);
			}
			dissmiss();
			break;
			case R.id.pop_cancel:
				dissmiss();
				break;
			default:
			break;
		}
	}

	public interface DialogCallBack {
		void onFix(String id, String off);
	}

	@Override
	public void onDismiss() {

	}

	/**
	 * Despite the name, the window is shown centered over the parent's window, not anchored below
	 * it. Focus and outside-touch are set after showing, and update() applies them to the window
	 * already on screen.
	 */
	public void showAsDropDown(View parent) {
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 刷新状态
		popupWindow.update();
		setBackgroundBlack(null, 0);
		// The panel starts one full own height below its place and slides to 0 over 250 ms; for
		// example, a 500 px panel starts at +500 px. The background fade uses the same duration.
		TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		ta.setDuration(250);
		AlphaAnimation aa = new AlphaAnimation(0, 1);
		aa.setDuration(250);

		viewBg.startAnimation(aa);
		layout.startAnimation(ta);
	}


	/**
	 * Does nothing when v is null. Otherwise status 0 shows the view, 1 hides it with GONE, and
	 * any other value leaves it unchanged.
	 */
	private void setBackgroundBlack(View v, int status) {
		if (v == null)
			return;
		if (status == 0) {
			v.setVisibility(View.VISIBLE);
		} else if (status == 1) {
			v.setVisibility(View.GONE);
		}
	}
	
	
	public PopWindowCoupon(Context context,ArrayList<CommonCouponBean> data, DialogCallBack listener) {
		this.context = context;
		this.listener = listener;
		this.data = data;
		view = LayoutInflater.from(context).inflate(R.layout.pop_coupon, null);
		listview = (ListView) view.findViewById(R.id.pop_listview);
		button = (Button) view.findViewById(R.id.pop_btn);
		viewBg = (TextView) view.findViewById(R.id.pop_chocie_pic_bg);
		layout = (LinearLayout) view.findViewById(R.id.pop_chocie_pic_layout);
		cancel = (LinearLayout) view.findViewById(R.id.pop_cancel);

		cancel.setOnClickListener(this);
		button.setOnClickListener(this);
		viewBg.setOnClickListener(this);
		popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		// A non-null background lets the PopupWindow handle outside touches and the back key on
		// older Android versions.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOnDismissListener(this);
		adapter = new CouponPopAdapter(context,data);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the selected row again clears it: the adapter gets -1 and the field
				// returns to -2. For example, tapping row 3 twice leaves nothing selected and mId
				// empty. Tapping any other row replaces the selection and copies that row's id and
				// discount value from data.
				if (selectedPosition==position){
					adapter.setSelectPosition(-1);
					selectedPosition = -2;
					mId = "";
					off = "";
				}else {
					adapter.setSelectPosition(position);
					selectedPosition = position;
					mId = data.get(position).getId();
					off = data.get(position).getCoupon().getOff();
				}
				// Redraws the list so it reflects the position just passed to the adapter.
				adapter.notifyDataSetChanged();
			}
		});
	}
}
