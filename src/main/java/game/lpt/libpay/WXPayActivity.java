/*
 * Short-lived activity that turns the Intent extras written by Pay into a WeChat PayReq, sends it
 * and closes. No payment result is read here.
 */
package game.lpt.libpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayActivity extends Activity {
    String Tag = "WXPayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();

        String appId = intent.getStringExtra(Constant.AppId);

        // The api uses the app id passed by Pay, the same id the request carries.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, appId);

        try{
            PayReq req = new PayReq();

            req.appId = appId;
            req.partnerId = intent.getStringExtra(Constant.PartnerId);
            req.prepayId = intent.getStringExtra(Constant.PrepayId);
            req.nonceStr = intent.getStringExtra(Constant.NonceStr);
            req.timeStamp = intent.getStringExtra(Constant.Timestamp);
            // A fixed value from Constant, not an extra.
            req.packageValue = Constant.PackageValue;
            req.sign = intent.getStringExtra(Constant.Sign);

            // False means the request was not handed to WeChat; a toast reports it and the
            // activity still finishes.
            if(!api.sendReq(req)) {
                Toast.makeText(this, "请求调起支付失败", Toast.LENGTH_SHORT).show();
            }

            finish();

        }
        catch(Exception e){
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
