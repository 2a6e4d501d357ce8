/*
 * A Builder fills in the listeners and the tab count after construction, so until
 * rootFragmentListener is given, tabCount stays 0 and switchTab does nothing. Each tab's fragment
 * is looked up by a tag built from its index, which lets a recreated screen find the fragments the
 * FragmentManager restored instead of making them again. clearStack and switchTab both report what
 * they did to the optional TransactionListener.
 */
package com.midatia.common.fragment.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Tabs of root fragments in one container: switchTab shows a tab's fragment (made once by the
 * RootFragmentListener) and hides the others; the current tab survives a restart through
 * onSaveInstanceState.
 */
public class FragmentNavController {

    /**
     * Key under which onSaveInstanceState stores currentTab and the constructor reads it back.
     */
    private static final String KEY_CURRENT_TAB = "fragment_nav_current_tab";

    public enum TransactionType {
        POP
    }

    public interface RootFragmentListener {
        Fragment getPageFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType type);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private RootFragmentListener rootFragmentListener;
    private int tabCount;
    private TransactionListener transactionListener;
    /**
     * -1 means no tab has been shown yet, and it stays -1 after a restart that saved none.
     */
    private int currentTab = -1;

    private FragmentNavController(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        if (savedInstanceState != null) {
            // Only restores the index; no tab is shown until switchTab is called.
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, -1);
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(new FragmentNavController(savedInstanceState, fragmentManager, containerId));
    }

    public static class Builder {
        private final FragmentNavController controller;

        Builder(FragmentNavController controller) {
            this.controller = controller;
        }

        public Builder transactionListener(TransactionListener listener) {
            controller.transactionListener = listener;
            return this;
        }

        public Builder rootFragmentListener(RootFragmentListener listener, int tabCount) {
            controller.rootFragmentListener = listener;
            controller.tabCount = tabCount;
            return this;
        }

        public FragmentNavController build() {
            return controller;
        }
    }

    public void switchTab(int index) {
        // An out-of-range index is ignored, e.g. with tabCount 3, switchTab(3) returns here, as
        // does every call while tabCount is 0.
        if (index < 0 || index >= tabCount) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Every other tab that already has a fragment is hidden in the same transaction; tabs
        // never opened have none and are skipped.
        for (int i = 0; i < tabCount; i++) {
            Fragment other = fragmentManager.findFragmentByTag(tag(i));
            if (other != null && i != index) {
                ft.hide(other);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag(index));
        // On the first visit the listener makes the fragment and it is added under its tag; later
        // visits find it and only show it. E.g. switchTab(1) twice adds "fragment_nav_tab_1" once,
        // then shows it.
        if (fragment == null) {
            fragment = rootFragmentListener.getPageFragment(index);
            ft.add(containerId, fragment, tag(index));
        } else {
            ft.show(fragment);
        }
        // Allows committing after the state was saved, at the cost that this switch may not be
        // restored.
        ft.commitAllowingStateLoss();
        currentTab = index;
        if (transactionListener != null) {
            transactionListener.onTabTransaction(fragment, index);
        }
    }

    /**
     * Goes back to the root fragment of the current tab, dropping what was stacked over it.
     */
    public void clearStack() {
        // With currentTab -1 the tag "fragment_nav_tab_-1" matches nothing, so nothing is popped.
        Fragment root = fragmentManager.findFragmentByTag(tag(currentTab));
        if (root == null) {
            return;
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the manager's back stack,
        // not only those of the current tab.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(root, TransactionType.POP);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    /**
     * Must stay the same across restarts, since restored fragments are found only by it; index 2
     * gives "fragment_nav_tab_2".
     */
    private static String tag(int index) {
        return "fragment_nav_tab_" + index;
    }
}
