/*
 * Receives the trimmed keyword each time SearchView runs a search.
 */
package com.jaldavo.printmanrec.searchview;

public interface OnSearchListener {
    void onSearch(String keyWords);
}
