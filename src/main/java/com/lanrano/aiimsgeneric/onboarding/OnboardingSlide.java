/*
 * Field-filled holder; iconRes is a drawable resource id that SlideAdapter passes to
 * setImageResource.
 */
package com.lanrano.aiimsgeneric.onboarding;

/**
 * One onboarding page: a picture, a heading and a short description.
 */
public class OnboardingSlide {
    public int iconRes;
    public String title;
    public String description;
}
