package com.jaldavo.printmanrec.searchview;

/**
 * Called when the search bar's back button is pressed; does nothing unless overridden.
 */
public interface OnBackListener {
    default void onBack() {
    }
}
