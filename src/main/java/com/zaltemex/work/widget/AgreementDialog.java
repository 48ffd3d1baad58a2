/*
 * Agreement prompt with accept and decline buttons, plus a message text whose click callback
 * reports an index. Index 0 opens a titled web page for the service agreement, and any other index
 * opens the privacy agreement page. Accept calls the listener's SureClick and dismisses, while
 * decline finishes the host activity and ends the process. setDialogListenter has to be called
 * before accept can be pressed.
 */
package com.zaltemex.work.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.rensarix.widget.DFColorTextView;
import com.rensarix.widget.dialog.BaseDialog;
import com.rensarix.widget.dialog.DialogItemClickListener;

public class AgreementDialog extends BaseDialog {
    DialogItemClickListener mDialogItemClickListener;
    DFColorTextView messagetxt;

    public AgreementDialog(Context context, Activity activity) {

        super(context, activity);

    }


    public void setDialogListenter(DialogItemClickListener dialogItemClickListener) {


        mDialogItemClickListener = dialogItemClickListener;
    }

    @Override
    public void initView(View view) {

        view.findViewById(R.id.pop_dialog_fix).setOnClickListener(this);
        view.findViewById(R.id.pop_dialog_cancel).setOnClickListener(this);

        messagetxt = (DFColorTextView) view.findViewById(R.id.pop_dialog_txt);
        messagetxt.setOnClickCallBack(new DFColorTextView.ClickCallBack() {
            @Override
            public void onClick(int i) {
                // Only index 0 picks the first page; every other value, negatives included, picks
                // the second.
                if (i == 0) {
                    getActivity().startActivity(new TitleWebViewActivity().newInstance(getContext(), "服务协议", "http://h5.service.example/serviceAgreement/fw.html"));
                } else {
                    getActivity().startActivity(new TitleWebViewActivity().newInstance(getContext(), "隐私协议", "http://h5.service.example/serviceAgreement/ys.html"));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.pop_dialog_cancel:

                getActivity().finish();
                dismiss();
                // System.exit does not return, so the break below is never reached.
                System.exit(0);

                break;
            case R.id.pop_dialog_fix:

                // With no listener set, this throws a NullPointerException before the dialog is
                // dismissed.
                mDialogItemClickListener.SureClick();
                dismiss();
                break;
            default:
                break;


        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_dialog;
    }

}
