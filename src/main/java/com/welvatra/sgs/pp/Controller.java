/*
 * Moves between fragments inside the current FragmentContainer, registers each new fragment's back
 * handler with that container and adds the fragment to the back stack. The singleton is rebuilt
 * whenever FragmentContainer.self points at a different container, so transactions are committed
 * into the live activity. With no current fragment, the new one is added without animation.
 * Otherwise the current one is hidden and the new one slides in, using animator resources looked
 * up by name.
 */
package com.welvatra.sgs.pp;

import android.support.v4.app.FragmentTransaction;

import com.welvatra.sgs.common.ResourceManager;

/**
 * 控制器控制fragment之间的跳转
 */
class Controller {
    private static Controller _instance;

    public static Controller getInstance() {
        // Made anew when a later container has been created, so navigation reaches the live one.
        if (_instance == null || _instance._owner != FragmentContainer.self.get()) {
            _instance = new Controller();
        }
        return _instance;
    }

    private FragmentContainer _owner;

    private Controller() {
        // Captures the container once for this instance's lifetime. self must hold a live
        // container on first use.
        _owner = (FragmentContainer) FragmentContainer.self.get();
    }

    public void navigation(BaseFragment currentFragment, BaseFragment newFragment) {
        if (newFragment == null) {
            return;
        }
        // The container ignores a handler it already holds, compared by identity, so navigating to
        // the same fragment twice registers it once.
        _owner.register(newFragment.backPressed);
        FragmentTransaction fragmentTransaction;
        String fragmentName = newFragment.getClass().getSimpleName();
        if (currentFragment == null) {
            fragmentTransaction = _owner.getSupportFragmentManager().beginTransaction();
            // Every transaction uses the back-stack name "sgs" and commitAllowingStateLoss, so
            // committing after the activity's state is saved does not throw, though the change may
            // be lost on restore.
            fragmentTransaction.add(R.id.fragment_container, newFragment, fragmentName)
                    .addToBackStack("sgs")
                    .commitAllowingStateLoss();
        } else {
            fragmentTransaction = navigationByAnimation();
            fragmentTransaction.hide(currentFragment)
                    .add(R.id.fragment_container, newFragment, fragmentName)
                    .addToBackStack("sgs")
                    .commitAllowingStateLoss();
        }
    }

    private FragmentTransaction navigationByAnimation() {
        ResourceManager rm = InnerResourceManager.getInstance();
        // The order is enter, exit, popEnter, popExit: on push the new page slides in from the
        // right and the old slides out left, and on pop this is reversed.
        return _owner.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        rm.getResIdByType(ResourceManager.Type.ANIMATOR, "sgs_animator_slide_in_right"),
                        rm.getResIdByType(ResourceManager.Type.ANIMATOR, "sgs_animator_slide_out_left"),
                        rm.getResIdByType(ResourceManager.Type.ANIMATOR, "sgs_animator_slide_in_left"),
                        rm.getResIdByType(ResourceManager.Type.ANIMATOR, "sgs_animator_slide_out_right"));
    }
}
