/*
 * The search screen's container: a top bar plus a content area that swaps between search history,
 * an empty-result page, and a product list. changeShowView clears the area and adds the chosen
 * views. The sort bar is placed above both result pages. Every child view is created once and
 * wired to listeners that forward its events to one IFillCenter set by the host. The back button
 * finishes the activity, and cancel switches back to whichever result page was last shown.
 */
package com.zaltemex.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.interfaces.IFillCenter;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.widget.ScreenView;
import com.rensarix.gear.utils.KeyboardUtils;

public class FillCenterView extends ComViewGroup {

    LinearLayout lltop;
    private TextView tv_cancle;
    public ScreenView mScreenView;
    public SearchhistoryView mSearchhistoryView;
    public SearchEmptyView mSearchEmptyView;
    public ArticlelistView mArticlelistView;

    /**
     * Remembers which result page was last shown, so cancel can return to it.
     */
    private int status = 0;//0--商品列表  ，1-搜索空页面
    private int from;

    public FillCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_fill_center);
        iniView();
        initBaseView();
    }

    private void iniView() {

        lltop = (LinearLayout) findViewById(R.id.fl_top);
        View view = findViewById(R.id.line);
        findViewById(R.id.tv_back).setOnClickListener(this);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        // Sizes the spacer view to the full screen width and the status-bar height, which keeps
        // the top bar below the system status bar.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = Utils.getScreenWidth(getActivity());
        lp.height = Utils.getStatusBarHeight(getActivity());
        view.setLayoutParams(lp);
    }

    /**
     * Children are built once and reused on each swap, so their state, such as list data and sort
     * selection, survives switching pages.
     */
    private void initBaseView() {
        mScreenView = new ScreenView(getContext(), null);
        mScreenView.getOnclickItem(mOnClickItem);
        mSearchhistoryView = new SearchhistoryView(getContext(), null);
        mSearchhistoryView.setHistoryItemSelectListenter(historyItemSelectListenter);
        mSearchEmptyView = new SearchEmptyView(getContext(), null);
        mSearchEmptyView.setGuessYouLikeLoadDateListener(mGuessYouLikeLoadDateListener);
        mArticlelistView = new ArticlelistView(getContext(), null);
        mArticlelistView.setLoadDateListener(loadDateListener);
    }

    public void hideCancleView() {
        tv_cancle.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                getActivity().finish();
                break;
            case R.id.tv_cancle:
                if (status == 0) {
                    // Cancel is only visible on the history page. It restores the product list
                    // (35) or the empty page (34), depending on status.
                    changeShowView(35, from);
                } else {
                    changeShowView(34, from);
                }
                break;
            default:
        }


    }

    private IFillCenter mFillCenter;

    /**
     * Immediately requests page 1 of the recommended items, so it must be given a non-null
     * listener. The forwarding listeners below also call mFillCenter directly, so it must be set
     * before any child view fires an event.
     */
    public void setIFillCenterListener(IFillCenter fillCenter) {
        mFillCenter = fillCenter;
        mFillCenter.loadGuessYouLikeLikeData(1);
    }

    ArticlelistView.LoadDateListener loadDateListener = new ArticlelistView.LoadDateListener() {
        @Override
        public void loadData() {
            mFillCenter.loadArticleListData();
        }
    };
    SearchEmptyView.GuessYouLikeLoadDateListener mGuessYouLikeLoadDateListener = new SearchEmptyView.GuessYouLikeLoadDateListener() {
        @Override
        public void loadData(int page) {
            mFillCenter.loadGuessYouLikeLikeData(page);
        }
    };

    public void changeShowView(int type, int from) {

        this.from = from;

        // Clearing first means the two cases that add views add exactly the views for that page. A
        // type other than 33, 34 or 35 leaves the area empty.
        lltop.removeAllViews();
        switch (type) {
            case 33://搜索历史
                // Passing from == 1 keeps the cancel button in its current visibility instead of
                // showing it on the history page.
                if (from != 1) {
                    tv_cancle.setVisibility(View.VISIBLE);
                }
                lltop.addView(mSearchhistoryView);
                break;
            case 34://搜索空页面
                status = 1;
                tv_cancle.setVisibility(View.GONE);
                lltop.addView(mScreenView);
                lltop.addView(mSearchEmptyView);
                KeyboardUtils.hideKeyboard(getActivity());
                break;
            case 35://商品列表
                status = 0;
                tv_cancle.setVisibility(View.GONE);
                lltop.addView(mScreenView);
                lltop.addView(mArticlelistView);
                KeyboardUtils.hideKeyboard(getActivity());
                break;
        }
    }

    ScreenView.OnClickItem mOnClickItem = new ScreenView.OnClickItem() {
        @Override
        public void getOnclickItem(int position, int sort) {
            mFillCenter.setScreenViewItemClick(position, sort);
        }
    };
    SearchhistoryView.HistoryItemSelectListenter historyItemSelectListenter = new SearchhistoryView.HistoryItemSelectListenter() {
        @Override
        public void setHistoryContent(String content, boolean isCanceclick) {
            mFillCenter.choiceHistoryItem(content, isCanceclick);
        }
    };

}
