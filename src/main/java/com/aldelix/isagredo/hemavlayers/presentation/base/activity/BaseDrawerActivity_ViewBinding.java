/*
 * Finds the drawer layout, both navigation views and the content stub by id under a root view,
 * stores them in the activity's fields, and nulls them again on unbind. The one-argument
 * constructor uses the window's decor view as root, so the layout must already be set, as
 * BaseDrawerActivity.onCreate does with setContentView before ButterKnife.bind.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelix.isagredo.hemavlayers.presentation.R;

public class BaseDrawerActivity_ViewBinding implements Unbinder {
  private BaseDrawerActivity target;

  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target, View source) {
    this.target = target;

    // A missing or mistyped view fails the binding, and the quoted field name is used in the error
    // message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLeftNavigationView = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mLeftNavigationView'", NavigationView.class);
    target.mRightNavigationView = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'mRightNavigationView'", NavigationView.class);
    target.mStubDrawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'mStubDrawerContent'", ViewStub.class);
  }

  @Override
  public void unbind() {
    BaseDrawerActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mLeftNavigationView = null;
    target.mRightNavigationView = null;
    target.mStubDrawerContent = null;
  }
}
