/*
 * First login step: shows a phone-number field, asks the host's UserService for a login code, and
 * opens the terms or privacy pages. onAttach casts the host to LoginAct, so attaching to any other
 * activity fails with a ClassCastException. requestLoginCode and onClick then use that stored host
 * for the service call, toasts and transitions. onCreateView must run before onActivityCreated,
 * since ButterKnife.inject there fills the view fields that onActivityCreated styles and wires.
 */
package com.norraria.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.R;
import com.norraria.android.fragment.BackHandledFragment;
import com.norraria.android.uitls.ToastUtils;

/**
 * First login step. It reads the phone number and asks the user service to send a login code. It
 * uses the LoginAct it is attached to, not getActivity(), for the service and for toasts.
 */
public class LoginAct$InputMobbileNumFragment extends BackHandledFragment
        implements View.OnClickListener {

    /**
     * 用户输入手机号码文本框
     */
    @InjectView(R.id.mobbile_et)
    EditText mMobbile;

    /**
     * 下一步按钮
     */
    @InjectView(R.id.login_setup)
    ImageButton mNextSetup;

    /**
     * 登录提示文字
     */
    @InjectView(R.id.login_prompt_tv)
    TextView mLoginPrompt;

    @InjectView(R.id.private_tv)
    TextView private_tv;
    @InjectView(R.id.server_tv)
    TextView server_tv;
    /**
     * Holds the last submitted number with its prefix, or the empty text after a rejected attempt.
     */
    String phoneNumber;

    LoginAct activity;

    /**
     * The no-argument constructor lets the platform recreate the fragment; the host is then
     * supplied by onAttach.
     */
    public LoginAct$InputMobbileNumFragment() {
    }

    public LoginAct$InputMobbileNumFragment(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LoginAct) activity;
    }

    final void requestLoginCode() {
        phoneNumber = mMobbile.getText().toString();

        // Only zero-length text is rejected; input made of spaces passes and is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(activity, R.string.mobile_num_not_null);
        } else {
            // For input 13800000000 the service receives "+86 13800000000".
            phoneNumber = "+86 " + phoneNumber;
            activity.mUserService.getLoginCode(phoneNumber,
                    new MobileSubmitCallback(this, activity));
        }
    }

    @Override
    public final boolean isBackHandled() {
        // Returning true makes LoginAct.onBackPressed fall through to the activity's own back
        // handling rather than popping a fragment.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMobbile.setHintTextColor(getResources().getColor(R.color.gray_cccccc));

        private_tv.setOnClickListener(this);
        server_tv.setOnClickListener(this);
        String text = server_tv.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        builder.setSpan(underlineSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //这里不管去哪一段加下划线你记得，中英文的区别
        server_tv.setText(builder);

        String privacyText = private_tv.getText().toString();
        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder(privacyText);
        UnderlineSpan privacyUnderline = new UnderlineSpan();
        // Underlining starts at index 2, so a privacy text of length 10 underlines characters 2 to
        // 9 and leaves the first two plain; the text must be at least two characters long, or
        // setSpan throws.
        privacyBuilder.setSpan(privacyUnderline, 2, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //这里不管去哪一段加下划线你记得，中英文的区别
        private_tv.setText(privacyBuilder);

        mMobbile.setOnEditorActionListener(new LoginEditorActionListener(LoginAct$InputMobbileNumFragment.this));
    }

    /**
     * The ButterKnife annotation covers only login_setup; server_tv and private_tv reach this
     * method through the listeners set in onActivityCreated.
     */
    @OnClick(R.id.login_setup)
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.login_setup:

                requestLoginCode();

                break;
            case R.id.server_tv:
                Intent tosIntent = new Intent(activity, StatementAct.class);
                // StatementAct receives the page path under the PRIVACY_AGREEMENT extra: "/tos"
                // here and "/privacy" below.
                tosIntent.putExtra("PRIVACY_AGREEMENT", "/tos");
                startActivity(tosIntent);
                activity.overridePendingTransition(R.anim.netflow_slide_right_in, R.anim.stop);
                break;
            case R.id.private_tv:
                Intent privacyIntent = new Intent(activity, StatementAct.class);
                privacyIntent.putExtra("PRIVACY_AGREEMENT", "/privacy");
                startActivity(privacyIntent);
                activity.overridePendingTransition(R.anim.netflow_slide_right_in, R.anim.stop);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false uses container only for layout parameters and does not add the view, since
        // the fragment manager attaches it.
        View root = inflater.inflate(R.layout.login_wrap_input, container,
                false);

        ButterKnife.inject(this, root);

        return root;
    }

}
