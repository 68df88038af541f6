/*
 * Builds a bottom-anchored dialog that either collects a star rating with an optional free-text
 * note or, for a nonzero type, shows an existing rating image and text read-only. Each constructor
 * inflates one layout and wires it in initView; showDialog later attaches that view and shows the
 * window. In entry mode, the rating listener and the text watcher keep the rating field, the label
 * and the character counter in step as the user edits. On the commit button, onClick hands the
 * current rating and note to the CommitI callback registered with setCommitOnClick.
 */
package com.peldaza.elongtakevehcle.mvc.view.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class AppraiseDialog extends Dialog implements View.OnClickListener {

    private View view;
    private TextView mAppraiseTextForratingbar;
    private RatingBar mRatingbar;
    private EditText mAddvice;
    /**
     * Filled at the end of initView with the six tag checkboxes in layout order; read only by the
     * commit branch of onClick.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Last whole-star count taken from the rating bar; stays 0 if the user commits without
     * touching the bar.
     */
    private int rating;
    private ImageView delete;
    private Context context;
    Activity activity;
    private int starsImgHeight;
    /**
     * Indexed by type minus one in read-only mode, so type 1 picks the first drawable and type 5
     * the last.
     */
    private int[] imgbg = {
            R.drawable.start1, R.drawable.start2, R.drawable.start3,
            R.drawable.start4, R.drawable.start5};

    /**
     * Opens in rating-entry mode (type 0) with no preset text, using the default dialog theme.
     */
    public AppraiseDialog(@NonNull Context context) {
        super(context);
        initView(context,0,"");
    }

    /**
     * A type of 0 gives rating-entry mode; 1 to 5 give read-only mode showing that star image and
     * the given text.
     */
    public AppraiseDialog(@NonNull Context context, @StyleRes int themeResId,int type,String text) {
        super(context, themeResId);
        initView(context,type,text);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context,int type, String text) {
        // Inflated without a parent because the view becomes the dialog's content only in
        // showDialog.
        view = LayoutInflater.from(context).inflate(R.layout.pay_result_appraise, null);
        RelativeLayout appraiseTitle = (RelativeLayout) view.findViewById(R.id.appraise_title);//评价和取消
        ImageView seeAppraiseImg = (ImageView) view.findViewById(R.id.see_appraise_img);//显示用户评价等级图标
        RelativeLayout addviceLin = (RelativeLayout) view.findViewById(R.id.addvice_lin);
        RelativeLayout seeAppraise = (RelativeLayout) view.findViewById(R.id.see_appraise);//显示用户评论布局
        FrameLayout deleteAppraiseView = (FrameLayout) view.findViewById(R.id.delete_appraise_view);//点击评论list黑色区域消失
        LinearLayout appraiseRatingbar = (LinearLayout) view.findViewById(R.id.appraise_ratingbar);//评价横向进度条布局
        RelativeLayout resultappraiseEdt = (RelativeLayout) view.findViewById(R.id.resultappraise_edt);//评价内容
        TextView appraiseContent = (TextView) view.findViewById(R.id.appraise_content);//显示用户评价内容
        mRatingbar = (RatingBar) view.findViewById(R.id.ratingbar);//评价星级
        mAppraiseTextForratingbar = (TextView) view.findViewById(R.id.appraise_text_forratingbar);//评价等级内容
        LinearLayout appraiseTextChoice = (LinearLayout) view.findViewById(R.id.appraise_text_chioce);//选择标签内容
        final CheckBox speedOk = (CheckBox) view.findViewById(R.id.checkb_speed_ok);//速度赞
        final CheckBox familiarRoad = (CheckBox) view.findViewById(R.id.checkb_familiar_road);//熟悉路线
        final CheckBox driveOk = (CheckBox) view.findViewById(R.id.checkb_drive_ok);//驾驶赞
        final CheckBox carClean = (CheckBox) view.findViewById(R.id.checkb_car_clean);//车内干净
        final CheckBox accpetFast = (CheckBox) view.findViewById(R.id.checkb_accpet_fast);//接单快
        final CheckBox lovely = (CheckBox) view.findViewById(R.id.checkb_lovely);//态度友善
        mAddvice = (EditText) view.findViewById(R.id.addvice);//其他意见
        delete = (ImageView) view.findViewById(R.id.delete);//意见里的叉叉
        final TextView tvNum = (TextView) view.findViewById(R.id.appraise_tvnum);
        Button commit = (Button) view.findViewById(R.id.appraise_commit);//意见提交按钮

        // Entry mode keeps the input widgets visible and listens for star changes; any other type
        // hides the input controls and fills the display widgets instead.
        if (type==0){
            resultappraiseEdt.setVisibility(View.VISIBLE);
            mRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    // The float is truncated, so 3.5 stars stores 3 and shows the third label.
                    rating = (int) ratingCount;
                    switch ((int) ratingCount) {
                        case 1:
                            mAppraiseTextForratingbar.setText("非常不满意");
                            break;
                        case 2:
                            mAppraiseTextForratingbar.setText("不满意");
                            break;
                        case 3:
                            mAppraiseTextForratingbar.setText("一般");
                            break;
                        case 4:
                            mAppraiseTextForratingbar.setText("比较满意");
                            break;
                        case 5:
                            mAppraiseTextForratingbar.setText("非常满意");
                            break;
                        // Counts outside 1 to 5 push the bar back to one star, and the rating
                        // field to one with it.
                        default:
                            rating = 1;
                            mRatingbar.setStar(1);
                            mAppraiseTextForratingbar.setText("非常不满意");
                            break;
                    }
                }
            });
        }else {

            seeAppraise.setVisibility(View.VISIBLE);
            mRatingbar.setVisibility(View.GONE);
            // A negative type or one above 5 indexes outside imgbg and throws
            // ArrayIndexOutOfBoundsException.
            seeAppraiseImg.setBackgroundResource(imgbg[type-1]);
            seeAppraiseImg.setVisibility(View.VISIBLE);
            addviceLin.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            mAppraiseTextForratingbar.setVisibility(View.GONE);
            resultappraiseEdt.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            appraiseContent.setVisibility(View.VISIBLE);
            appraiseContent.setGravity(Gravity.LEFT);
            appraiseContent.setText(text);
        }


        mAddvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Reads the field itself rather than the Editable, and trims it, so a note of only
                // spaces counts as empty and leaves the counter at 64.
                String text = mAddvice.getText().toString().trim();
                if (!"".equals(text)) {
                    if (text.length() > 0) {

                        // The clear icon is shown here; it is hidden again only by the delete
                        // click in onClick.
                        delete.setVisibility(View.VISIBLE);
                        // Remaining characters out of 64, based on the trimmed length: "hello"
                        // gives 59.
                        int num = 64 - text.length();
                        tvNum.setText("" + num);
                    }
                }

                if (text.length() == 0) {
                    tvNum.setText("64");
                }

            }
        });
        // The dialog itself handles these clicks in onClick; the checkboxes have no case there, so
        // clicking them only toggles their state.
        deleteAppraiseView.setOnClickListener(this);
        commit.setOnClickListener(this);
        speedOk.setOnClickListener(this);
        familiarRoad.setOnClickListener(this);
        driveOk.setOnClickListener(this);
        carClean.setOnClickListener(this);
        accpetFast.setOnClickListener(this);
        lovely.setOnClickListener(this);
        delete.setOnClickListener(this);


        checkBoxes.add(speedOk);
        checkBoxes.add(familiarRoad);
        checkBoxes.add(driveOk);
        checkBoxes.add(carClean);
        checkBoxes.add(accpetFast);
        checkBoxes.add(lovely);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_appraise_view:
                AppraiseDialog.this.dismiss();
                break;
            case R.id.delete://意见下角删除按钮
                // Clearing the text also fires the watcher, which resets the counter to 64.
                mAddvice.setText("");
                mAddvice.setHint("其他意见和建议（内容匿名，可放心填写)");
                delete.setVisibility(View.GONE);
                break;
            case R.id.appraise_commit:
                // Checked tags are only printed to standard output; they are not part of what
                // commitData receives.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    CheckBox b1 = checkBoxes.get(i);
                    if (checkBoxes.get(i).isChecked()) {
                        System.out.println("选中的文本是=" + b1.getText());
                    }
                }
                // With no registered callback the commit click does nothing beyond the printing,
                // and the dialog stays open.
                if (commitI != null) {
                    commitI.commitData(rating, mAddvice.getText().toString());
                }
                break;
        }


    }

    //评价界面提交按钮的事件，可以根据不同布局自己设定
    private CommitI commitI;

    /**
     * Receives the star count (0 to 5) and the untrimmed note text when commit is tapped.
     */
    public interface CommitI {
        public void commitData(int rating, String inputData);
    }

    /**
     * Replaces any earlier callback; it may be set before or after showDialog because it is read
     * at click time.
     */
    public void setCommitOnClick(CommitI commitI) {
        this.commitI = commitI;

    }

    /**
     * Sets a transparent background and bottom gravity on the window before attaching the view
     * built in the constructor, then shows it.
     */
    public void showDialog() {
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(view);
        show();
    }

}
