/*
 * Binds HintFormView's single text field to the HtmlTextView with id text, found in the source
 * view through ButterKnife's Utils, which throws when that view is missing. unbind nulls the field
 * and the target, so calling it twice throws IllegalStateException.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HintFormView_ViewBinding implements Unbinder {
  private HintFormView target;

  public HintFormView_ViewBinding(HintFormView target) {
    this(target, target);
  }

  public HintFormView_ViewBinding(HintFormView target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", HtmlTextView.class);
  }

  @Override public void unbind() {
    HintFormView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text = null;
  }
}
