/*
 * Public entry point. init keeps the host activity weakly, builds the shared resource, preference
 * and toast holders from the application context, and registers a container listener.
 * showPrivacyPolicy stores the caller's listener and starts FragmentContainer. When that container
 * is created, the listener posts a task that pushes a PrivacyPolicyFragment, whose agree and deny
 * results reach the caller through Postman. init must run first, because the other methods read
 * the holders and the host reference it sets.
 */
package com.welvatra.sgs.pp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.welvatra.sgs.common.MainThreadExecutor;
import com.welvatra.sgs.pp.listener.IPrivacyPolicyListener;

import java.lang.ref.WeakReference;

public class PPSdk {
    private static boolean _init;
    private static WeakReference<Activity> _hostActivity;

    public interface IConfig {
        default boolean isDebug() {
            return false;
        }

        default boolean useTestPrivacyPolicy() {
            return false;
        }
    }

    public static void init(Activity activity, IConfig config) {
        // Repeated calls return at once, so the first activity and config stay in effect.
        if (_init) {
            return;
        }
        _init = true;
        _hostActivity = new WeakReference<>(activity);
        // The holders get the application context, so they do not keep the host activity alive.
        Context context = activity.getApplicationContext();
        new InnerResourceManager(context);
        new InnerSharedPrefs(context, Context.MODE_PRIVATE);
        new InnerToast(context);
        Config.useTestPrivacyPolicy = config.useTestPrivacyPolicy();
        FragmentContainer.register(new FragmentContainer.Lifecycle() {
            @Override
            public void onCreate() {
                MainThreadExecutor.post(() -> {
                    PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                    privacyPolicyFragment.register(new PrivacyPolicyFragment.IPrivacyPolicyResult() {
                        @Override
                        public void agree() {
                            Postman.agreePrivacyPolicy();
                            AppCompatActivity activity = FragmentContainer.self.get();
                            if (activity != null) {
                                // Agreeing closes the container after notifying the caller;
                                // denying leaves it open.
                                activity.finish();
                            }
                        }

                        @Override
                        public void deny() {
                            Postman.denyPrivacyPolicy();
                        }
                    });
                    Controller.getInstance().navigation(null, privacyPolicyFragment);
                });
            }

            @Override
            public void onDestroy() {
            }
        });
    }

    public static boolean userAgreePrivacyPolicy() {
        // Defaults to false when the key has never been stored.
        return InnerSharedPrefs.getInstance().getBoolean("key_is_agree_privacy_policy", false);
    }

    public static void showPrivacyPolicy(IPrivacyPolicyListener ppListener) {
        // Replaces any earlier listener; only the latest one receives results.
        Postman.register(ppListener);
        // _hostActivity is null until init runs, and get() yields null once the host activity has
        // been collected.
        Activity activity = _hostActivity.get();
        activity.startActivity(new Intent(activity, FragmentContainer.class));
    }
}
