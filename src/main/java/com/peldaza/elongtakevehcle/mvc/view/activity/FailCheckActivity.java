/*
 * Shows the user's previously submitted identity details after a failed check. It lets them
 * correct name, sex and ID number, retake the ID card front and back photos, and resubmit. On
 * setup, getPersonalInfo loads the saved record, fills the form and downloads both card images
 * into local files. Tapping a card image records which side is being shot in takePhotoTag and
 * opens the camera; onActivityResult then routes through takeHeadPhoto to clipPhoto's crop intent
 * and back, where the result replaces file1 or file2. onCommitClick validates the form and calls
 * commitInfo only when something differs from the loaded record.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.PersonalInfoModel;
import com.peldaza.elongtakevehcle.mvc.module.TakeInfoModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.BitmapToFile;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PermissionUseUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.takephoto.RxFileTool;
import com.peldaza.elongtakevehcle.utils.takephoto.RxPhotoTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * Implements TakePhoto's result listener and InvokeListener, so the instance built in getTakePhoto
 * reports results and permission checks back to this activity.
 */
public class FailCheckActivity extends BaseAppCompatActivity implements TakePhoto.TakeResultListener, InvokeListener {

    public static final String TAG = FailCheckActivity.class.getSimpleName();

    /**
     * Server URLs of the card front and back images, as returned by getPersonalInfo.
     */
    private String urlF, urlB;
    /**
     * Name, ID number and sex text as loaded from the server, kept so onCommitClick can reject a
     * submit that changes nothing.
     */
    private String realName;
    private String identity;
    private String sex1;
    private TextView topMsg,tipsMsg;
    private EditText name,sex,idNumber;
    private ImageView front,back;
    private Button commit;
    /**
     * Image files uploaded as id_front and id_back; they are first filled from the downloaded
     * server images, then replaced by each new crop or capture.
     */
    private File file1,file2;
    /**
     * Sex code sent to the server: 0 for 男 and 1 for 女, set in onCommitClick.
     */
    private int sexTag = 0;
    /**
     * Photo state per side: 1 means the loaded image is still in place, 3 means a new photo has
     * been taken; onCommitClick treats both at 1 as unchanged photos.
     */
    private int TakePhotoFront = 1;
    private int TakePhotoBack = 1;

    /**
     * 当前拍摄的是哪张照片：1 正面，2 反面
     */
    private int takePhotoTag = 0;
    //是否已裁剪成功
    private boolean picFlag = false;
    private File file;
    private String FILE_PATH;

    //请求码
    private final int ALBUM_OK = 1;   //相册
    private final int CAMERA_OK = 2;  //相机
    /**
     * Request code of the crop activity, matched in takeHeadPhoto.
     */
    private final int CUT_OK = 3;
    private TakePhoto takePhoto;

    @Override
    protected int initView(Bundle savedInstanceState) {
        // Supplies the layout id for the base activity to use.
        return R.layout.activity_fail_check;
    }

    @Override
    protected void initActionBar() {
        // Binds the form views and sets up the toolbar with an exit action on its right side.
        topMsg = findViewById(R.id.top_msg);
        tipsMsg = findViewById(R.id.tips_msg);
        name = findViewById(R.id.name);
        idNumber = findViewById(R.id.id);
        sex = findViewById(R.id.sex);
        TextView msg = findViewById(R.id.msg);
        front = findViewById(R.id.img_front);
        back = findViewById(R.id.img_back);
        commit = findViewById(R.id.commit_info);


        getToolbarTitle().setText(getString(R.string.app_name));
        getmToolbarRight().setVisibility(View.VISIBLE);
        getmToolbarRight().setText("退出");
        // Exit goes back to the login screen and closes this activity.
        getmToolbarRight().setOnClickListener(this::onExitClick);
    }

