/*
 * Shows the user's favorited products, loaded through MyFavoritPresent, and lets the user pick
 * some and delete them in one batch. The title bar's right button toggles manage mode, which shows
 * the bottom bar with select-all and delete. Refresh then redraws both adapters and decides
 * whether tapping an item opens its detail page. Adapter callbacks flip one bean's flag, and every
 * selection change recounts the flagged beans to relabel the delete button. After a successful
 * delete, the list is cleared and reloaded from the presenter.
 */
package com.zaltemex.work.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.EnshrineGridAdapter;
import com.zaltemex.work.adapter.EnshrineListAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.constant.ZalteMexConstant;
import com.zaltemex.work.mvp.bean.my.FavoriteBean;
import com.zaltemex.work.mvp.bean.my.FavoriteData;
import com.zaltemex.work.mvp.interfaces.MyFavoritView;
import com.zaltemex.work.mvp.presenter.MyFavoritPresent;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;

import java.util.ArrayList;

/**
 * Favorites screen. A ListView and a GridView share one dataList, and each bean's isShow flag
 * marks it as selected for deletion. Manage mode is held in the static ZalteMexConstant.FLAGE.
 */
public class EnshrineActivity extends BaseActivity<MyFavoritPresent> implements MyFavoritView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.enshrine_listview)
    ListView listView;
    @BindView(R.id.enshrine_gridview)
    GridView gridview;

    @BindView(R.id.enshrine_number)
    TextView number;

    @BindView(R.id.enshrine_select)
    ImageView ivSelect;

    @BindView(R.id.enshrine_bottom)
    LinearLayout mBottomLinear;

    @BindView(R.id.enshrine_checkbox)
    ImageView mCheckboxMyAt;

    @BindView(R.id.enshrie_select)
    TextView mTvSelect;


    @BindView(R.id.enshrie_delet)
    Button mBtSettlement;

    @BindView(R.id.enshrine_line)
    LinearLayout line;

    /**
     * This is true after select-all has flagged everything, so the next tap on the select-all row
     * clears all flags instead.
     */
    private boolean IsShowLinear;

    /**
     * The switch button toggles this flag: when it is true, the next tap hides the list and shows
     * the grid, and when it is false, the reverse.
     */
    private boolean type = true;
    private boolean AdapterType;

    /**
     * Both adapters are rebuilt on every load, and they are null until the first load, which
     * Refresh checks for.
     */
    private EnshrineListAdapter ListViewAdapter;
    private EnshrineGridAdapter GrideVIewAdapter;

    private ArrayList<FavoriteBean> dataList;

    /**
     * page stays 1 in this class, so every request asks for the first page.
     */
    private int page = 1;

    public static Intent newInState(Context context) {
        return new Intent(context, EnshrineActivity.class);
    }

    /**
     * Holds the product ids picked for deletion and is rebuilt on each delete tap.
     */
    private ArrayList<String> delID = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enshrine;
    }

    @Override
    public String getActivityTitleName() {
        return "我的收藏";
    }

    @Override
    protected void initView() {
        // The screen starts out of manage mode: the bottom bar is hidden and the delete count is
        // 0. The list is created before request so that getData has something to append to.
        titleBar.setTitle("我的收藏");
        titleBar.setRightTitle("管理");
        mBtSettlement.setText("删除(0)");
        mBottomLinear.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        request();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View view) {
                finish();
                // The flag is reset so that in a newly opened screen, the first tap on the right
                // button turns manage mode on, in step with the hidden bar that initView sets up.
                ZalteMexConstant.FLAGE=false;
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View view) {
                // After the flag is toggled, the bar and divider are shown in manage mode and
                // hidden otherwise. Refresh then rebinds the item click handlers to the new state.
                ZalteMexConstant.FLAGE = !ZalteMexConstant.FLAGE;
                if (ZalteMexConstant.FLAGE) {
                    titleBar.setRightTitle("取消");
                    mBottomLinear.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);

                } else {
                    titleBar.setRightTitle("管理");
                    mBottomLinear.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                Refresh();
            }
        });


    }

    /**
     * Notifies both adapters, then picks the item click behaviour from the bottom bar's visibility
     * rather than from FLAGE. When the bar is hidden, a tap opens the detail page for dataList's
     * item at that position. When the bar is shown, the listeners are removed, so taps do not
     * leave the screen.
     */
    private void Refresh() {
        if (ListViewAdapter != null) ListViewAdapter.notifyDataSetChanged();
        if (GrideVIewAdapter != null) GrideVIewAdapter.notifyDataSetChanged();

        if (mBottomLinear.getVisibility() == View.GONE) {
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivity(CommodityDetailsActivity.newInstance(getContext(), dataList.get(position).getProduct_id()));

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivity(CommodityDetailsActivity.newInstance(getContext(), dataList.get(position).getProduct_id()));
                }
            });
        } else {
            gridview.setOnItemClickListener(null);
            listView.setOnItemClickListener(null);
        }

    }

    /**
     * Results from the presenter come back through getData.
     */
    private void request() {
        getPresenter().getWish(page);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(FavoriteData favorite) {
        ArrayList<FavoriteBean> data = favorite.getData();
        if (data != null && data.size() > 0){ dataList.addAll(data);}
        setData();
    }

    /**
     * Fresh adapters are made over the same dataList on every load, and selection callbacks are
     * registered on them, so both views show and change the same beans.
     */
    private void setData() {
        ListViewAdapter = new EnshrineListAdapter(getContext(), dataList);
        listView.setAdapter(ListViewAdapter);
        GrideVIewAdapter = new EnshrineGridAdapter(getContext(), dataList);
        gridview.setAdapter(GrideVIewAdapter);
        Refresh();

        String num = "共收藏" + dataList.size() + "个商品";
        number.setText(num);

        ListViewAdapter.LineCallBackListener(new EnshrineListAdapter.LineCallBack() {
            @Override
            public void LineCallBack(int pos, boolean localChecked) {
                setSelect(pos, localChecked);
            }
        });
        GrideVIewAdapter.LineCallBackListener(new EnshrineGridAdapter.LineCallBack() {
            @Override
            public void LineCallBack(int pos, boolean localChecked) {
                setSelect(pos, localChecked);
            }
        });
    }

    /**
     * localChecked is the item's state before the tap, so the flag is set to its opposite. The
     * whole list is then recounted: with 5 items and 2 flagged, numberOrMoney(2) sets the button
     * to show 2.
     */
    private void setSelect(int pos, boolean localChecked) {
        if (!localChecked) {
            dataList.get(pos).setShow(true);
        } else {
            dataList.get(pos).setShow(false);
        }
        int isSelectCount = 0;

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isShow()) {
                isSelectCount += 1;
            }
        }

        numberOrMoney(isSelectCount);

        Refresh();
    }


    @Override
    public void deletSucced() {
        // The list is cleared before request because getData appends, and the count is zeroed
        // since the reloaded beans come in fresh.
        toast("删除成功");

        dataList.clear();
        request();
        numberOrMoney(0);
    }

    @Override
    protected MyFavoritPresent initPresenter() {
        return new MyFavoritPresent(this, this);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.enshrie_delet, R.id.enshrine_select, R.id.enshrine_all_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collects the flagged product ids and joins them with commas, so ids 7 and 12 give
            // "7,12" with no trailing comma. With nothing flagged, removeBatch still runs, with an
            // empty string.
            case R.id.enshrie_delet:
                delID.clear();
                String ids = "";

                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isShow()) {
                        delID.add(String.valueOf(dataList.get(i).getProduct_id()));
                    }
                }
                if (delID.size() != 0) {
                    for (int i = 0; i < delID.size(); i++) {
                        if (delID.size() - 1 == i) {
                            ids += delID.get(i);
                        } else {
                            ids += delID.get(i) + ",";
                        }

                    }
                }

                getPresenter().removeBatch(ids);
                break;
            // Flips IsShowLinear, sets every flag to match, and sets the count to 0 or to the full
            // list size.
            case R.id.enshrine_all_line:

                if (IsShowLinear) {
                    mTvSelect.setText("全选");
                    IsShowLinear = false;
                    mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle_un);
                    setAllSelect(false);
                    numberOrMoney(0);

                } else {

                    mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle);
                    mTvSelect.setText("取消全选");
                    IsShowLinear = true;
                    setAllSelect(true);
                    numberOrMoney(dataList.size());

                }
                break;
            // Swaps which of the list and the grid is visible, and both keep the same data and
            // selection.
            case R.id.enshrine_select:
                if (!type) {
                    listView.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                    type = true;
                } else {
                    listView.setVisibility(View.GONE);
                    gridview.setVisibility(View.VISIBLE);
                    type = false;
                }
                break;
        }
    }

    /**
     * A null or empty list changes no flags, but the views are still refreshed.
     */
    private void setAllSelect(boolean checked) {
        if (dataList == null || dataList.isEmpty()) {
            // nothing to select
        } else if (checked) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setShow(true);
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setShow(false);
            }
        }
        Refresh();
    }


    /**
     * Updates the delete button's count. The select-all label and icon change only at 0 or when
     * every item is selected, so counts in between leave them as they were. With an empty list, 0
     * takes the first branch.
     */
    public void numberOrMoney(int Number) {

        if (Number == 0) {
            mTvSelect.setText("全选");
            mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle_un);
        } else if (Number == dataList.size()) {
            mTvSelect.setText("取消全选");
            mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle);
        }

        String count = "删除(" + Number + ")";
        mBtSettlement.setText(count);
    }

    @Override
    public void onBackPressed() {
        // Makes the same reset as the back arrow, so a reopened screen starts in step with its
        // hidden bottom bar.
        ZalteMexConstant.FLAGE=false;
        finish();
    }
}
