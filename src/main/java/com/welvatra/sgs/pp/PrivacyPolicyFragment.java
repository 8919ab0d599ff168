/*
 * Shows a consent screen whose description text carries two tappable phrases that open the user
 * agreement and the privacy policy, plus agree and deny buttons. Creating the fragment stores
 * consent as false. Agreeing sets a flag, hides the body and goes back, and only when the fragment
 * is destroyed is consent stored as true and the registered listener told. Denying takes two taps:
 * the first shows a warning toast, and the second sends the app to the background, notifies the
 * listener and ends the process. Layout sizes are reapplied from dimension resources whenever the
 * orientation changes.
 */
package com.welvatra.sgs.pp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvatra.sgs.common.ResourceManager;
import com.welvatra.sgs.common.SpannableString;

public class PrivacyPolicyFragment extends BaseFragment {
    private View _view;
    private View _content;
    private View _agreeView;
    private View _denyView;
    /**
     * Cleared on the first deny tap so that only a second tap actually denies; it belongs to this
     * instance, so a new fragment warns again.
     */
    private boolean _firstDeny = true;
    /**
     * Set by agree() and read in onDestroy(), which is where consent is persisted and reported.
     */
    private boolean _agree = false;

    private IPrivacyPolicyResult _resultListener;

    private TextView _privacyPolicy;

    /**
     * The listener may stay null; both callbacks are skipped when it is.
     */
    public void register(IPrivacyPolicyResult resultListener) {
        _resultListener = resultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Every new instance resets the stored consent to false, so an earlier agreement does
            // not survive showing this screen again unless the user agrees again; storage errors
            // are ignored.
            InnerSharedPrefs.getInstance().put("key_is_agree_privacy_policy", false);
        } catch (Throwable ignore) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Consent is committed here rather than in agree(), so the listener's agree() runs only
        // after the fragment has left the screen.
        if (_agree) {

            try {
                InnerSharedPrefs.getInstance().put("key_is_agree_privacy_policy", true);
            } catch (Throwable ignore) {

            }

            if (_resultListener != null) {
                _resultListener.agree();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _view = findViewById(view, "sgs_privacy_policy_body");
        _content = findViewById(view, "sgs_privacy_policy_content");
        _privacyPolicy = (TextView) findViewById(view, "sgs_privacy_policy_webView");
        _agreeView = findViewById(view, "sgs_privacy_policy_agree");
        _denyView = findViewById(view, "sgs_privacy_policy_deny");

        // Sizes are set before the first layout pass; later orientation changes reapply them
        // through the screenChange2 callbacks.
        changeLayout(isLandscape());

        initProtocol();

        _denyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDeny();
            }
        });

        _agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });

    }

    /**
     * Turns the description into styled text in which the two link phrases get a color and a click
     * handler. Each phrase is located by its first occurrence in the description, so both resource
     * strings must appear verbatim in it; for example, a phrase found at index 12 with length 6 is
     * styled over the range 12 to 18.
     */
    private void initProtocol() {
        final ResourceManager resourceManager = InnerResourceManager.getInstance();
        String content = resourceManager.getString("sgs_privacy_policy_desc");
        String userAgreement = resourceManager.getString("sgs_privacy_policy_desc_user_agreement");
        String privacyPolicy = resourceManager.getString("sgs_privacy_policy_desc_privacy_policy");

        int userAgreementStart = content.indexOf(userAgreement);
        int userAgreementEnd = userAgreementStart + userAgreement.length();

        int privacyPolicyStart = content.indexOf(privacyPolicy);
        int privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length();
        int color = Color.parseColor("#FF8A00");

        _privacyPolicy.setText(SpannableString.create(content)
                .setTextForegroundColor(color, userAgreementStart, userAgreementEnd)
                .setClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openUserProtocol();
                    }

                    // Left empty so the span does not apply the default link color and underline;
                    // only the separate foreground color span styles the phrase.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                }, userAgreementStart, userAgreementEnd)
                .setTextForegroundColor(color, privacyPolicyStart, privacyPolicyEnd)
                .setClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openPrivacyProtocol();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                }, privacyPolicyStart, privacyPolicyEnd)
                .makeText());
        // Without a transparent highlight the tapped phrase would get a tinted background while
        // pressed.
        _privacyPolicy.setHighlightColor(Color.TRANSPARENT);
        // Clickable spans only receive taps when the TextView has a link movement method.
        _privacyPolicy.setMovementMethod(new LinkMovementMethod());
    }

    private void openPrivacyProtocol() {
        PrivacyPolicyManager.openPrivacyProtocol(this);
    }

    private void openUserProtocol() {
        PrivacyPolicyManager.openUserProtocol(this);
    }

    /**
     * The first tap only warns; every later tap on this instance calls deny().
     */
    private void onClickDeny() {
        if (_firstDeny) {
            _firstDeny = false;
            InnerToast.getInstance().toast(InnerResourceManager.getInstance().getString("sgs_privacy_policy_waring_toast"));
        } else {
            deny();
        }
    }

    private void deny() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                // The task goes to the background, and the listener hears of the denial, before
                // the process is killed, so the listener still runs inside a live process.
                activity.moveTaskToBack(true);
            }

            if (_resultListener != null) {
                _resultListener.deny();
            }

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Throwable e) {
        }
    }

    private void agree() {
        _agree = true;
        // The body is hidden at once so the screen disappears before back() completes its
        // navigation.
        _view.setVisibility(View.GONE);
        back();
    }

    @Override
    protected void screenChange2Landscape() {
        super.screenChange2Landscape();
        changeLayout(true);
    }

    @Override
    protected void screenChange2Portrait() {
        super.screenChange2Portrait();
        changeLayout(false);
    }

    /**
     * The casts require the text view to have margin layout params and the content view to sit in
     * a LinearLayout; the landscape and portrait branches differ only in which dimension resources
     * they read.
     */
    private void changeLayout(boolean landscape) {
        ResourceManager resourceManager = InnerResourceManager.getInstance();
        if (landscape) {

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) _privacyPolicy.getLayoutParams();
            marginLayoutParams.height = resourceManager.getDimen("land_privacy_policy_web_height");
            _privacyPolicy.setLayoutParams(marginLayoutParams);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _content.getLayoutParams();
            layoutParams.height = resourceManager.getDimen("land_privacy_policy_container_height");
            layoutParams.width = resourceManager.getDimen("land_privacy_policy_container_width");
            _content.setLayoutParams(layoutParams);


        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) _privacyPolicy.getLayoutParams();
            marginLayoutParams.height = resourceManager.getDimen("port_privacy_policy_web_height");
            _privacyPolicy.setLayoutParams(marginLayoutParams);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _content.getLayoutParams();
            layoutParams.height = resourceManager.getDimen("port_privacy_policy_container_height");
            layoutParams.width = resourceManager.getDimen("port_privacy_policy_container_width");
            _content.setLayoutParams(layoutParams);

        }

    }


    public interface IPrivacyPolicyResult {
        public void agree();

        public void deny();
    }
}
