/*
 * Base fragment that gives subclasses back-stack popping, orientation-change hooks, status-bar
 * padding and pixel and screen-size helpers. Each helper that needs a context returns a fallback
 * when the fragment is detached: 0, or the dp value unscaled. Orientation changes are checked
 * against the last stored orientation, so each hook runs once per real change. The backPressed
 * field wraps onBackPressed as an IBackPressed, so a container can send back presses to whatever
 * override a subclass provides.
 */
package com.welvatra.sgs.pp;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;

public class BaseFragment extends Fragment {
    /**
     * Method reference bound to this instance and created once per fragment, so identity checks by
     * the container see the same object on every registration.
     */
    public final IBackPressed backPressed = this::onBackPressed;
    /**
     * -1 matches no Configuration orientation constant, so the first configuration change always
     * reaches the branch below.
     */
    private int orientation = -1;

    /**
     * 给view的顶部内边距加上状态栏的高度
     */
    protected void fitStatusBar(View view) {
        if (view == null) {
            return;
        }
        // Adds to the existing top padding, so calling this twice on one view doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
    }

    protected void back() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Pops the top transaction of the activity's fragment back stack; does nothing when
            // detached.
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 方向没有变化时不处理
        if (orientation == newConfig.orientation) {
            return;
        }
        orientation = newConfig.orientation;
        // Other values, such as undefined, are still stored but call neither hook.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenChange2Landscape();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenChange2Portrait();
        }
    }

    protected boolean isLandscape(){
        // Derived from pixel dimensions, not from the configuration; a detached fragment gets 0
        // versus 0 and reports false.
        return isHorizontalScreen();
    }

    protected View findViewById(View view, String name) {
        // The id is resolved by name at runtime, so InnerResourceManager must have been
        // constructed first or getInstance returns null.
        return view.findViewById(InnerResourceManager.getInstance().getIdByName(name));
    }
    // --------------------------------------子类可以覆盖的一些函数--------------------------------------------
    protected void screenChange2Landscape() {
    }

    protected void screenChange2Portrait() {
    }

    protected void onBackPressed() {
    }
    // --------------------------------------子类可以覆盖的一些函数--------------------------------------------
    // --------------------------------------------常用的一些工具函数--------------------------------------------
    protected int dip2Px(float dpValue) {
        Context context = getContext();
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 1.75 is 17.5,
        // plus 0.5 gives 18.
        return (int) (dpValue * scale + 0.5f);
    }

    protected int getScreenWidth() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return null == dm ? 0 : dm.widthPixels;
    }

    protected int getScreenHeight() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return null == dm ? 0 : dm.heightPixels;
    }

    protected boolean isHorizontalScreen() {
        return getScreenWidth() > getScreenHeight();
    }

    protected boolean isVerticalScreen() {
        // A square screen is neither horizontal nor vertical.
        return getScreenWidth() < getScreenHeight();
    }

    protected int getStatusBarHeight() {
        Context context = getContext();
        int statusBarHeight = 0;
        if (context == null) {
            return statusBarHeight;
        }
        try {
            // Looks up the platform dimension by name; an id of 0 means not found and leaves the
            // height at 0, as does any exception swallowed below.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable t) {
        }
        return statusBarHeight;
    }
    // --------------------------------------------常用的一些工具函数--------------------------------------------
}
