/*
 * Builds a HashMap of string pairs for each kind of tracking event: item exposure and clicks,
 * banners and ads, search, buying, page begin and end, and app start and exit. Most builders first
 * call getSpm, then copy the three trail fields into a fresh map along with the event's own
 * values. The trail fields belong to the instance, and getSpm only overwrites as many of them as
 * the trail has entries, so values can carry over from earlier calls on the same object. The buy,
 * cart and sample builders instead take all three trail values as arguments and leave the fields
 * alone.
 */
package com.zaltemex.work.mvp.bean.common;

import com.zaltemex.work.utils.slslog.SLSLocationTagManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the string maps sent with tracking events. Most maps carry the current location trail
 * from SLSLocationTagManager in spm, pre_spm and dpre_spm.
 */
public class SLSPointLocationMap implements Serializable {
    /**
     * These are the start values on a new instance. pre_spm and dpre_spm keep their placeholder
     * text until the trail first reaches two or three entries.
     */
    String spm = "";
    String pre_spm = "没有上位";
    String dpre_spm= "没有上上位";


     /**
      * The trail's last entry becomes spm: for [a, b, c] it sets spm=c, pre_spm=b and dpre_spm=a,
      * and for [a, b] it sets spm=b and pre_spm=a and leaves dpre_spm as it was. Any other size,
      * such as 0 or more than 3, matches no case and changes nothing, so the previous values stay.
      */
     public void  getSpm() {
        ArrayList<String> locationList = SLSLocationTagManager.getLocationManager().getLocationList();
        switch (locationList.size()) {

            case 3:

                spm = locationList.get(2);
                pre_spm = locationList.get(1);
                dpre_spm = locationList.get(0);

                 break;
            case 2:

                spm = locationList.get(1);
                pre_spm = locationList.get(0);

                break;
            case 1:

                spm = locationList.get(0);

                break;

        }
    }

    /**
     * recall_codes is added only when it is not null. product_id is stored even when null, since
     * HashMap accepts null values.
     */
    public Map getItemExposureMap(final String product_id, final String recall_codes) {

        getSpm();

        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("product_id",product_id);
        if(recall_codes != null) {
            map.put("recall_codes",recall_codes);
        }

        return map;
    }

    /**
     * Title, price and final_price are always stored, even as null, while the six later values are
     * stored only when non-null. The key "titile" is spelled as it stands, and any reader of these
     * maps must use that same spelling.
     */
    public Map getItemClickMap(final String product_id,final String titile,final String price,final String final_price
                        ,final String is_special,final String parentId,final String category,final String brand,final String tag,
                        final String recall_codes) {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("product_id",product_id);

        map.put("titile",titile);
        map.put("price",price);
        map.put("final_price",final_price);

        if(is_special != null) {
            map.put("is_special",is_special);
        }
        if(parentId != null) {
            map.put("parent_id",parentId);
        }
        if(category != null) {
            map.put("category",category);
        }
        if(brand != null) {
            map.put("brand",brand);
        }

        if(tag != null) {
            map.put("tag",tag);
        }
        if(recall_codes != null) {
            map.put("recall_codes",recall_codes);
        }

        return map;
    }

    /**
     * jump_link goes through getLinkUrl, so it must not be null. banner_title is stored as given.
     */
    public Map getBannerClickMap(final String jump_link, final String banner_title) {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("jump_link",getLinkUrl(jump_link));
        map.put("banner_title",banner_title );

        return map;
    }

    /**
     * Built like the banner map, except that ad_title is left out when it is null.
     */
    public Map getAdClickMap(final String jump_link, final String ad_title) {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("jump_link",getLinkUrl(jump_link));
        if(ad_title != null) {
            map.put("ad_title",ad_title );
        }


        return map;
    }

    /**
     * Like getAdClickMap(), getSearchClickMap and getMessageClickMap, this carries only the three
     * trail values.
     */
    public Map getServiceClickMap() {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);

