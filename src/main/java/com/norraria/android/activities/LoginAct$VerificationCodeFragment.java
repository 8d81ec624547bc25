/*
 * Second login step: shows the number passed in the arguments, starts a resend countdown, and
 * submits the entered code to the host LoginAct's UserService. loginAct comes from onAttach and
 * serves the service calls. activity and hostActivity both come from getActivity() in onCreateView
 * and serve callbacks and navigation, so no click path may run before onCreateView. A Timer
 * started in onCreateView drives the countdown, and onDestroy cancels it.
 */
package com.norraria.android.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.fragment.BackHandledFragment;
import com.norraria.android.uitls.OnFinishedCallback;
import com.norraria.android.uitls.ToastUtils;

import java.util.Timer;

public class LoginAct$VerificationCodeFragment extends BackHandledFragment
        implements View.OnClickListener, OnFinishedCallback {

    BaseAct activity;

    /**
     * 创建timer用于处理几秒后发生。
     */
    Timer countdownTimer;

    int countdownSeconds = 60;

    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new CountdownHandler(LoginAct$VerificationCodeFragment.this);
    /**
     * 重新获取验证码
     */
    @InjectView(R.id.countdown_tv)
    TextView mCountdown;

    /**
     * 手机号码
     */
    @InjectView(R.id.mobbile_tv)
    TextView mMobbile;

    /**
     * 提交验证码
     */
    @InjectView(R.id.reg_step_btn)
    ImageButton mRegStep;

    /**
     * 返回上一界面
     */
    @InjectView(R.id.back_current_btn)
    ImageButton mBack;

    /**
     * 验证码
     */
    @InjectView(R.id.verification_code_et)
    EditText mVerificationCode;

    /**
     * Taken from the "Mobbile" argument and used unchanged both for resending and for logging in;
     * it stays null when no arguments were given.
     */
    String phoneNumber;

    LoginAct loginAct;

    private BaseAct hostActivity;

    public LoginAct$VerificationCodeFragment() {
    }

    public LoginAct$VerificationCodeFragment(LoginAct loginAct) {
        this.loginAct = loginAct;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loginAct = (LoginAct) activity;
    }

    final void submitVerificationCode() {

        String verificationCode = mVerificationCode.getText().toString();

        // An empty code does nothing and shows no toast, unlike the empty-number case in the first
        // step.
        if (!TextUtils.isEmpty(verificationCode)) {
            // The callback gets this fragment, which implements OnFinishedCallback, and the
            // activity set in onCreateView.
            loginAct.mUserService.loginByCode(phoneNumber, verificationCode,
                    new LoginContactUploadCallback(LoginAct$VerificationCodeFragment.this, activity));
        }
    }

    @Override
    public final boolean isBackHandled() {
        // Returning false makes LoginAct.onBackPressed pop the fragment back stack instead of
        // handing the key to the activity.
        return false;
    }

    @Override
    public final void onFinished() {
        hostActivity.openActivity(activity, MainAct.class, null,
                R.anim.netflow_slide_right_in, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mVerificationCode.requestFocus();
        mVerificationCode.setHintTextColor(getResources().getColor(R.color.gray_cccccc));
        mVerificationCode.setOnEditorActionListener(new VerificationEditorActionListener(LoginAct$VerificationCodeFragment.this));
    }

    @OnClick({R.id.countdown_tv, R.id.back_current_btn, R.id.reg_step_btn})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.countdown_tv:
                // Resends to the same stored number; this path adds no prefix.
                loginAct.mUserService.getLoginCode(phoneNumber, new SendCodeCallback(
                        LoginAct$VerificationCodeFragment.this, activity));
                break;
            case R.id.back_current_btn:
                // On a LoginAct host this runs its onBackPressed, which pops the back stack only
                // if this fragment is the selected one.
                hostActivity.onBackPressed();
                break;
            case R.id.reg_step_btn:
                submitVerificationCode();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        hostActivity = (BaseAct) getActivity();
        View root = inflater.inflate(R.layout.login_wrap_verification_code,
                container, false);

        ButterKnife.inject(this, root);

        activity = (BaseAct) getActivity();

        Bundle arguments = getArguments();

        // Without arguments the number stays null and no timer is created, so the countdown never
        // starts.
        if (arguments == null) {
            ToastUtils.showToast(activity, R.string.unknow_error);
        } else {
            phoneNumber = arguments.getString("Mobbile");
            mMobbile.setText(arguments.getString("Mobbile"));

            countdownTimer = new Timer();
            mCountdown.setClickable(false);
            // The first tick comes after 60 ms, then one every 1000 ms until the timer is
            // cancelled.
            countdownTimer.schedule(new VerificationCountdownTask(LoginAct$VerificationCodeFragment.this), 60, 1000);
        }

        return root;
    }

    @Override
    public void onDestroy() {
        // The timer runs its own thread, so it is cancelled here to stop ticks once the fragment
        // is destroyed; it is null when no arguments were given.
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } catch (Throwable e) {
            // Rien à faire
        }
        super.onDestroy();
    }
}
