/*
 * Login host activity. At start it requests a guid when none is stored and fetches configuration,
 * then either shows the phone-number step or goes straight to MainAct when a ticket is saved. The
 * login steps are fragments swapped into content_fl through replaceFragment. onBackPressed asks
 * the fragment registered through setSelectedFragment whether to leave the activity or pop a
 * fragment. The injected mUserService is shared with both fragments, which read it through their
 * LoginAct reference.
 */
package com.norraria.android.activities;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.api.ApiExecutor;
import com.norraria.android.api.ApiHolder;
import com.norraria.android.api.ConfigCallback;
import com.norraria.android.api.GuidCallback;
import com.norraria.android.callback.BackHandledInterface;
import com.norraria.android.fragment.BackHandledFragment;
import com.norraria.android.module.services.ConstantService;
import com.norraria.android.module.services.UserService;
import com.norraria.android.uitls.UserInfoPrefsHolder;
import com.norraria.android.view.KeyboardListenRelativeLayout;

import javax.inject.Inject;

public class LoginAct extends BaseAct implements BackHandledInterface {

    @Inject
    UserService mUserService;

    @Inject
    ConstantService mConstantService;

    @InjectView(R.id.keyboardRelativeLayout)
    KeyboardListenRelativeLayout mKeyboardListenRelativeLayout;

    @InjectView(R.id.login_logo)
    ImageView mLoginLogo;

    @InjectView(R.id.wrap_login_ll)
    LinearLayout mWrapLoginLl;
    /**
     * 当前的fragment
     */
    private BackHandledFragment currentFragment;

    /**
     * Existing fragment arguments are kept when arguments is null; every replacement goes on the
     * back stack, so popping it shows the previous fragment.
     */
    protected final void replaceFragment(Fragment fragment, Bundle arguments,
                                         int animEnter, int animExit, int animPopEnter, int animPopExit) {
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        transaction.setCustomAnimations(animEnter, animExit, animPopEnter,
                animPopExit);
        transaction.replace(R.id.content_fl, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.currentFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // 没有当前fragment时不处理返回
        if (currentFragment != null) {
            // The phone-number step returns true and falls back to the activity's own handling;
            // the code step returns false and is popped.
            if (currentFragment.isBackHandled()) {
                super.onBackPressed();
            } else {
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both services must already be injected here, because they are used right after
        // super.onCreate.
        ApiExecutor apiRunner = ApiHolder.getRunner();
        if (org.apache.commons.lang3.StringUtils.isEmpty(UserInfoPrefsHolder.INSTANCE.getString("guid"))) {
            mUserService.guid(new GuidCallback(apiRunner, this));
        }

        // The configuration request runs on every start, whether or not a ticket is stored.
        mConstantService.constant(new ConfigCallback(ApiHolder.getRunner(), this));

        // A stored ticket skips the login layout entirely; the content view is set only when no
        // ticket exists.
        if (TextUtils.isEmpty(UserInfoPrefsHolder.INSTANCE.getString("ticket"))) {
            setContentView(R.layout.act_login);

            replaceFragment(new LoginAct$InputMobbileNumFragment(this), null, 0, 0, 0, 0);
        } else {
            openActivity(this, MainAct.class, null, R.anim.netflow_slide_right_in, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key ends the whole process at once; other keys return false
            // without calling super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return true;
            default:
                return false;
        }
    }

}
