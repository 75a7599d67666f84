package com.daltavia.core.navigation.container;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import app.navigation.Navigator;
import app.navigation.fragment.FragmentNavigator;

/**
 * Single-activity host: its fragments are swapped by one {@link Navigator} in the container
 * given to {@link #setNavRoot(int)}.
 */
public class NavHostActivity extends AppCompatActivity {

    private Navigator navigator;

    /**
     * Names the container the fragments are shown in; call after setContentView, before the
     * navigator is used.
     */
    public void setNavRoot(@IdRes int containerId) {
        navigator = new FragmentNavigator(containerId, getSupportFragmentManager());
    }

    public Navigator getNavigator() {
        return navigator;
    }
}
