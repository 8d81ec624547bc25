/*
 * Paged source of soundtrack items for the main page. Injector.inject fills the MainPageApi field
 * during construction. getItems hands out the one list created there, so every caller sees and can
 * change the same instance.
 */
package com.norraria.android.adapters.mainpage;

import com.norraria.android.adapters.PageResultListener;
import com.norraria.android.adapters.PagedSource;
import com.norraria.android.Injector;
import com.norraria.android.module.api.MainPageApi;
import com.norraria.android.module.model.SoundtrackItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotDataHolder implements PagedSource<SoundtrackItem> {
  @Inject MainPageApi mMainPageApi; // 主页上的逻辑
  private final List<SoundtrackItem> items;

  public HotDataHolder() {
    Injector.inject(this);
    items = new ArrayList<>();
  }

  @Override
  public final List<SoundtrackItem> getItems() {
    return items;
  }

  @Override
  public final void loadNext(PageResultListener listener) {
  }

  @Override
  public final void reload(PageResultListener listener) {
  }
}
