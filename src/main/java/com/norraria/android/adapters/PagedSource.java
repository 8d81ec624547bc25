/*
 * Paged item list that grows through loadNext and restarts through reload.
 */
package com.norraria.android.adapters;

import java.util.List;

public interface PagedSource<E> {
    List<E> getItems();

    void loadNext(PageResultListener listener);

    void reload(PageResultListener listener);
}