        return map;
    }

    public Map getAdClickMap() {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);

        return map;
    }
    public Map getSearchClickMap() {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);

        return map;
    }

    /**
     * The tag is added to the shared trail before getSpm reads it, so the map shows the trail with
     * that addition. Swapping the two calls would report the trail as it was before.
     */
    public Map getSearchHistoryClickMap(final String key_word) {

        SLSLocationTagManager.getLocationManager().addLocationList("app.search.history");
        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("key_word",key_word);

        return map;
    }

    public Map getSearchBoxClickMap(final String key_word) {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);

        map.put("key_word",key_word);

        return map;
    }

    /**
     * sort values 1 to 4 pick a fixed label for the chosen order, and any other value, such as 0,
     * keeps the default label. As with the history map, the sort tag is added to the trail before
     * the trail is read.
     */
    public Map getSearchSortClickMap(final int sort ,final String key_word) {
        String sortStr = "默认";
        switch (sort) {
            case 1:
                sortStr = "新品";
                break;
            case 2:
                sortStr = "销量";
                break;
            case 3:
                sortStr = "价格升序";
                break;
            case 4:
                sortStr = "价格倒序";
                break;

        }

        SLSLocationTagManager.getLocationManager().addLocationList("app.search.sort");
        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);

        map.put("sort",sortStr);
        map.put("key_word",key_word);
        return map;
    }

    public Map getMessageClickMap() {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);

        return map;
    }

    /**
     * The trail values come in as arguments that shadow the fields, so getSpm is not called and
     * the instance fields stay untouched. Every argument is stored as given, nulls included.
     */
    public Map getBuyNowClickMap( final String spm,final String pre_spm ,final String dpre_spm, final String product_id,final String titile
            ,final String buy_price,final String is_special,
            final String option_id, final String option_name, final String unit,
            final String buy_quantity, final String buy_model, final String buy_minimum) {

        Map<String, String> map = new HashMap<String, String>();

        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("product_id",product_id);
        map.put("titile",titile);

        map.put("buy_price",buy_price);
        map.put("is_special",is_special);
        map.put("option_id",option_id);
        map.put("option_name",option_name);
        map.put("unit",unit);
        map.put("buy_quantity",buy_quantity);
        map.put("buy_model",buy_model);
        map.put("buy_minimum",buy_minimum);

        return map;
    }

    /**
     * Uses the same keys and handling as getBuyNowClickMap.
     */
    public Map getAddCartMap( final String spm,final String pre_spm ,final String dpre_spm
            , final String product_id,final String titile
            ,final String buy_price,final String is_special,
            final String option_id, final String option_name, final String unit,
            final String buy_quantity, final String buy_model, final String buy_minimum) {

        Map<String, String> map = new HashMap<String, String>();

        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("product_id",product_id);
        map.put("titile",titile);

        map.put("buy_price",buy_price);
        map.put("is_special",is_special);
        map.put("option_id",option_id);
        map.put("option_name",option_name);
        map.put("unit",unit);
        map.put("buy_quantity",buy_quantity);
        map.put("buy_model",buy_model);
        map.put("buy_minimum",buy_minimum);

        return map;
    }

    /**
     * Uses the same keys as getAddCartMap, minus buy_minimum.
     */
    public Map getAddSampleMap( final String spm,final String pre_spm ,final String dpre_spm
            , final String product_id,final String titile
            ,final String buy_price,final String is_special,
            final String option_id, final String option_name, final String unit,
            final String buy_quantity, final String buy_model) {

        Map<String, String> map = new HashMap<String, String>();

        map.put("spm", spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("product_id",product_id);
        map.put("titile",titile);

        map.put("buy_price",buy_price);
        map.put("is_special",is_special);
        map.put("option_id",option_id);
        map.put("option_name",option_name);
        map.put("unit",unit);
        map.put("buy_quantity",buy_quantity);
        map.put("buy_model",buy_model);

        return map;
    }

    /**
     * A null linkUrl marks a page that is not H5: is_h5 is "false", and no link or title is added.
     * Otherwise is_h5 is "true", and the link is stored with its token part removed, along with
     * title.
     */
    public Map getPageBeginMap(final String page_title,final String linkUrl,final String title) {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm",spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("page_title",page_title);

        if(linkUrl == null) {
            map.put("is_h5","false");
        } else {
            map.put("is_h5","true");
            map.put("jump_link",getLinkUrl(linkUrl));

            map.put("title", title);
        }

        return map;
    }

    /**
     * Returns the part before the first "&token=", dropping the token and everything after it:
     * "p?id=5&token=ab&x=1" gives "p?id=5". split reads its argument as a regex, but this one has
     * no special characters, so it matches literally. A null linkUrl throws NullPointerException
     * at contains.
     */
    public String getLinkUrl(final String linkUrl) {

        if(linkUrl.contains("&token=")) {
            String tempArray[] = linkUrl.split("&token=");
            return tempArray[0];
        }
        return linkUrl;
    }

    /**
     * duration is stored exactly as passed, and no unit or format is checked here.
     */
    public Map getPageEndMap(final String duration) {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm",spm);
        map.put("pre_spm",pre_spm);
        map.put("dpre_spm",dpre_spm);
        map.put("duration",duration);

        return map;
    }

    /**
     * The start and exit maps carry only spm, not the two earlier trail entries.
     */
    public Map getAppStart() {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm",spm);

        return map;
    }


    public Map getAppExit(final  String  duration) {

        getSpm();
        Map<String, String> map = new HashMap<String, String>();
        map.put("spm",spm);
        map.put("duration",duration);

        return map;
    }


}
