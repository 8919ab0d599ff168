/*
 * Launch step that puts the game behind the privacy policy. It sets up PPSdk with the build's
 * debug flag and with useTestPrivacyPolicy returning true. If consent is already recorded, it
 * opens GameActivity at once. Otherwise it shows the policy and waits, opening the game on agree
 * or just closing on deny.
 */
package com.welvatra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.WelvaTra.Magic.BuildConfig;
import com.welvatra.sgs.pp.PPSdk;
import com.welvatra.sgs.pp.listener.IPrivacyPolicyListener;

public class GameEntry extends Activity {

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        PPSdk.init(this, new PPSdk.IConfig() {

            @Override
            public boolean isDebug() {
                return BuildConfig.DEBUG;
            }

            @Override
            public boolean useTestPrivacyPolicy() {
                return true;
            }
        });
        if (PPSdk.userAgreePrivacyPolicy()) start();
        else PPSdk.showPrivacyPolicy(new IPrivacyPolicyListener() {

            @Override
            public void agree() {
                start();
            }

            @Override
            public void deny() {
                quit();
            }
        });
    }

    private void start() {
        startActivity(new Intent(this, GameActivity.class));
        // Finishing after the launch removes this entry screen, so leaving the game does not
        // return to it.
        finish();
    }

    private void quit() {
        finish();
    }
}
