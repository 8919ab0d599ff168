/*
 * Shared keys and codes for the payment classes. Pay returns ErrorCode names as strings and
 * WXPayEntryActivity displays them; the string constants name the Intent extras that Pay passes to
 * WXPayActivity.
 */
package game.lpt.libpay;

public class Constant {
    public static enum ErrorCode{
        Success,
        AppIdError,
        InstallWechat,
        WechatLowVer,
        WechatRegisterFailed,
        USER_CANCEL,
        AUTH_DENIED,
        Unknown
    }

    public static final String  AppId           = "AppId";
    public static final String  PartnerId       = "PartnerId";
    public static final String  PrepayId        = "PrepayId";
    public static final String  NonceStr        = "NonceStr";
    public static final String  Timestamp       = "Timestamp";
    public static final String  Sign            = "Sign";
    /**
     * Not an extra key but the fixed package value put into each payment request.
     */
    public static final String  PackageValue    = "Sign=WXPay";
}
