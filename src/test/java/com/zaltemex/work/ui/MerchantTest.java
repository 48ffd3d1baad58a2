/*
 * Drives the service-centre flow under Robolectric against the server behind Api. Each test first
 * calls openDeposit, which logs in and goes from the My tab's service entry through the service
 * list to the deposit screen. It then calls answer, which taps pay and sends a WeChat pay response
 * back into the app. openDeposit sets the app and list fields that answer and the success test
 * read later, so it must run first. The two tests differ only in the error code passed to answer
 * and in what they expect afterwards.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.merchant.EarnestMoneyActivity;
import com.zaltemex.work.ui.activity.merchant.MerchatAttestionActivity;
import com.zaltemex.work.ui.activity.merchant.PaySuccedActivity;
import com.zaltemex.work.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 41: service-centre registration from the My tab, with the deposit paid through WeChat. */
@RunWith(MallTestRunner.class)
public class MerchantTest {

    private Application app;
    /**
     * The service list screen, kept by openDeposit so the success test can check that it finishes
     * along with the deposit screen.
     */
    private Activity list;

    @Test
    public void serviceEntryListsTheServicesAndPaysTheDeposit() throws Exception {
        Activity deposit = openDeposit();
        // With ERR_OK the payment entry activity reports success, and the app then opens the
        // success screen.
        answer(BaseResp.ErrCode.ERR_OK, deposit);

        Activity done = Flow.next();
        assertTrue(done instanceof PaySuccedActivity);
        // Both earlier screens must be finishing, so going back from the success screen skips the
        // service list and the deposit screen.
        assertTrue(list.isFinishing() && deposit.isFinishing());
    }

    @Test
    public void aFailedDepositPaymentSaysSoAndStaysOnTheDeposit() throws Exception {
        Activity deposit = openDeposit();
        answer(BaseResp.ErrCode.ERR_COMM, deposit);

        Flow.until("the failure toast", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(deposit.isFinishing());
        // No screen follows a failed payment; getNextStartedActivity returns null when nothing was
        // started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Logged in, from the My tab's service entry to the first service's deposit screen. */
    private Activity openDeposit() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String token = Api.login(app);
        // Tab index 4 opens MainActivity on the My tab, where the service entry sits.
        Activity main = Flow.start(MainActivity.newInstance(app, 4));
        View entry = main.findViewById(R.id.ll_service);
        // The click waits until the entry is actually shown on screen.
        Flow.until("the service entry", entry::isShown);
        entry.performClick();

        list = Flow.next();
        assertTrue(list instanceof MerchatAttestionActivity);
        RecyclerView rows = list.findViewById(R.id.mRcy);
        // The rows come from the server, so the test waits for them; exactly two services are
        // expected, with the service centre first.
        Flow.until("the services", () -> rows.getChildCount() == 2);
        assertEquals("服务中心", text(rows.getChildAt(0), R.id.tv_merchants_name));
        assertEquals("安装师傅", text(rows.getChildAt(1), R.id.tv_merchants_name));
        rows.getChildAt(0).performClick();

        Activity deposit = Flow.next();
        assertTrue(deposit instanceof EarnestMoneyActivity);
        // The price text fills in only after the deposit order reply arrives, and reads ¥2000.00
        // for the first service.
        Flow.until("the deposit order", () -> "¥2000.00".equals(text(deposit, R.id.tv_price)));
        // Choosing the first row records service-centre type 1 on the server, which this line
        // reads back from the user's data.
        assertEquals(1, Api.ok(Api.get("/user", "token", token)).getAsJsonObject("data")
                .getAsJsonObject("service_center").get("type").getAsInt());
        return deposit;
    }

    /** Taps pay; WeChat is not installed here, so the test answers as WeChat would, with this result. */
    private void answer(int errCode, Activity deposit) throws Exception {
        // With no WeChat app under Robolectric, the pay request ends in the please_install_wx
        // toast, and the next line waits for it.
        deposit.findViewById(R.id.ll_bottom_title).performClick();
        Flow.until("the pay request's answer", () -> app.getString(R.string.please_install_wx).equals(ShadowToast.getTextOfLatestToast()));
        // Builds the reply WeChat would send: a PayResp carrying the chosen errCode, written into
        // the bundle by toBundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target names this app's WXPayEntryActivity, so MMessageActV2.send starts that
        // activity with the response.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wxmallstub";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // Takes the started WXPayEntryActivity so that it handles the response before the caller
        // checks what follows.
        Flow.next();
    }
}
