/*
 * Broadcast receiver that registers the app with the WeChat SDK, using the app id carried in the
 * intent extra named by Constant.AppId.
 */
package game.lpt.libpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    String Tag = "AppRegister";

    @Override
    public void onReceive(Context context, Intent intent) {
        String appId = intent.getStringExtra(Constant.AppId);
        // The api object is made without an app id; the id from the broadcast is given through
        // registerApp instead.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }
}
