/*
 * Finds four required views by id in a source view tree and assigns them to the BaseListActivity's
 * listView, emptyView, mainLayout and toolbar fields, and unbind sets those fields back to null.
 * Utils.findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view
 * has another type.
 */
package com.evrezo.platform.ui.Activity.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.toolbars.ToolBarBase;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBase.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
    target.mainLayout = null;
    target.toolbar = null;
  }
}
