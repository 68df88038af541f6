/*
 * Base for the app's screens. onCreate asks the subclass for a layout id, inflates it and binds it
 * with ButterKnife. It then looks up optional toolbar views by fixed ids, tints the status bar,
 * and calls initActionBar followed by initDate. The class also supplies fragment transaction
 * helpers, a spinner progress dialog, toasts and MD5 hex helpers. Back handling is driven by two
 * flags: Jpush makes the back key a no-op, and ToolbarBack decides whether onStart installs the
 * toolbar back arrow. onDestroy releases the ButterKnife binding.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.peldaza.elongtakevehcle.R;
import com.flyco.systembar.SystemBarHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Per-instance, so it holds only this activity.
     */
    public List<Activity> activitieslist = new ArrayList<>();

    private static final String TAG = BaseAppCompatActivity.class.getSimpleName();

    private Toolbar mToolbar;

    private TextView mToolbarTitle, mToolbarRight, mToolbarLeft;

    private BGABadgeImageView mToolbarMineIcn, mToolbarMineIcn1;

    private ProgressDialog dialog;

    /**
     * When true, onKeyDown consumes the back key. It is set through Jpush.
     */
    private boolean JpushTag = false;

    private boolean isShowingTag = false;
    /**
     * Defaults to true. Calling ToolbarBack(false) before onStart stops the back arrow from being
     * installed.
     */
    private boolean Tag = true;

    private Unbinder mUnbinder;

    /**
     * Returns the MD5 digest as lowercase hex. Each byte is masked to 0..255 and padded to two
     * characters, so 16 digest bytes give 32 characters. For example, byte -6 becomes 250, which
     * is "fa", and byte 5 becomes "05". If hashing throws, including on null input, the empty
     * array remains and the result is empty.
     */
    public static String encodeToMD5(String pass) {
        byte[] defaultBytes = new byte[0];
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            defaultBytes = algorithm.digest(pass.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder hexString = new StringBuilder(defaultBytes.length * 2);
        for (byte aDefaultBytes : defaultBytes) {
            if ((aDefaultBytes & 0xFF) < 16)
                hexString.append(0);
            hexString.append(Integer.toHexString(0xFF & aDefaultBytes));
        }
        return hexString.toString();
    }
    /**
     * Performs the same computation as encodeToMD5 and gives identical output for the same input.
     */
    public static String encodeToMD5Car(String pass) {
        byte[] defaultBytes = new byte[0];
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            defaultBytes = algorithm.digest(pass.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder hexString = new StringBuilder(defaultBytes.length * 2);
        for (byte aDefaultBytes : defaultBytes) {
            if ((aDefaultBytes & 0xFF) < 16)
                hexString.append(0);
            hexString.append(Integer.toHexString(0xFF & aDefaultBytes));
        }
        return hexString.toString();
    }
    protected abstract void initActionBar();

    /**
     * Not added to the back stack, so back does not remove this fragment.
     */
    protected void addFragment(int container, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(container, fragment);
        ft.commit();
    }

    /**
     * Tagged and pushed under the same name, so a back press pops it and replaceFragment can find
     * it by that name.
     */
    protected void addFragment(int container, Fragment fragment, String name) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(container, fragment, name);
        ft.addToBackStack(name);
        ft.commit();
    }

    /**
     * Dismissing discards the dialog. hideLoading instead only hides it.
     */
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Looks the view up on every call rather than returning the cached mToolbar.
     */
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * Null before onCreate, or when the layout has no base_title view.
     */
    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public TextView getmToolbarLeft() {
        return mToolbarLeft;
    }

    public BGABadgeImageView getmToolbarMineIcn() {
        return mToolbarMineIcn;
    }

    public BGABadgeImageView getmToolbarMineIcn1() {
        return mToolbarMineIcn1;
    }

    public TextView getmToolbarRight() {
        return mToolbarRight;
    }

    protected abstract void initDate();

    public void hideFrag(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * A hidden dialog is not reused. showLoading sees it is not showing and creates a new one.
     */
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }

    protected abstract int initView(Bundle savedInstanceState);

    protected boolean isShowBacking() {
        return true;
    }

    /**
     * isShowingTag is read only in the onKeyDown log message.
     */
    public boolean isShowingTag(boolean isShowingTag) {
        this.isShowingTag = isShowingTag;
        return this.isShowingTag;
    }

    @Override
    public void onBackPressed() {
        // The count is read before super pops an entry. When nothing was stacked, finish is called
        // explicitly. With one entry, super pops it and the activity stays.
        int stacked = getSupportFragmentManager().getBackStackEntryCount();
        super.onBackPressed();
        if (stacked == 0) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitieslist.add(this);
        try {
            // A layout id of 0 skips setContentView and binding, leaving mUnbinder null.
            // Exceptions here are printed, and creation continues, with the bound fields possibly
            // null.
            int layout = initView(savedInstanceState);
            if (layout != 0) {
                setContentView(layout);
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each lookup may return null if the layout lacks that id. Every later use of these fields
        // checks for that or relies on the layout having it.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.base_title);
        mToolbarRight = (TextView) findViewById(R.id.base_right);
        mToolbarLeft = (TextView) findViewById(R.id.base_change);
        mToolbarMineIcn = (BGABadgeImageView) findViewById(R.id.base_mine);
        mToolbarMineIcn1 = (BGABadgeImageView) findViewById(R.id.base_mine1);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        // Shows the activity title in the custom title view and turns off the action bar's own
        // title so it is not drawn twice.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(getTitle());
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        SystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.top_blue));
        // Both hooks run after the layout is bound and the toolbar is set, so subclasses can use
        // bound fields and getToolbarTitle.
        initActionBar();
        initDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy...");
        // Unbinder.EMPTY is returned when there is nothing to bind, so it is skipped. Nulling the
        // field afterwards prevents a second unbind, which would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JpushTag) {
                Log.e(TAG, "onKeyDown: =========" + JpushTag + isShowingTag);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    public boolean Jpush(boolean isShowingTag) {
        this.JpushTag = isShowingTag;
        return JpushTag;
    }


    public boolean ToolbarBack(boolean isShowingTag) {
        this.Tag = isShowingTag;
        return Tag;
    }

    /**
     * The Intent is built with the application context but started from the given activity.
     */
    public static void startActivity(Activity context, Class<? extends Activity> targetActivityClass) {
        context.startActivity(new Intent(context.getApplicationContext(), targetActivityClass));
    }

    public static void startActivityForResult(Activity context, Class<? extends Activity> activity, int requestCode) {
        context.startActivityForResult(new Intent(context.getApplicationContext(), activity), requestCode);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The back arrow is installed only when a toolbar exists, isShowBacking returns true and
        // Tag is set. This runs on every onStart.
        if (getToolbar() != null) {
            if (isShowBacking()) {
                if (Tag)
                    showBack();
            }
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores both arguments and always uses the platform fade animations.
        super.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    protected void replaceFragment(int container, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(container, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // A null name means the entry can only be popped by back, not looked up by replaceFragment
        // with a name.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * When a fragment with this tag exists, the back stack is popped to that entry, and flag 0
     * keeps the entry itself. The passed fragment is unused in that case.
     */
    protected void replaceFragment(int container, Fragment fragment, String name) {
        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(name);
        if (targetFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(container, fragment, name);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.addToBackStack(name);
            ft.commit();
        } else {
            getSupportFragmentManager().popBackStack(name, 0);
        }
    }

    /**
     * Without base_title it falls back to the toolbar, so the layout then needs a toolbar view.
     */
    public void setToolBarTitle(CharSequence title) {
        if (mToolbarTitle != null)
            mToolbarTitle.setText(title);
        else {
            getToolbar().setTitle(title);
            setSupportActionBar(getToolbar());
        }
    }

    public void showFrag(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }


    /**
     * Returns early while a dialog is showing. Otherwise a new dialog is created on each call.
     */
    public void showLoading() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(this);
        //去掉标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //触摸外面不消失
        dialog.setCanceledOnTouchOutside(false);
        //开启菊花样式
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //提示内容
        dialog.setMessage("请求网络中...");
        dialog.show();
    }


    /**
     * Posted to the UI thread, so it can be called from background threads.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAppCompatActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The click goes through onBackPressed, so the fragment back stack is popped before the
     * activity finishes.
     */
    private void showBack() {
        getToolbar().setNavigationIcon(R.mipmap.left_arrow_white_56);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
