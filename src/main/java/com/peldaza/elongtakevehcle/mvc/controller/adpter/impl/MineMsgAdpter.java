/*
 * Shows each message's content in a text view. When the content contains the 查看详情> link text, that
 * part becomes clickable, and a tap opens TakeTaxiAboutCarActivity for the message's order. The
 * activity given to the constructor is kept so the tap can start that screen.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.MessListModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeTaxiAboutCarActivity;
import com.peldaza.elongtakevehcle.utils.MyClickableSpan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineMsgAdpter extends BaseQuickAdapter<MessListModel.NewsListBean.ListBean,BaseViewHolder> {

    Activity activity;
    public MineMsgAdpter(Activity mactivity, @Nullable List data) {
        super(R.layout.mine_msg_item, data);
        this.activity = mactivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, MessListModel.NewsListBean.ListBean item) {
        //处理查看详情
        String content  = item.getContent();
        final TextView tv = helper.getView(R.id.mine_msg_item_content);
        if(content.contains("查看详情>")){
            // The span runs from the first 查 anywhere in the content through the last >, and end+1
            // is used because span ends are exclusive. For "订单已接单，查看详情>", start is 6 and end is
            // 10, so characters 6 to 10 become clickable.
            final int start = content.indexOf("查");
            int end = content.lastIndexOf(">");
            SpannableString spannable = new SpannableString(content);

            MyClickableSpan clickableSpan = new MyClickableSpan(BaseApp.context);
            spannable.setSpan(clickableSpan,start,end+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickableSpan.setOnTextClick(new MyClickableSpan.OnTextClick() {
                @Override
                public void onTextClick(View widget) {
                    // The order id is passed as a string, with status "0" and yctype "1" as fixed
                    // extras.
                    Intent intent = new Intent(activity, TakeTaxiAboutCarActivity.class);
                    intent.putExtra("orderId", ""+item.getOrder_id());
                    intent.putExtra("status", "0");
                    intent.putExtra("yctype","1");
                    activity.startActivity(intent);
                }
            });
            tv.setText(spannable);
            // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            // Setting plain text here also replaces any span left over from a recycled row.
            tv.setText(content);
        }
    }
}
