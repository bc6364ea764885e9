package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's CustomTabEntity: one tab of a CommonTabLayout, its title and the
 * icons for its selected and unselected state.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
