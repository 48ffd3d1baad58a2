/*
 * Form that either adds an address or edits an existing one, chosen by the int extra "type": 0
 * means add, and any other value is the id being edited, prefilled from the serialized "data"
 * extra. initData starts a one-time background load of region data for the area picker through
 * mHandler. Taps on the area field open the picker once that data is loaded. Save checks four
 * fields in order and then calls PostSite or PostFixSite, and delete calls DelSite. The presenter
 * answers through getSite or getStatus, which toast and finish.
 */
package com.zaltemex.work.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.SiteBean;
import com.zaltemex.work.mvp.interfaces.AddressView;
import com.zaltemex.work.mvp.presenter.AddressPresent;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.TextViewUtils;
import com.rensarix.widget.pickerview.OptionsPicker;

import org.json.JSONException;

public class SiteActivity extends BaseActivity<AddressPresent> implements AddressView {
    /**
     * 0 in add mode; otherwise the address id used for the title, the save path, the delete guard
     * and the success message.
     */
    private Integer AddressId;
    /**
     * The three region codes come from the bean in edit mode or from the picker callback, and stay
     * null in add mode until an area is picked.
     */
    private String ProvinceId;
    private String CityId;
    private String RegionId;
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.site_name)
    EditText siteName;
    @BindView(R.id.site_phone)
    EditText sitePhone;
    @BindView(R.id.site_area)
    TextView siteArea;
    @BindView(R.id.site_area_layout)
    LinearLayout siteAreaLayout;
    @BindView(R.id.site_detail)
    EditText siteDetail;
    @BindView(R.id.site_btn)
    Button siteBtn;
    @BindView(R.id.site_deaflut)
    ImageView siteDeaflut;
    @BindView(R.id.site_del)
    LinearLayout siteDel;
    private OptionsPicker optionsPicker;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Created at most once; once it is non-null, later load requests are ignored.
     */
    private Thread thread;
    /**
     * Gates the picker; set on the worker thread from the result of optionsPicker.initJsonData.
     */
    private boolean isLoaded;
    /**
     * Sent as "1" or "0"; starting at 1 means a new address is saved as default unless the toggle
     * is tapped.
     */
    private int deafult = 1;
    private String Deatil;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    /**
     * Carries no "type" extra, so a screen opened with it is in add mode.
     */
    public Intent newInstance(Activity activity){
        Intent intent=new Intent(activity,SiteActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site;
    }

    @Override
    protected void initView() {
        // getIntExtra falls back to 0 when the extra is absent, which also selects add mode.
        AddressId=getIntent().getIntExtra("type",0);
        if (AddressId==0){
            Titlebar.setTitle("新增收货地址");
            siteDel.setVisibility(View.GONE);
        }else {
            Titlebar.setTitle("编辑收货地址");
            // Edit mode needs a serialized AddressBean under "data" to fill the form.
            AddressBean addressBean= (AddressBean) getIntent().getSerializableExtra("data");

            siteName.setText(addressBean.getFullname());
            sitePhone.setText(addressBean.getTelephone());
            // Joins zone, city and county names with "-", for example "A-B-C"; the codes for the
            // same three parts go into the id fields.
            String area=addressBean.getZone_name()+"-"+addressBean.getCity_name()+"-"+addressBean.getCounty_name();
            siteArea.setText(area);
            ProvinceId=addressBean.getZone_code();
            CityId=addressBean.getCity_code();
            RegionId=addressBean.getCounty_code();
            siteDetail.setText(addressBean.getAddress_1());
            siteDel.setVisibility(View.VISIBLE);
            // The drawable and the deafult flag are set together so the icon matches the value
            // that will be saved.
            if (addressBean.isIs_default()){
                siteDeaflut.setBackground(getResources().getDrawable(R.drawable.ic_site_true));
                deafult=1;
            }else {
                siteDeaflut.setBackground(getResources().getDrawable(R.drawable.ic_site_false));
                deafult=0;
            }
        }
    }

    @Override
    protected void initData() {
        optionsPicker = new OptionsPicker();
        // The load is started through the handler; the handler itself is a field initialized with
        // the activity, on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                               initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    ToastUtils.show("地址加载失败");
                    break;
            }
        }
    };
    /**
     * Runs on the worker thread; a JSONException posts MSG_LOAD_FAILED so the failure toast is
     * shown from the handler's thread.
     */
    private void initJsonData() {//解析数据
        try {
            isLoaded = optionsPicker.initJsonData(SiteActivity.this);
        } catch (JSONException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }
    @Override
    protected AddressPresent initPresenter() {
        return new AddressPresent(this, this);
    }

    @Override
    public void getSite(AddressBean bean) {
        if (AddressId==0){
            toast("新增收货地址成功");
        }else {
            toast("修改收货地址成功");
        }
        finish();
    }

    @Override
    public void getAddressList(SiteBean bean) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getStatus(Object o) {
        toast("删除收货地址成功");
        finish();
    }


    @OnClick({R.id.site_area, R.id.site_area_layout, R.id.site_btn, R.id.site_deaflut, R.id.site_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.site_area:
            case R.id.site_area_layout:
                // Until loading has finished, a tap only re-sends MSG_LOAD_DATA, which does
                // nothing once the worker thread exists.
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }

                break;
            case R.id.site_btn:
                // Fields are checked in screen order, and the first empty one shows its own toast
                // and stops the save.
                if (TextViewUtils.isTextEmpty(siteName)) {
                    ToastUtils.show("请输入收货人名字");
                    return;
                }
                if (TextViewUtils.isTextEmpty(sitePhone)) {
                    ToastUtils.show("请输入联系电话");
                    return;
                }
                siteArea.getText().toString().trim();
                // The area text is filled only by the edit prefill or the picker, so an untouched
                // add form stops here.
                if (TextViewUtils.isTextEmpty(siteArea)) {
                    ToastUtils.show("请选择所在地区");
                    return;
                }
                if (TextViewUtils.isTextEmpty(siteDetail)) {
                    ToastUtils.show("请完善详细地址信息");
                    return;
                }
                // The token is read from shared preferences on each save; deafult + "" turns 1 or
                // 0 into "1" or "0".
                if (this.AddressId==0){
                    getPresenter().PostSite(sp.getToken(getContext()), siteName.getText().toString(),
                            sitePhone.getText().toString(), siteDetail.getText().toString(),
                            ProvinceId, CityId, RegionId
                            , "44",deafult + "");
                }else {
                    // The edit call has the same arguments as the add call, with AddressId
                    // inserted after the token.
                    getPresenter().PostFixSite(sp.getToken(getContext()),this.AddressId,siteName.getText().toString(),
                            sitePhone.getText().toString(), siteDetail.getText().toString(),
                            ProvinceId, CityId,RegionId
                            , "44",deafult+"");
                }

                break;
            case R.id.site_deaflut:
                // Each tap flips deafult between 1 and 0 and swaps the icon to match.
                if (deafult==1) {
                    siteDeaflut.setBackground(getResources().getDrawable(R.drawable.ic_site_false));
                    deafult=0;
                }else {
                    siteDeaflut.setBackground(getResources().getDrawable(R.drawable.ic_site_true));
                    deafult=1;
                }
                break;
            case R.id.site_del:
                // Deleting needs an existing id; in add mode the delete row is also hidden by
                // initView.
                if (AddressId!=0) {
                    getPresenter().DelSite(sp.getToken(getContext()),AddressId);
                }
                break;
        }
    }

    private void showPickerView() {
        // The name callback only updates the displayed text; the code callback sets the ids that
        // save sends.
        optionsPicker.showAdressSlectView(this, new OptionsPicker.AdressOnSelectItemListener(){

            @Override
            public void AdressName(String AddressName) {
                siteArea.setText(AddressName);
            }

            @Override
            public void AdressCode(String ProvinceCode, String CityCode, String RegionCode) {
                ProvinceId=ProvinceCode;
                CityId=CityCode;
                RegionId=RegionCode;
            }
        });
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending message of any code, so no queued load or failure
            // message is handled after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public String getActivityTitleName() {
        return "地址新增编辑";
    }
}
