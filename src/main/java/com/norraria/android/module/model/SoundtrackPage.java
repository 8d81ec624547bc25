package com.norraria.android.module.model;

/**
 * 专辑分页模型
 */
public final class SoundtrackPage extends PagedList<SoundtrackItem> {
}
