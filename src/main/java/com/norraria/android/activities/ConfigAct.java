package com.norraria.android.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.module.model.VersionInfo;
import com.norraria.android.module.services.UserService;
import com.norraria.android.services.DownloadService;
import com.norraria.android.uitls.AppUtils;
import com.norraria.android.uitls.NetworkUtils;
import com.norraria.android.uitls.ToastUtils;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Settings screen showing the phone number, app version, update check and three statement pages.
 */
public class ConfigAct extends BaseAct {

    @InjectView(R.id.mobile_num_tv)
    TextView mMobileNum;
    @Inject
    UserService mUserService;
    @InjectView(R.id.normal_question_rl)
    RelativeLayout mNormal;
    @InjectView(R.id.server_protocol_rl)
    RelativeLayout mServer;
    @InjectView(R.id.privacy_policy_rl)
    RelativeLayout mPrivacy;
    @InjectView(R.id.version_name_tv)
    TextView mVersionName;

    Handler handler;
    AtomicBoolean loaded = new AtomicBoolean(true);
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        // Shows an empty string when no mobile number is saved.
        mMobileNum.setText(UserInfoPrefsHolder.INSTANCE.getStringOrDefault("mMobile", ""));
        mVersionName.setText(AppUtils.getVersionName(this));

    }

    public void onClose(View view) {
        finish();
        // Set after finish() so that closing uses the slide-right-out animation.
        overridePendingTransition(R.anim.stop, R.anim.netflow_slide_right_out);
    }

    public void onLogout(View view) {
        mUserService.logout(null, new ConfigLogoutCallback(this, this));
    }

    @OnClick({R.id.check_new_version_rl, R.id.normal_question_rl, R.id.server_protocol_rl,
            R.id.privacy_policy_rl})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.check_new_version_rl:
                // Without a network connection there is no request, only a toast.
                if (NetworkUtils.isNetworkConnected(ConfigAct.this)) {
                    mUserService.getVersionInfo(new ConfigUpdateCallback(this, this));
                } else {
                    ToastUtils.showToast(this, R.string.net_work_error);
                }
                break;
            case R.id.normal_question_rl:
                intent = new Intent(this, StatementAct.class);
                // All three pages use the same extra key. Only the path value tells StatementAct
                // which page to show.
                intent.putExtra("PRIVACY_AGREEMENT", "/faq");
                startActivity(intent);
                overridePendingTransition(R.anim.netflow_slide_right_in, R.anim.stop);
                break;
            case R.id.server_protocol_rl:
                intent = new Intent(this, StatementAct.class);
                intent.putExtra("PRIVACY_AGREEMENT", "/tos");
                startActivity(intent);
                overridePendingTransition(R.anim.netflow_slide_right_in, R.anim.stop);
                break;
            case R.id.privacy_policy_rl:
                intent = new Intent(this, StatementAct.class);
                intent.putExtra("PRIVACY_AGREEMENT", "/privacy");
                startActivity(intent);
                overridePendingTransition(R.anim.netflow_slide_right_in, R.anim.stop);
                break;
            default:
                break;
        }
    }

    // 启动下载服务并下载新版本
    void startDownload(VersionInfo versionInfo) {
        // versionInfo must not be null, and its newVersionUrl is passed on as it is.
        startService(new Intent(this, DownloadService.class));
        DownloadService.startDownload(this, versionInfo.newVersionUrl, getResources().getString(R.string.app_name));
    }

}
