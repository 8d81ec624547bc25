package com.norraria.android;

import android.content.Intent;

/**
 * 启动Activity前填充Intent
 */
public interface IntentCustomizer {
    void customize(Intent intent);
}
