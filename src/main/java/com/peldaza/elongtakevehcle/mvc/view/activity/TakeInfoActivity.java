/*
 * Collects a passenger's name, sex, ID number and camera photos of both sides of an ID card, then
 * posts them with OkGo together with the stored user id. Tapping a photo slot sets tag (1 front, 2
 * back) and opens the camera through RxPhotoTool. onActivityResult hands the result to
 * takeHeadPhoto, which sends the shot to the system crop activity. The crop result is loaded into
 * file1 or file2 and marks takePhotoTag or takePhotoTag1 as 3. The commit button submits only once
 * both flags are 3 and no earlier submission has succeeded.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.TakeInfoModel;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PermissionUseUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.takephoto.RxFileTool;
import com.peldaza.elongtakevehcle.utils.takephoto.RxPhotoTool;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;

public class TakeInfoActivity extends TakePhotoActivity {

    public static final String TAG = TakeInfoActivity.class.getSimpleName();
    private RelativeLayout secondRe;
    private RelativeLayout firstRe;
    private Button commit;
    private ImageView imageFront, imageNeg;
    private EditText name, idnum, sex;

    private TImage image;

    private RelativeLayout relBack, relFront;

    /**
     * file1 holds the front photo and file2 the back photo that commitInfo uploads; file points at
     * the FILE_PATH that clipPhoto builds.
     */
    private File file, file1, file2;
    /**
     * Saved and restored through the instance state bundle, so the path survives if the activity
     * is recreated while the camera is open.
     */
    private String FILE_PATH;
    // 头像相关
    private final int ALBUM_OK = 1;
    private final int CAMERA_OK = 2;
    private final int CUT_OK = 3;
    /**
     * Starts at 101 and becomes 110 when the server answers code 1006; from then on onKeyDown
     * swallows the back key.
     */
    private int Jpush = 101;
    /**
     * Each flag stays 1 until a photo for its side has been obtained, then becomes 3; submission
     * requires both to be 3.
     */
    private int takePhotoTag = 1, takePhotoTag1 = 1;
    /**
     * Set after a successful submission so a second tap on commit shows a warning instead of
     * posting again.
     */
    private boolean istake = false;
    /**
     * Which ID side the next camera result belongs to: 0 before any tap, 1 front, 2 back. It must
     * be set before the camera opens, because both the crop result and the fallback path branch on
     * it.
     */
    private int tag = 0;
    /**
     * Sent as the "sex" parameter: 1 when the field reads 女, 0 when it reads 男.
     */
    private int sexTag = 0;
    //  是否成功获取到图片标记位
    private boolean picFlag = false;

    private byte[] bytes;

    /**
     * The user id is read from preferences with -1 as the fallback, so a missing login still sends
     * a value. Both photo files are attached as parameters.
     */
    private void commitInfo() {
        OkGo.<LwxResponse<TakeInfoModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/save_register_info.json")              // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("user_name", EmptyUtils.getEditTextEmtity(name))
                .params("sex", sexTag)
                .params("identity", EmptyUtils.getEditTextEmtity(idnum))
                .params("id_front", file1)
                .params("id_back", file2)
                .execute(new DialogCallback<LwxResponse<TakeInfoModel>>(TakeInfoActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<TakeInfoModel>> response) {
                        Toast.makeText(TakeInfoActivity.this, response.getException().getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<TakeInfoModel>> response) {
                        // Only code 0 counts as success: it locks resubmission, opens the personal
                        // information screen and closes this one.
                        if (response.body().code == 0) {
                            Toast.makeText(TakeInfoActivity.this, "信息已提交", Toast.LENGTH_LONG).show();
                            istake = true;
                            startActivity(new Intent(TakeInfoActivity.this, PersonalInformationActivity.class));
                            finish();
                        } else if (response.body().code == 1006) {
                            Jpush = 110;
                            super.onSuccess(response);
                        } else {
                            Toast.makeText(TakeInfoActivity.this, response.body().message, Toast.LENGTH_LONG).show();
                        }

                    }

                });
    }

    /**
     * Caps compressed output at 50 * 1024 = 51200 bytes and 800 pixels, then starts a capture that
     * writes to the given uri.
     */
    private void configCompress(TakePhoto takePhoto, Uri uri) {
        CompressConfig config = new CompressConfig.Builder().
                setMaxSize(50 * 1024).
                setMaxPixel(800).
                create();
        takePhoto.onEnableCompress(config, false);
        takePhoto.onPickFromCapture(uri);
    }

    private void initData() {
        imageNeg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tag is set first so the later camera and crop results are stored as the back
                // side.
                tag = 2;
                // A true result is treated as permission not granted: a toast is shown and the
                // camera is not opened.
                if (PermissionUseUtils.getInstance().Request_CAMERA(TakeInfoActivity.this)) {
                    DialogUIUtils.showToast("您没有授予相机权限");
                } else {
                    RxPhotoTool.openCameraImage(TakeInfoActivity.this);
                }
            }
        });

        imageFront.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Same flow as the back slot, but marks the result for the front side.
                tag = 1;
                if (PermissionUseUtils.getInstance().Request_CAMERA(TakeInfoActivity.this)) {
                    DialogUIUtils.showToast("您没有授予相机权限");
                } else {
                    RxPhotoTool.openCameraImage(TakeInfoActivity.this);
                }

            }
        });

        // Checks run in a fixed order and stop at the first failure: name, sex, the sex value, ID
        // empty, ID length, both photos, then the resubmission lock.
        commit.setOnClickListener((view) -> {

            if (EmptyUtils.checkEditTextEmtity(name)) {
                Toast.makeText(this, "姓名不能为空", Toast.LENGTH_LONG).show();
            } else if (EmptyUtils.checkEditTextEmtity(sex)) {
                Toast.makeText(this, "性别不能为空", Toast.LENGTH_LONG).show();
            } else {
                // Only the exact strings 女 (sexTag 1) or 男 (sexTag 0) are accepted; any other text
                // such as "F" shows an error and returns without checking the rest.
                if (EmptyUtils.getEditTextEmtity(sex).equals("女")) {
                    sexTag = 1;
                } else if (EmptyUtils.getEditTextEmtity(sex).equals("男")) {
                    sexTag = 0;
                } else {
                    Toast.makeText(this, "性别填写有误", Toast.LENGTH_LONG).show();
                    return;
                }
                if (EmptyUtils.checkEditTextEmtity(idnum)) {
                    Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_LONG).show();
                } else if (EmptyUtils.getEditTextEmtity(idnum).getBytes().length != 18) {
                    Toast.makeText(this, "请填写正确的身份证号", Toast.LENGTH_LONG).show();
                } else if (takePhotoTag == 3 && takePhotoTag1 == 3) {
                    if (!istake) {
                        commitInfo();
                    } else {
                        Toast.makeText(this, "信息不可重复提交", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_LONG).show();
                }


            }

        });
    }


    private void initView() {
        commit = (Button) findViewById(R.id.commit_info);
        secondRe = (RelativeLayout) findViewById(R.id.id_negitive);
        firstRe = (RelativeLayout) findViewById(R.id.id_front);

        imageFront = (ImageView) findViewById(R.id.id_front_finish);
        imageNeg = (ImageView) findViewById(R.id.id_negitive_finish);

        name = (EditText) findViewById(R.id.write_name);
        idnum = (EditText) findViewById(R.id.write_id_num);
        sex = (EditText) findViewById(R.id.write_sex);

        relBack = (RelativeLayout) findViewById(R.id.rel_back);
        relFront = (RelativeLayout) findViewById(R.id.rel_front);
    }

    /**
     * Flag 2 makes the crop write back over the input uri. Any other flag, including the -1 that
     * takeHeadPhoto passes, writes to a freshly created RxPhotoTool.cropImageUri, which the CUT_OK
     * branch later reads.
     */
    public void clipPhoto(Uri data, int flag) {
        try {
            // For example "<external storage>/temp/<current millis>.jpg"; the timestamp gives each
            // call its own name.
            FILE_PATH = Environment.getExternalStorageDirectory() + "/temp/"
                    + System.currentTimeMillis() + ".jpg";
            file = new File(FILE_PATH);
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(data, "image/*");
            // 设置裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            if (Build.MANUFACTURER.equals("HUAWEI") || Build.MODEL.contains("HUAWEI")) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 4);
                intent.putExtra("aspectY", 3);
            }
            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 800);
            intent.putExtra("outputY", 800);
            // With return-data false the cropped image is written to EXTRA_OUTPUT rather than
            // returned inside the result intent.
            intent.putExtra("return-data", false);
            if (flag == 2) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, data);
            } else {
                RxPhotoTool.cropImageUri = RxPhotoTool.createImagePathUri(this);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, RxPhotoTool.cropImageUri);
            }
            // The result comes back through onActivityResult as CUT_OK.
            startActivityForResult(intent, CUT_OK);
        } catch (ActivityNotFoundException anf) {
            // 裁剪异常暂时直接使用原图
            LogUtils.getInstance().showLogI("-----------部分手机出错暴力执行不裁剪，强制使用拍照图片上传");
            // When no crop activity exists, the uncropped photo is used directly, routed by tag
            // exactly as in the CUT_OK branch; with tag 0 nothing is stored.
            switch (tag) {

                case 1:
                    file1 = RxFileTool.getFilePhotoFromUri(this, data);
                    Glide.with(this).load(file1).thumbnail(0.5f).into(imageFront);
                    takePhotoTag = 3;
                    break;
                case 2:
                    file2 = RxFileTool.getFilePhotoFromUri(this, data);
                    Glide.with(this).load(file2).thumbnail(0.5f).into(imageNeg);
                    takePhotoTag1 = 3;
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent call runs first so TakePhotoActivity can handle its own requests before this
        // activity routes camera and crop codes.
        super.onActivityResult(requestCode, resultCode, data);
        takeHeadPhoto(requestCode, resultCode, data);
    }

    public void onClick(View v) {
        // Returns to the login screen and finishes this one.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_info);
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so after a 1006 response the user cannot leave
        // with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && Jpush == 110) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The default argument keeps the current value when the bundle has no entry; this
        // getString overload is what the NewApi suppression covers.
        FILE_PATH = savedInstanceState.getString("FILE_PATH", FILE_PATH);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FILE_PATH", FILE_PATH);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * A result that is not RESULT_OK changes nothing, so the slot's flag keeps its old value and
     * the user can retake the photo.
     */
    public void takeHeadPhoto(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                // 如果是调用相机拍照时
                if (resultCode == RESULT_OK) {
                    // Some camera apps return the picture's uri in the intent. Otherwise the uri
                    // that RxPhotoTool recorded when it launched the camera is used.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        clipPhoto(uri, -1);
                    } else {
                        uri = RxPhotoTool.imageUriFromCamera;
                        clipPhoto(uri, -1);
                        LogUtils.getInstance().showLogI("imag_data" + data);
                        LogUtils.getInstance().showLogI("RxPhotoTool" + RxPhotoTool.imageUriFromCamera);
                    }
                }
                break;
            case CUT_OK:
                if (resultCode == RESULT_OK) {
                    // Reads from cropImageUri because clipPhoto, called here with -1, always
                    // directs the crop output there.
                    picFlag = true;
                    switch (tag) {

                        case 1:
                            file1 = RxFileTool.getFilePhotoFromUri(this, RxPhotoTool.cropImageUri);

                            Glide.with(this).load(file1).thumbnail(0.5f).into(imageFront);
                            takePhotoTag = 3;
                            break;
                        case 2:
                            file2 = RxFileTool.getFilePhotoFromUri(this, RxPhotoTool.cropImageUri);
                            Glide.with(this).load(file2).thumbnail(0.5f).into(imageNeg);
                            takePhotoTag1 = 3;
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * TakePhoto's success callback keeps the image. For the back side it also hides relBack; the
     * front side changes no view.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        image = result.getImage();


        switch (tag) {
            case 1:
                break;
            case 2:
                relBack.setVisibility(View.GONE);
                break;
        }

    }

}
