/*
 * Fills UserAgreementActivity's llLayout with the required ll_layout view, found under the
 * supplied root or the decor view. The binding keeps the activity only until unbind, which nulls
 * the field and the reference together.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        this.target = target;

        // Fails at once with the field named if the layout has no ll_layout or it is not a
        // LinearLayout.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLayout = null;
    }
}
