/*
 * Binds favorite products into square cards sized from the screen width. Each card shows a cover,
 * a name with tags, the final price, a struck-through original price for specials, up to four flow
 * tags and a selection circle. show() sets a flag that every convert reads to show or hide the
 * selection area, then rebinds all rows. execute renders tag strings into bitmaps on an IO thread
 * and hands them to a TagTextView on the main thread.
 */
package com.zaltemex.work.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.my.FavoriteBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.widget.tag.TagTextView;
import com.telsario.common.AppContext;
import com.telsario.common.ComBitmapUtils;
import com.telsario.common.FrontTagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FavoriyteAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {
    private boolean mIsShow;
    /**
     * Holds the selection area of the most recently bound card, and each convert overwrites it
     * before using it.
     */
    private LinearLayout mLlSelect;

    public FavoriyteAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on the select image and the buy area go to the base adapter's child click listener.
        addChildClickViewIds(R.id.iv_select, R.id.ll_buy);

    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean item) {
        ImageView IvHead = helper.getView(R.id.iv_head);
        LinearLayout mllAll = helper.getView(R.id.ll_item);
        TextView tvPriceOriginal = helper.getView(R.id.tv_price_original);
        ViewGroup.LayoutParams layoutParams = IvHead.getLayoutParams();
        // Two columns share the screen width minus 60 pixels, so on a 1080-pixel screen each image
        // is (1080 - 60) / 2 = 510 pixels wide and tall. getContext() must be an Activity, or the
        // cast throws ClassCastException.
        layoutParams.width = (Utils.getScreenWidth((Activity) getContext()) - 60) / 2;
        layoutParams.height = layoutParams.width;
        IvHead.setLayoutParams(layoutParams);
        // 条目宽度与图片一致，并设置白色背景
        ViewGroup.LayoutParams llayout = mllAll.getLayoutParams();
        llayout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llayout.width = layoutParams.width;
        mllAll.setLayoutParams(llayout);
        mllAll.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        ImageView imgSelect = helper.getView(R.id.iv_select);

        mLlSelect = helper.getView(R.id.ll_select);
        boolean is_special = item.isIs_special();
        // The original price is set on every card but shown only for special items.
        helper.setVisible(R.id.tv_price_original, is_special);
        helper.setText(R.id.tv_price_original, "¥ " + item.getPrice());
        tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        GlideHelper.getInstance().displaImage(item.getCover().getMedian(), (ImageView) helper.getView(R.id.iv_head));
        // The same medium cover is loaded into both the square and the vertical image views.
        GlideHelper.getInstance().displaImage(item.getCover().getMedian(), (ImageView) helper.getView(R.id.iv_head_vetical));
        helper.setText(R.id.tv_price, "¥ " + item.getFinal_price());
        // isShow picks the filled or empty circle. The adapter never changes it, so whoever
        // handles the iv_select click must update the item and rebind.
        if (item.isShow()) {
            imgSelect.setBackgroundResource(R.drawable.ic_circle);
        } else {
            imgSelect.setBackgroundResource(R.drawable.ic_circle_un);
        }
        TextView tv_retail=helper.getView(R.id.tv_retail);
        FrontTagTextView mFrontTagTextView = helper.getView(R.id.tv_content);
        mFrontTagTextView.setContentAndTag(item.getName(), item.getTags_arr());
        TagFlowLayout mTagFlowLayout = helper.getView(R.id.tfl_tags);
        settagsData(mTagFlowLayout, item.getTags());
        // All cards read the same flag, so their selection areas appear or hide together.
        int visibility = mIsShow ? View.VISIBLE : View.GONE;
        mLlSelect.setVisibility(visibility);

    }

    public void show(boolean mIsShow) {
        this.mIsShow = mIsShow;
        // notifyDataSetChanged rebinds the rows, which applies the new flag to cards already on
        // screen.
        notifyDataSetChanged();
    }

    public void settagsData(TagFlowLayout mtflTags, List<String> tags) {
        List<String> listTag = new ArrayList<>();
        // Copies at most the first four tags; with six tags only indexes 0 to 3 are kept. tags
        // must be non-null because size() is called on it.
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                if (i < 4) {
                    listTag.add(tags.get(i));
                }
            }

        }
        //设置flow标签的方法
        mtflTags.setAdapter(new TagAdapter<String>(listTag) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // The view is inflated with the flow layout as parent but not attached, so it gets
                // layout params generated by mtflTags and the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(AppContext.get()).inflate(R.layout.view_item_tv, mtflTags, false);
                tv.setText(o);
                return tv;
            }
        });

        mtflTags.onChanged();

    }

    public void execute(ArrayList<String> url, TagTextView ttvContent, String name) {
        Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                ArrayList<Bitmap> arrayList = new ArrayList<>();

                for (int i = 0; i < url.size(); i++) {
                    // One bitmap is drawn per string in order, so the result list matches url
                    // index by index.
                    arrayList.add(ComBitmapUtils.drawTextToBitmap(getContext(), url.get(i)));
                }
                // The full list is emitted in a single onNext, after all bitmaps are drawn.
                emitter.onNext(arrayList);
            }
        }).subscribeOn(Schedulers.io())//在io线程生成标签图片
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 处理结果
                .subscribe(new Observer<ArrayList<Bitmap>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<Bitmap> strArray) {
                        // Runs on the main thread because of observeOn, so the view can be changed
                        // here.
                        ttvContent.setBitMapTagStart(strArray, name);
                    }

                    // An exception thrown while drawing lands here and is dropped, so the text
                    // view keeps its earlier content.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
