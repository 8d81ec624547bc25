package com.norraria.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.norraria.android.R;

public class ConfigAct$$ViewInjector<T extends ConfigAct> implements Injector<T> {

  /**
   * findRequiredView throws if an id is missing from the layout. The description strings name the
   * field or method in that error.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    target.mMobileNum = finder.castView(finder.findRequiredView(source, R.id.mobile_num_tv, "field 'mMobileNum'"), R.id.mobile_num_tv, "field 'mMobileNum'");
    View view__normal;
    target.mNormal = finder.castView(view__normal = finder.findRequiredView(source, R.id.normal_question_rl, "field 'mNormal' and method 'onClick'"), R.id.normal_question_rl, "field 'mNormal'");
    // Each clickable view gets its own listener instance bound to target.
    view__normal.setOnClickListener(new NormalQuestionClickListener(this, target));
    View view__server;
    target.mServer = finder.castView(view__server = finder.findRequiredView(source, R.id.server_protocol_rl, "field 'mServer' and method 'onClick'"), R.id.server_protocol_rl, "field 'mServer'");
    view__server.setOnClickListener(new ServerProtocolClickListener(this, target));
    View view__privacy;
    target.mPrivacy = finder.castView(view__privacy = finder.findRequiredView(source, R.id.privacy_policy_rl, "field 'mPrivacy' and method 'onClick'"), R.id.privacy_policy_rl, "field 'mPrivacy'");
    view__privacy.setOnClickListener(new PrivacyPolicyClickListener(this, target));
    target.mVersionName = finder.castView(finder.findRequiredView(source, R.id.version_name_tv, "field 'mVersionName'"), R.id.version_name_tv, "field 'mVersionName'");
    ((View) finder.findRequiredView(source, R.id.check_new_version_rl, "method 'onClick'")).setOnClickListener(new CheckVersionClickListener(this, target));
  }

  /**
   * Only the fields are cleared. Listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mMobileNum = null;
    target.mNormal = null;
    target.mServer = null;
    target.mPrivacy = null;
    target.mVersionName = null;
  }


}
