package com.norraria.android.module.model;

/**
 * 作品分页模型
 */
public final class WorkSetPage extends PagedList<WorkSetItem> {
}
