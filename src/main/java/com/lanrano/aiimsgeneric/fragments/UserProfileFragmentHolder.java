/*
 * Holds one profile fragment reference so it can travel to the dialog handler; it adds no
 * behaviour of its own.
 */
package com.lanrano.aiimsgeneric.fragments;

/**
 * Carries the profile screen to DialogClickHandler kind 10, which starts the camera for it.
 */
public final class UserProfileFragmentHolder {
    public final UserProfileFragment fragment;

    public UserProfileFragmentHolder(UserProfileFragment fragment) {
        this.fragment = fragment;
    }
}
