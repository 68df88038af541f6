/*
 * Shows a centered confirm dialog with a title, a message and two text buttons, configured through
 * chained setters. The setters only store strings and listeners in fields; showDialog copies them
 * into the inflated views and attaches the click handlers, so configuration must come before
 * showDialog. Either button runs its listener, if one is set, and then dismisses the dialog.
 */
package com.peldaza.elongtakevehcle.mvc.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;

public class CommonlyusedDialog extends Dialog{
    private onCancelClickLister cancelListener;
    private onSureClickLister sureClickLister;
    /**
     * Default title used when setTitleText is never called; the other three strings start as null.
     */
    private String titleTextStr = "标题";//标题显示文本内容
    private String cancelTextStr;
    private String sureTextStr;
    private String contentStr;
    private TextView mTitleText ,mCentent;
    View view;
    private TextView mCancelText;
    private TextView mSureText;
    public CommonlyusedDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommonlyusedDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);

    }

    /**
     * Protected, so only subclasses and same-package code can pass the cancelable flag and cancel
     * listener.
     */
    protected CommonlyusedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private String getCancelTextStr() {
        return cancelTextStr;
    }

    private String getContentStr() {
        return contentStr;
    }

    private String getSureTextStr() {
        return sureTextStr;
    }

    private String getTitleTextStr() {
        return titleTextStr;
    }

    /**
     * Inflates the layout and keeps references to the four text views; nothing is displayed until
     * showDialog calls setContentView.
     */
    private void initView(Context context){
        view = LayoutInflater.from(context).inflate(R.layout.sure_cancel_dialog_item,null);
        mTitleText = (TextView) view.findViewById(R.id.sure_cancel_title);
        mCentent = (TextView) view.findViewById(R.id.centent);
        mCancelText = (TextView) view.findViewById(R.id.cancel_text);
        mSureText = (TextView) view.findViewById(R.id.sure_text);

    }
    private void setCancelTextStr(String cancelTextStr) {
        this.cancelTextStr = cancelTextStr;
    }

    private void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    private void setSureTextStr(String sureTextStr) {
        this.sureTextStr = sureTextStr;
    }


    private void setTitleTextStr(String titleTextStr) {
        this.titleTextStr = titleTextStr;
    }

    /**
     * Returns this so calls chain, for example
     * dialog.setTitleText(t).setSureClick(l).showDialog().
     */
    public CommonlyusedDialog setCancelClick(onCancelClickLister cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonlyusedDialog setCancelText(String cancelTextStr){
        setCancelTextStr(cancelTextStr);
        return this;
    }

    public CommonlyusedDialog setContentText(String contentStr){

        setContentStr(contentStr);
        return this;
    }

    public CommonlyusedDialog setSureClick(onSureClickLister sureClickLister){
        this.sureClickLister = sureClickLister;
        return this;
    }

    public CommonlyusedDialog setSureText(String sureTextStr){

        setSureTextStr(sureTextStr);
        return this;
    }

    public CommonlyusedDialog setTitleText(String titleTextStr){
        setTitleTextStr(titleTextStr);
        return this;
    }

    public void showDialog(){
        // Values are read at this moment, so a setter called after showDialog has no effect until
        // showDialog runs again; a string never set is null and shows as empty text.
        mTitleText.setText(getTitleTextStr());
        mCancelText.setText(getCancelTextStr());
        mSureText.setText(getSureTextStr());
        mCentent.setText(getContentStr());
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it still sees the dialog showing.
                if (cancelListener!=null) cancelListener.onCancelClickLister();
                CommonlyusedDialog.this.dismiss();
            }
        });
        mSureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sureClickLister!=null)sureClickLister.onSureClickLister();
                CommonlyusedDialog.this.dismiss();
            }
        });
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        getWindow().setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp: 100 on the left and right and 150 on top of the decor
        // view.
        getWindow().getDecorView().setPadding(100,150,100,0);

        setContentView(view);
        show();

    }

    /**
     * Callback for the cancel text; it takes no arguments, and the dialog dismisses itself right
     * after it returns.
     */
    public interface onCancelClickLister{
        public void onCancelClickLister();
    }
    public interface onSureClickLister{
        public void onSureClickLister();
    }

}
