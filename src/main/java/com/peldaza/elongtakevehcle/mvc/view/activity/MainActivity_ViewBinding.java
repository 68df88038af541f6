/*
 * Connects MainActivity's view fields to the views in its layout, and disconnects them again. The
 * constructor looks up each view by resource id under a root view and stores it, cast to the
 * expected type, into the matching activity field. unbind drops the stored activity and sets each
 * of those fields to null. It may be called only once per instance.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.ui.MyViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes Utils fail, naming
        // the quoted field in the message, instead of leaving the field null.
        target.locationPoint = Utils.findRequiredViewAsType(source, R.id.location_point, "field 'locationPoint'", ImageView.class);
        target.mainMianviewMap = Utils.findRequiredViewAsType(source, R.id.main_mianview_map, "field 'mainMianviewMap'", MapView.class);
        target.mainMapviewLcmaker = Utils.findRequiredViewAsType(source, R.id.main_mapview_lcmaker, "field 'mainMapviewLcmaker'", ImageView.class);
        target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", MyViewPager.class);
        target.mainAppbar = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mainAppbar'", AppBarLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.baseMessage = Utils.findRequiredViewAsType(source, R.id.base_message, "field 'baseMessage'", BGABadgeImageView.class);
        target.basePersonal = Utils.findRequiredViewAsType(source, R.id.base_personal, "field 'basePersonal'", BGABadgeImageView.class);
        target.toolbarFragment = Utils.findRequiredViewAsType(source, R.id.toolbar_fragment, "field 'toolbarFragment'", Toolbar.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The field tabLayout is filled from the view with id tab_title; the two names differ, so
        // a rename of either must keep this pairing.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
        target.scroll_rl = Utils.findRequiredViewAsType(source, R.id.scroll_rl, "field 'scroll_rl'", RelativeLayout.class);
        target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets each bound field to null so the activity no longer holds view references after
        // unbinding.
        target.locationPoint = null;
        target.mainMianviewMap = null;
        target.mainMapviewLcmaker = null;
        target.myviewpager = null;
        target.mainAppbar = null;
        target.drawerLayout = null;
        target.baseMessage = null;
        target.basePersonal = null;
        target.toolbarFragment = null;
        target.navView = null;
        target.toolbarTitle = null;
        target.tabLayout = null;
        target.scroll_rl = null;
        target.redPoint = null;
    }
}
