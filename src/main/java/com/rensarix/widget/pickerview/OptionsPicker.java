/*
 * Builds a three-level province, city and district picker from a JSON array in the asset
 * region.txt. initJsonData must run before the dialog is shown. It parses the provinces and then
 * fills two lists that line up with them, so index i in the city list and in the district list
 * both belong to province i. showAdressSlectView hands all three lists to the picker, and on
 * confirm turns the three chosen positions back into names and codes for the listener.
 */
package com.rensarix.widget.pickerview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.rensarix.widget.R;
import com.rensarix.widget.pickerview.bean.CityBean;
import com.rensarix.widget.pickerview.bean.ProviceBean;
import com.rensarix.widget.pickerview.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OptionsPicker {

    /**
     * Gets one selection in two forms: first the names joined with "-", then the three codes in
     * province, city, area order.
     */
    public interface AdressOnSelectItemListener {
        void AdressName(String adressName);
        void AdressCode(String adressProviceCode,String adressCityCode,String adressAreaCode);
    }

    public OptionsPicker() {

    }

    public void showAdressSlectView(Context mContext, final AdressOnSelectItemListener itemListener) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = optionsProvice.get(options1).getPickerViewText();
                // The positions index the aligned lists: option2 is a city inside province
                // options1, and options3 is a district inside that city.
                String cityName = optionsCity.get(options1).get(option2).getPickerViewText();
                String regionName = optionsRegion.get(options1).get(option2).get(options3).getPickerViewText();
                itemListener.AdressName(provinceName + "-" + cityName + "-" + regionName);
                itemListener.AdressCode(optionsProvice.get(options1).getCode(),
                        optionsCity.get(options1).get(option2).getCode(),
                        optionsRegion.get(options1).get(option2).get(options3).getCode());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(ContextCompat.getColor(mContext, R.color.blue))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.blue)) //设置选中项文字颜色
                .setContentTextSize(14)
                .setTitleSize(14)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        pvNoLinkOptions.setPicker(optionsProvice, optionsCity, optionsRegion);
        pvNoLinkOptions.show();
    }

    private List<ProviceBean> optionsProvice = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> optionsCity = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<RegionBean>>> optionsRegion = new ArrayList<>();

    /**
     * Throws JSONException when the asset text is not a JSON array. That includes the empty string
     * returned when the file cannot be read. Otherwise it returns true.
     */
    public boolean initJsonData(Context context) throws JSONException {//解析数据
        String JsonData = AssetsUtils.readText(context, "region.txt");
        optionsProvice = parseData(JsonData);
        getProvieList();
        return true;
    }

    private void getProvieList() {
        for (int i = 0; i < optionsProvice.size(); i++) {
            ArrayList<CityBean> cityList = new ArrayList<CityBean>();
            ArrayList<ArrayList<RegionBean>> regionLists = new ArrayList<ArrayList<RegionBean>>();
            getCityList(cityList, regionLists, optionsProvice.get(i).getCity().size(), i);
            optionsCity.add(cityList);
            optionsRegion.add(regionLists);
        }
    }

    /**
     * Copies every city of the given province into cityList and adds one district list per city to
     * regionLists, in the same order; size is that province's city count.
     */
    private void getCityList(ArrayList<CityBean> cityList, ArrayList<ArrayList<RegionBean>> regionLists, int size, int provinceIndex) {
        List<CityBean> cityBeans = optionsProvice.get(provinceIndex).getCity();
        cityList.addAll(cityBeans);
        for (int i = 0; i < size; i++) {
            ArrayList<RegionBean> list = new ArrayList<>();
            CityBean bean = cityBeans.get(i);
            // A city with no district list gets one entry built from its own id, name and code, so
            // the third column still has something to show. For example, cities X (no districts)
            // and Y (districts p, q) give [[X], [p, q]].
            if (bean.getRegion() == null) {
                RegionBean regionBean = new RegionBean(bean.getId(), bean.getName(), bean.getCode());
                list.add(regionBean);
            } else {
                list.addAll(bean.getRegion());
            }
            regionLists.add(list);
        }
    }

    private ArrayList<ProviceBean> parseData(String result) throws JSONException {//Gson 解析
        ArrayList<ProviceBean> detail = new ArrayList<>();
        // Each array element is turned back into text and bound to a ProviceBean by Gson, keeping
        // the array's order.
        JSONArray data = new JSONArray(result);
        Gson gson = new Gson();
        for (int i = 0; i < data.length(); i++) {
            ProviceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProviceBean.class);
            detail.add(entity);
        }
        return detail;
    }

}
