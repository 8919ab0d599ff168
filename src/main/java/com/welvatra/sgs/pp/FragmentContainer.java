/*
 * Full-screen host activity for the privacy-policy fragments. On creation it publishes itself
 * through the static weak reference self, then calls every Lifecycle listener registered
 * statically. On destroy it calls them again. System back presses go to the weakly held
 * IBackPressed handlers. Static listeners outlive the activity, so each new instance notifies them
 * again.
 */
package com.welvatra.sgs.pp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FragmentContainer extends AppCompatActivity {
    /**
     * Weak so this static field does not keep a finished activity alive; holds the most recently
     * created instance.
     */
    public static WeakReference<AppCompatActivity> self;
    public interface Lifecycle{
        void onCreate();
        void onDestroy();
    }
    /**
     * Static and never pruned; the same listener can be added more than once.
     */
    private static List<Lifecycle> _lifecycleEvents = new ArrayList<>();
    private List<WeakReference<IBackPressed>> _backPressedEvents = new ArrayList<>();

    public static void register(Lifecycle lifecycle) {
        _lifecycleEvents.add(lifecycle);
    }

    public void register(IBackPressed iBackPressed) {
        // Identity check stops the same handler being added twice; cleared references never match
        // a live handler.
        for (WeakReference<IBackPressed> item : _backPressedEvents) {
            if (iBackPressed == item.get()) {
                return;
            }
        }
        _backPressedEvents.add(new WeakReference<>(iBackPressed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        self = new WeakReference<>(this);
        // self is assigned first so listeners can reach this instance through it.
        for (Lifecycle item : _lifecycleEvents) {
            item.onCreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive sticky full screen hiding both status and navigation bars; set in onResume so
        // it is restored each time the activity returns to the front.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Lifecycle item : _lifecycleEvents) {
            item.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Walks newest first and calls every live handler, not just the top one; removing a
        // cleared entry at i does not shift the lower indices still to visit. super is not called,
        // so back alone never finishes the activity.
        for (int i = _backPressedEvents.size() - 1; i >= 0; i--) {
            IBackPressed iBackPressed = _backPressedEvents.get(i).get();
            if (iBackPressed != null) {
                iBackPressed.onBackPressed();
            } else {
                _backPressedEvents.remove(i);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不处理触摸事件
        return false;
    }
}
