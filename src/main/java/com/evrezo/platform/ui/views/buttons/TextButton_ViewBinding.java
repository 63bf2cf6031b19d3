/*
 * Assigns TextButton's title field from the child under the source view and nulls it on unbind.
 * Target is cleared first, so a second unbind throws.
 */
package com.evrezo.platform.ui.views.buttons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class TextButton_ViewBinding implements Unbinder {
  private TextButton target;

  public TextButton_ViewBinding(TextButton target) {
    this(target, target);
  }

  public TextButton_ViewBinding(TextButton target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TextButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