    @Override
    protected void initDate() {
        // Starts loading the saved record; the form is filled asynchronously when the response
        // arrives.
        getPersonalInfo();

        front.setOnClickListener(new View.OnClickListener() {   //正面
            @Override
            public void onClick(View v) {
                // takePhotoTag decides whether the later photo result goes to file1 or file2, so
                // it must be set before the camera opens.
                takePhotoTag = 1;
                // A true result from Request_CAMERA only shows a toast; the camera opens only when
                // it returns false.
                if (PermissionUseUtils.getInstance().Request_CAMERA(FailCheckActivity.this)) {
                    showToast("您没有授予相机权限");
                } else {
                    //相机
                    RxPhotoTool.openCameraImage(FailCheckActivity.this);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {    //反面
            @Override
            public void onClick(View v) {
                // Same flow as the front image, with tag 2 routing the result to file2 and the
                // back view.
                takePhotoTag = 2;
                if (PermissionUseUtils.getInstance().Request_CAMERA(FailCheckActivity.this)) {
                    showToast("您没有授予相机权限");
                } else {
                    //相机
                    RxPhotoTool.openCameraImage(FailCheckActivity.this);
                }
            }
        });
        commit.setOnClickListener(this::onCommitClick);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
        }
        return type;
    }

    @Override
    protected boolean isShowBacking() {
        return false;
    }

    //获取该用户提交过后的个人信息
    private void getPersonalInfo(){
        // Posts the stored user_id (-1 when none is saved) with phone_type 1, and tags the request
        // with this activity.
        OkGo.<LwxResponse<PersonalInfoModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_personal_info.json")
                .tag(this)
                .params("user_id", (Integer) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("phone_type", 1)
                .execute(new DialogCallback<LwxResponse<PersonalInfoModel>>(FailCheckActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<PersonalInfoModel>> response) {
                        // Code 0 fills the form; 1006 calls Jpush(true) and passes the response to
                        // DialogCallback's default onSuccess; any other code shows the server
                        // message.
                        if (response.body().code == 0){
                            if (response.body() == null) return;
                            if (response.body().data==null)return;
                            PersonalInfoModel model=response.body().data;    //解析
                            urlF = model.getId_front();
                            urlB = model.getId_back();
                            // Each image is fetched as a Bitmap and written to a local file, so an
                            // unchanged side can be uploaded again by commitInfo.
                            Glide.with(FailCheckActivity.this)
                                    .load(model.getId_front())
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>(){
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            front.setImageBitmap(resource);
                                            file1 = new BitmapToFile().saveFile(resource);
                                        }
                                    });
                            Glide.with(FailCheckActivity.this)
                                    .load(model.getId_back())
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            back.setImageBitmap(resource);
                                            file2 = new BitmapToFile().saveFile(resource);
                                        }
                                    });
                            // These copies are what onCommitClick compares the edited fields
                            // against.
                            identity = model.getIdentity();
                            realName =model.getName();
                            idNumber.setText(model.getIdentity());
                            name.setText(model.getName());
                            tipsMsg.setText(model.getMsg());
                            topMsg.setText(response.body().message);
                            // Server sex 0 shows 男 and 1 shows 女; any other value leaves both the
                            // field and sex1 unset, so onCommitClick's unchanged check cannot
                            // pass.
                            switch (model.getSex()){
                                case 0:
                                    sex.setText("男");
                                    sex1 = "男";
                                    break;
                                case 1:
                                    sex.setText("女");
                                    sex1 = "女";
                                    break;
                                default:
                                    break;
                            }
                        }else if (response.body().code == 1006) {
                            Jpush(true);
                            super.onSuccess(response);
                        }else {
                            showToast(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<PersonalInfoModel>> response) {
                        super.onError(response);
                        // Shows the exception message after DialogCallback's own error handling
                        // has run.
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 提交信息
     */
    private void commitInfo() {
        // Sends the edited fields plus both image files as file parameters; sex uses the sexTag
        // that onCommitClick sets just before this call.
        OkGo.<LwxResponse<TakeInfoModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/save_register_info.json")
                .tag(this)
                .params("user_id", (Integer) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("user_name", EmptyUtils.getEditTextEmtity(name))
                .params("sex", sexTag)
                .params("identity", EmptyUtils.getEditTextEmtity(idNumber))
                .params("id_front", file1)
                .params("id_back", file2)
                .execute(new DialogCallback<LwxResponse<TakeInfoModel>>(FailCheckActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<TakeInfoModel>> response) {
                        // On success, shows a toast, opens PersonalInformationActivity and closes
                        // this screen; code 1006 and other codes are handled as in
                        // getPersonalInfo.
                        if (response.body().code == 0){
                            Toast.makeText(FailCheckActivity.this,"信息已提交", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(FailCheckActivity.this,PersonalInformationActivity.class));
                            finish();
                        }else if (response.body().code == 1006){
                            Jpush(true);
                            super.onSuccess(response);
                        }else {
                            showToast(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<TakeInfoModel>> response) {
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to takeHeadPhoto, which acts only on the crop and camera request
        // codes.
        takeHeadPhoto(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its state from the bundle before the base class's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state alongside the activity's own state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        TImage image = result.getImage();
        switch (takePhotoTag) {
            case 1:
                file1 = new File(image.getCompressPath());
                Glide.with(FailCheckActivity.this).load(file1).into(front);
                TakePhotoFront = 3;
                break;
            case 2:
                file2 = new File(image.getCompressPath());
                Glide.with(FailCheckActivity.this).load(file2).into(back);
                TakePhotoBack = 3;
                break;
            default:
                break;
        }
    }


    /**
     * 剪切图片
     */
    public void clipPhoto(Uri uri,int REQUESTCODE_CUTTING) {
        try {

            // Builds a timestamped path under external storage /temp/; the crop output itself goes
            // to the URI chosen below.
            FILE_PATH = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
                file = new File(FILE_PATH);
                // Asks the system crop action to write an 800x800 result to an output URI instead
                // of returning a Bitmap, then waits for CUT_OK.
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(uri, "image/*");
                // 开启裁剪：打开的Intent所显示的View可裁剪
                intent.putExtra("crop", "true");
                // 裁剪宽高的比例
                if (Build.MANUFACTURER.equals("HUAWEI")|| Build.MODEL.contains("HUAWEI")) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    intent.putExtra("aspectX", 4);
                    intent.putExtra("aspectY", 3);
                }
                // 裁剪输出大小
                intent.putExtra("outputX", 800);
                intent.putExtra("outputY", 800);
                intent.putExtra("return-data", false); //不直接返回Bitmap，裁剪结果保存到指定的输出URI
                // Request code 2 overwrites the source image. Any other value, including the -1
                // passed by takeHeadPhoto, writes to a fresh URI kept in RxPhotoTool.cropImageUri,
                // which the CUT_OK branch reads back.
                if (REQUESTCODE_CUTTING == 2) {
                    intent.putExtra("output", uri); // 输出到原图片URI
                } else {
                    RxPhotoTool.cropImageUri = RxPhotoTool.createImagePathUri(this);
                    intent.putExtra("output", RxPhotoTool.cropImageUri);
                }
                startActivityForResult(intent, CUT_OK);

        } catch (ActivityNotFoundException anf) {
            LogUtils.getInstance().showLogI("-----------部分手机出错暴力执行不裁剪，强制使用拍照图片上传");
            switch (takePhotoTag) {
                case 1:
                    file1 = RxFileTool.getFilePhotoFromUri(this, uri);
                    Glide.with(this).load(file1).thumbnail(0.5f).into(front);
                    TakePhotoFront = 3;
                    break;
                case 2:
                    file2 = RxFileTool.getFilePhotoFromUri(this, uri);
                    Glide.with(this).load(file2).thumbnail(0.5f).into(back);
                    TakePhotoBack = 3;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理裁剪和拍照的返回结果
     */
    public void takeHeadPhoto(int requestCode, int resultCode, Intent data) {

        // CUT_OK loads the cropped file from RxPhotoTool.cropImageUri into the side given by
        // takePhotoTag; a canceled crop leaves the current file unchanged.
        switch (requestCode) {
            case CUT_OK:    //剪切成功处理
                if (resultCode == RESULT_OK) {
                    picFlag = true;
                    switch (takePhotoTag) {
                        case 1:
                            file1 = RxFileTool.getFilePhotoFromUri(this, RxPhotoTool.cropImageUri);
                            Glide.with(this).load(file1).thumbnail(0.5f).into(front);
                            TakePhotoFront = 3;
                            break;
                        case 2:
                            file2 = RxFileTool.getFilePhotoFromUri(this, RxPhotoTool.cropImageUri);
                            Glide.with(this).load(file2).thumbnail(0.5f).into(back);
                            TakePhotoBack = 3;
                            break;
                        default:
                            break;
                    }
                }

                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:     //相机回调
                if (resultCode == RESULT_OK) {
                    // Uses the image URI from the result intent when the camera app supplies one;
                    // passing -1 makes clipPhoto write the crop to a fresh URI.
                    if (data != null && data.getData() != null) {
                        clipPhoto(data.getData(),-1);
                    } else {
                        clipPhoto(RxPhotoTool.imageUriFromCamera,-1);      //拍照时已指定输出路径，直接从该路径获取刚拍摄的图像
                        LogUtils.getInstance().showLogI("imag_data" + data);
                        LogUtils.getInstance().showLogI("RxPhotoTool" + RxPhotoTool.imageUriFromCamera);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * 获取TakePhoto实例,主要用于回调目的
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Creates the TakePhoto instance once, wrapped by TakePhotoInvocationHandler with this
        // activity as listener, so later calls go through invoke for permission checks.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Enables compression to at most 50 * 1024 = 51200 bytes with a longest side of max(800, 800)
     * = 800 px and no progress bar, then starts a capture to fileUri; takeSuccess receives the
     * compressed path.
     */
    private void configCompress(TakePhoto takePhoto, Uri fileUri) {
        int maxSize = 50 * 1024;
        int width = 800;
        int height = 800;
        boolean showProgressBar = false;          //压缩进度条
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
        takePhoto.onPickFromCapture(fileUri);
    }

    @Override
    public void takeCancel() {

    }


    void onExitClick(View v) {
        startActivity(new Intent(FailCheckActivity.this, LoginActivity.class));
        finish();
    }

    void onCommitClick(View v) {
        // Checks name, then sex, then ID number, showing a toast for each problem found.
        if (EmptyUtils.checkEditTextEmtity(name)){
            Toast.makeText(FailCheckActivity.this, "姓名不能为空", Toast.LENGTH_LONG).show();
            return;
        }else if(EmptyUtils.checkEditTextEmtity(sex)){
            Toast.makeText(FailCheckActivity.this, "性别不能为空", Toast.LENGTH_LONG).show();
            return;
        }else if(EmptyUtils.getEditTextEmtity(sex).equals("女")){
            sexTag = 1;
        }else if(EmptyUtils.getEditTextEmtity(sex).equals("男")){
            sexTag = 0;
        }else {
            Toast.makeText(FailCheckActivity.this, "性别填写有误", Toast.LENGTH_LONG).show();
            return;
        }
        if (EmptyUtils.checkEditTextEmtity(idNumber)){
            Toast.makeText(FailCheckActivity.this, "身份证号不能为空", Toast.LENGTH_LONG).show();
        }else if (EmptyUtils.getEditTextEmtity(idNumber).getBytes().length != 18){
            Toast.makeText(FailCheckActivity.this, "请填写正确的身份证号", Toast.LENGTH_LONG).show();
            return;
        }else if (EmptyUtils.getEditTextEmtity(name).equals(realName) &&
                EmptyUtils.getEditTextEmtity(idNumber).equals(identity) &&
                EmptyUtils.getEditTextEmtity(sex).equals(sex1) &&
                TakePhotoFront == 1 && TakePhotoBack == 1){
            Toast.makeText(FailCheckActivity.this, "请先修改再提交", Toast.LENGTH_LONG).show();
            return;
        }else {
            commitInfo();
        }
    }

}
