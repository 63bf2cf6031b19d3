/*
 * Binds SignatureFormView's five view fields. The constructor looks up each id under the source
 * view, casts it to the field's type and assigns it, while unbind sets every field back to null
 * and clears the target. Because of this, the binding can be released only once.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.ticket.execution.views.components.SignatureView;

public class SignatureFormView_ViewBinding implements Unbinder {
  private SignatureFormView target;

  public SignatureFormView_ViewBinding(SignatureFormView target) {
    // The view itself serves as the root to search for ids.
    this(target, target);
  }

  public SignatureFormView_ViewBinding(SignatureFormView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // every field listed here must exist in the layout.
    target.imgLoader = Utils.findRequiredViewAsType(source, R.id.img_loader, "field 'imgLoader'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clear'", Button.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", SignatureView.class);
    target.animSavingLoading = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'animSavingLoading'", RelativeLayout.class);
    target.testPic = Utils.findRequiredViewAsType(source, R.id.test_pic, "field 'testPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignatureFormView target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoader = null;
    target.clear = null;
    target.signature = null;
    target.animSavingLoading = null;
    target.testPic = null;
  }
}
