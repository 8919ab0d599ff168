/*
 * Tests the WeChat pay module against the real SDK with no WeChat installed. Pay.Init checks the
 * app id, and WechatPay reports errors with that id. WXPayActivity shows a failure toast and
 * finishes when the request cannot go out. WXPayEntryActivity passes its intent to the SDK and
 * maps each response to a toast, and the refresh broadcast registers its app id. The SDK's own log
 * tag is read to see what it did.
 */
package game.lpt.libpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import game.lpt.libpay.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** WeChat itself is not installed here: the real SDK answers as it does without it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the messages the SDK logged under its own tag, in order.
     */
    private static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void initRejectsAnEmptyIdAndKeepsTheEarlierOne() {
        Pay pay = new Pay();
        // Before any Init, paying fails on the app id.
        assertEquals("AppIdError", pay.WechatPay(app, "p", "pp", "n", "1", "s"));
        assertEquals("AppIdError", pay.Init(null));
        assertEquals("Success", pay.Init("wx0123456789"));
        // An empty id is rejected, but the earlier good id is kept, so the next payment gets past
        // the id check and fails only because WeChat is absent, starting no activity.
        assertEquals("AppIdError", pay.Init(""));
        assertEquals("InstallWechat", pay.WechatPay(app, "p", "pp", "n", "1", "s"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void payActivityToastsWhenWechatCannotTakeTheRequestAndFinishes() {
        Intent intent = new Intent(app, WXPayActivity.class).putExtra(Constant.AppId, "wx0123456789")
                .putExtra(Constant.PartnerId, "p").putExtra(Constant.PrepayId, "pp")
                .putExtra(Constant.NonceStr, "n").putExtra(Constant.Timestamp, "1").putExtra(Constant.Sign, "s");
        WXPayActivity activity = Robolectric.buildActivity(WXPayActivity.class, intent).setup().get();
        // This toast is the module's failure text for a request that the SDK could not send.
        assertEquals("请求调起支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void entryActivityHandsItsIntentToWechatAndShowsTheAnswer() throws Exception {
        // The manifest alias gives the activity the wxapi name under the app package and targets
        // WXPayEntryActivity.
        ComponentName alias = new ComponentName(app, "com.WelvaTra.Magic.wxapi.WXPayEntryActivity");
        assertEquals(WXPayEntryActivity.class.getName(), app.getPackageManager().getActivityInfo(alias, 0).targetActivity);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Started without an intent from WeChat, the activity passes it on anyway, and the SDK
        // logs that it rejected it.
        assertTrue(sdkLog().contains("handleIntent fail, intent not from weixin msg"));

        PayResp paid = new PayResp();
        paid.openId = "o1";
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A PayResp first toasts its openId and then the text for its error code; ERR_OK maps to
        // Success, and the activity finishes.
        entry.onResp(paid);
        assertTrue(ShadowToast.showedToast("openid = o1"));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "c1";
        auth.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A SendAuth.Resp toasts its code instead, and ERR_AUTH_DENIED maps to AUTH_DENIED.
        entry.onResp(auth);
        assertTrue(ShadowToast.showedToast("code = c1"));
        assertEquals("AUTH_DENIED", ShadowToast.getTextOfLatestToast());

        paid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(paid);
        assertEquals("USER_CANCEL", ShadowToast.getTextOfLatestToast());
        // A code without text of its own, such as ERR_COMM, maps to Unknown.
        paid.errCode = BaseResp.ErrCode.ERR_COMM;
        entry.onResp(paid);
        assertEquals("Unknown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appRegisterRegistersTheBroadcastIdWithWechat() {
        // The refresh broadcast carries the app id, and idle delivers it to the receiver;
        // registration fails the signature check because WeChat is not installed.
        app.sendBroadcast(new Intent(ConstantsAPI.ACTION_REFRESH_WXAPP).setPackage(app.getPackageName())
                .putExtra(Constant.AppId, "wx0123456789"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdkLog().contains("register app failed for wechat app signature check failed"));
    }
}
