/*
 * Lists the user's addresses page by page and lets them add or edit one in SiteActivity. When it
 * is opened with type "AffirmOrderActivity.class", tapping a row returns that address to the
 * caller. initView asks the presenter for page 1 using the saved token, and the presenter answers
 * in getAddressList, which appends the rows to dataList and rebinds the adapter. Pull-to-refresh
 * and any return from SiteActivity clear the list and start again at page 1, while load-more moves
 * to the next page until the last response shows that the current page is the last page.
 */
package com.zaltemex.work.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.AddressListAdpter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.SiteBean;
import com.zaltemex.work.mvp.interfaces.AddressView;
import com.zaltemex.work.mvp.presenter.AddressPresent;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 地址列表页面，也可从确认订单页面跳转过来选择地址
 */
public class AddressListActivity extends BaseActivity<AddressPresent> implements AddressView {
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.address_addline)
    LinearLayout Addline;
    @BindView(R.id.address_list)
    ListView listView;
    @BindView(R.id.Address_SmartRefresh)
    SmartRefreshLayout Swiperefresh;
    /**
     * Supplies the token sent with every list request.
     */
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    private ArrayList<AddressBean> dataList = new ArrayList<>();
    private AddressListAdpter Adapter;

    /**
     * The last non-empty page response; load-more uses it to decide whether another page exists.
     * It stays null until a non-empty page arrives, and until then load-more only shows the
     * last-page toast.
     */
    private SiteBean Objectdata;

    /**
     * The 1-based number of the page most recently requested.
     */
    private int page = 1;

    /**
     * initView replaces this with the "type" extra. That extra is null when the one-argument
     * newInstance was used, and the row tap checks for null before comparing.
     */
    private String mTypeClass = "111";

    public static Intent newInstance(Activity activity) {
        return new Intent(activity, AddressListActivity.class);
    }

    public static Intent newInstance(Context context,String type) {

        Intent intent = new Intent(context, AddressListActivity.class);
        // The value "AffirmOrderActivity.class" turns on pick-and-return mode.
        intent.putExtra("type",type);//从哪个类跳过来的
        return intent;
    }
    @Override
    public String getActivityTitleName() {
        return "地址管理列表";
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("地址管理");

        mTypeClass = getIntent().getStringExtra("type");

        // The page number is sent as a string.
        getPresenter().getAddressList(sp.getToken(getContext()),
                page + "");

        Addline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAdd();
            }
        });
    }

    private void goAdd() {
        Intent intent = new Intent(getContext(), SiteActivity.class);
        // Type 0 marks a new address, while editing passes the address id as type. Both flows use
        // request code 2021, so onActivityResult reloads the list after either one.
        intent.putExtra("type", 0);
        startActivityForResult(intent, 2021);
    }

    @Override
    protected void initData() {
        Swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before requesting page 1 so the response replaces the rows
                // instead of being appended to them.
                if (dataList.size() > 0) {
                    dataList.clear();
                    Adapter.notifyDataSetChanged();
                }
                page = 1;
                getPresenter().getAddressList(sp.getToken(getContext()),
                        page + "");
                // The spinner is stopped as soon as the request is issued, before the response
                // arrives.
                Swiperefresh.finishRefresh();

            }
        });
        Swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops when the stored current_page equals last_page. For example, with current 2
                // and last 3 it increments the local page and requests it, and with current 3 and
                // last 3 it only shows the toast.
                if (Objectdata == null || Objectdata.getLast_page().equals(Objectdata.getCurrent_page())) {
                    ToastUtils.show("最后一页了");
                } else {
                    page = page + 1;
                    getPresenter().getAddressList(sp.getToken(getContext()),
                            page + "");
                }
                Swiperefresh.finishLoadMore();
            }
        });
    }

    @Override
    protected AddressPresent initPresenter() {
        return new AddressPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void getAddressList(SiteBean data) {
        // A null or empty page leaves Objectdata and the list unchanged, but setData still runs so
        // that the adapter exists.
        if (data != null && data.getData().size() > 0) {
            this.Objectdata=data;
            dataList.addAll(data.getData());
        }
        setData();
    }

    private void setData() {
        // The adapter is created once, over dataList, and refreshed on every response.
        if (Adapter == null) {
            Adapter = new AddressListAdpter(getContext(), dataList);
            listView.setAdapter(Adapter);
        }
        Adapter.notifyDataSetChanged();
        // The listeners are registered again on every response, each replacing the last. They read
        // dataList when a row is tapped, so positions always match the current rows.
        Adapter.LineCallBackListener(new AddressListAdpter.LineCallBack() {
            @Override
            public void LineCallBack(int position) {
                Intent intent = new Intent(getContext(), SiteActivity.class);
                intent.putExtra("type", Integer.valueOf(dataList.get(position).getAddress_id()));
                intent.putExtra("data", dataList.get(position));
                startActivityForResult(intent, 2021);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows react only in pick mode, which returns the same type and data extras as the
                // edit flow with RESULT_OK. In any other mode a tap does nothing.
                if (mTypeClass!=null&&mTypeClass.equals("AffirmOrderActivity.class")){
                    Intent intent = new Intent();
                    intent.putExtra("type", Integer.valueOf(dataList.get(position).getAddress_id()));
                    intent.putExtra("data", dataList.get(position));
                    AddressListActivity.this.setResult(Activity.RESULT_OK, intent);
                    AddressListActivity.this.finish();
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any return from SiteActivity, whatever its result code, clears the list and requests
        // page 1, resetting page to match.
        if (requestCode == 2021) {
            dataList.clear();
            page = 1;
            getPresenter().getAddressList(sp.getToken(getContext()),
                    1 + "");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getSite(AddressBean site) {

    }

    @Override
    public void getStatus(Object data) {

    }

    /**
     * Errors are ignored and the list keeps whatever it already showed.
     */
    @Override
    public void getError(Throwable e) {

    }
}
