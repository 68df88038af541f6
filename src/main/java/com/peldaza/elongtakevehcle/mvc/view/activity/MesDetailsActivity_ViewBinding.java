/*
 * Connects MesDetailsActivity's four view fields to the views with matching ids under a root view,
 * and sets them to null again on unbind, which may run only once.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class MesDetailsActivity_ViewBinding implements Unbinder {
    private MesDetailsActivity target;

    @UiThread
    public MesDetailsActivity_ViewBinding(MesDetailsActivity target) {
        // Searches from the window's decor view, which covers the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MesDetailsActivity_ViewBinding(MesDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail, naming the quoted field,
        // instead of leaving the field null.
        target.llItemClick = Utils.findRequiredViewAsType(source, R.id.ll_item_click, "field 'llItemClick'", CardView.class);
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
        target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MesDetailsActivity target = this.target;
        // A repeated unbind call fails here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItemClick = null;
        target.tvMsgContent = null;
        target.tvMsgTime = null;
        target.tvMsgTitle = null;
    }
}
