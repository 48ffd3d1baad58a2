/*
 * Quantity stepper. The two-argument constructor inflates add and subtract buttons and a text
 * field. Each click moves the amount by the step from setNumber, within the rules in onClick, then
 * updates the text and reports the amount to the listener from getGoogNumber. The other two
 * constructors inflate nothing, so the text view stays null and setNewNumber would throw.
 */
package com.zaltemex.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltemex.work.R;
import com.zaltemex.work.utils.LogUtil;

public class AmountView extends LinearLayout implements View.OnClickListener {
    private TextView mEtCompile;
    private OnAmountChangeListener mListener;
    /**
     * Add is allowed only while the amount before the step is strictly below this value.
     */
    private int mGoodsStorage = 1;
    private int mAmount = 1;
    /**
     * Step size; it starts at 0, so clicks change nothing until setNumber is called.
     */
    private int mAddNumber;

    public AmountView(Context context) {
        super(context, null);

    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_cicle_add_subtract, this);
        LinearLayout llSubtract = (LinearLayout) findViewById(R.id.ll_subtract);
        LinearLayout llAdd = (LinearLayout) findViewById(R.id.ll_add);
        mEtCompile = (TextView) findViewById(R.id.et_compile);


        llSubtract.setOnClickListener(this);
        llAdd.setOnClickListener(this);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                LogUtil.i("ll_add" + mGoodsStorage);
                if (mAmount < mGoodsStorage) {
                    mAmount = mAmount + mAddNumber;
                    mEtCompile.setText("" + mAmount + "");
                }
                break;
            case R.id.ll_subtract:
                // Subtract needs the amount above 1 and the result at least one step. With step 2,
                // 6 goes to 4 and 4 goes to 2, but 3 stays because 1 is below 2.
                if (mAmount > 1 && (mAmount - mAddNumber >= mAddNumber)) {
                    mAmount = mAmount - mAddNumber;
                    mEtCompile.setText("" + mAmount + "");
                }
                break;
        }
        LogUtil.i("数量:" + mAmount);
        // The amount is reported on every click, even when it did not change.
        if (mListener != null)
            mListener.onAmountChange(AmountView.this, mAmount);

    }

    public void setGoods_storage(int storage) {
        this.mGoodsStorage = storage;
    }

    public void setNumber(int minNumber) {
        this.mAddNumber = minNumber;
    }

    /**
     * Sets the amount with no range check and without calling the listener.
     */
    public void setNewNumber(int newNumber) {
        this.mAmount = newNumber;
        mEtCompile.setText("" + newNumber + "");
    }

    public void getGoogNumber(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 商品数量的监听
     */
    public interface OnAmountChangeListener {
        /**
         * @param amount 改变后，商品的数量
         */
        void onAmountChange(View view, int amount);
    }
}
