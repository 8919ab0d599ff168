/*
 * Starts a WeChat payment. Init stores the app id; WechatPay then checks that WeChat is installed
 * and recent enough before launching WXPayActivity with the order fields as Intent extras. Results
 * are returned as ErrorCode names, so callers compare strings. Success only means the activity was
 * started, not that payment went through.
 */
package game.lpt.libpay;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Pay {
    private String m_AppId;

    /**
     * A null or empty id leaves any earlier id unchanged and returns AppIdError.
     */
    public String Init(String appId){
        if(appId != null && !appId.isEmpty()) {
            m_AppId = appId;
            return Constant.ErrorCode.Success.toString();
        }
        return Constant.ErrorCode.AppIdError.toString();
    }

    public String WechatPay(Context context, String partnerId, String prepayId, String nonceStr, String timestamp, String sign){
        // Init must have succeeded first; otherwise AppIdError is returned before WeChat is
        // checked.
        if(m_AppId!= null && !m_AppId.isEmpty()){
            final IWXAPI api = WXAPIFactory.createWXAPI(context, m_AppId);
            if(!api.isWXAppInstalled()) {
                return Constant.ErrorCode.InstallWechat.toString();
            }
            // Minimum WeChat API level that supports payment
            else if(api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                return Constant.ErrorCode.WechatLowVer.toString();
            }

            Intent intent = new Intent( context, WXPayActivity.class );
            // NEW_TASK lets an activity start from a context that may not itself be an Activity.
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

            intent.putExtra(Constant.AppId,m_AppId);
            intent.putExtra(Constant.PartnerId,partnerId);
            intent.putExtra(Constant.PrepayId,prepayId);
            intent.putExtra(Constant.NonceStr,nonceStr);
            intent.putExtra(Constant.Timestamp,timestamp);
            intent.putExtra(Constant.Sign,sign);

            context.startActivity(intent);

            return Constant.ErrorCode.Success.toString();
        }
        else{
            return Constant.ErrorCode.AppIdError.toString();
        }
    }
}
