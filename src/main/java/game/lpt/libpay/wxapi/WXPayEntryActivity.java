/*
 * Entry activity that hands its launching Intent to the WeChat SDK, which calls back onReq or
 * onResp on this object. onResp shows the response in toasts, maps the SDK error code onto
 * Constant.ErrorCode and closes. The mapped code is only displayed, not returned to any caller.
 */
package game.lpt.libpay.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import game.lpt.libpay.Constant;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made without an app id; handleIntent parses the incoming Intent and calls this object's
        // callbacks.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

	/**
	 * Requests from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Toast.makeText(this, "openid = " + resp.openId, Toast.LENGTH_SHORT).show();
		
		// Only auth responses carry a code, so the type check guards the cast.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			Toast.makeText(this, "code = " + ((SendAuth.Resp) resp).code, Toast.LENGTH_SHORT).show();
		}

        // Starts as Success so ERR_OK needs no assignment; any code other than the three handled
        // ones, such as ERR_SENT_FAILED, becomes Unknown.
        Constant.ErrorCode eErr = Constant.ErrorCode.Success;

        switch(resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                eErr = Constant.ErrorCode.USER_CANCEL;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                eErr = Constant.ErrorCode.AUTH_DENIED;
                break;
               default:
                   eErr = Constant.ErrorCode.Unknown;
        }

        // Shows the enum name, for example USER_CANCEL.
        Toast.makeText(this, eErr.toString(), Toast.LENGTH_LONG).show();
        // The answer is shown, so this blank entry closes and the game is back in front.
        finish();
	}
}
