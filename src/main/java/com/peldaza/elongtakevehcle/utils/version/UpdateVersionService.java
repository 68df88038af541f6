/*
 * Checks a server for a newer build, downloads the APK and hands it to the system installer.
 * checkUpdate runs isUpdate on a worker thread, which stores the parsed reply in hashMap and posts
 * GET_VERSION to the handler. On the main thread, the handler shows the update dialog; accepting
 * it opens the progress dialog and starts downloadApkThread. That thread writes the file, posts
 * DOWN progress and DOWN_FINISH, and the handler then calls installAPK_copy. hashMap, progress,
 * sk, downLoadDialog, fileSavePath and cancelUpdate are shared across these threads, and sk and
 * downLoadDialog must be set before the download starts.
 */
package com.peldaza.elongtakevehcle.utils.version;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

@SuppressLint("InflateParams")
public class UpdateVersionService {

    private static final int DOWN = 1;// 正在下载
    private static final int DOWN_FINISH = 0;// 下载结束
    private static final int GET_VERSION = 2;
    /**
     * Holds the keys isUpdate, loadUrl and fileName from ParseStreamService. It stays null until a
     * check reply parses.
     */
    private HashMap<String, String> hashMap; // 存储最新软件信息
    private String fileSavePath; // 保存apk的文件夹
    private SeekBar sk; // 进度
    private Dialog downLoadDialog;// 下载时dialog
    /**
     * Download percentage written by the download thread and read by the handler on each DOWN
     * message.
     */
    private int progress;
    private Context context;
    /**
     * Set by the cancel button; the download loop tests it after writing each chunk.
     */
    private boolean cancelUpdate = false;
    /**
     * Directory "xhgx" at the external storage root, with a trailing separator; the download
     * thread uses it as fileSavePath.
     */
    String sdcardURL = Environment.getExternalStorageDirectory()
            + File.separator + "xhgx" + File.separator;
    /**
     * When true, a "latest version" toast is shown if no update is found; otherwise that case
     * stays silent.
     */
    private boolean showflag = false;

    public UpdateVersionService(Context context, boolean flag) {
        this.context = context;
        this.showflag = flag;

    }

    /**
     * A Handler built without a Looper binds to the looper of the thread running the constructor,
     * so this service must be constructed on the main thread for the toasts and dialogs below to
     * work.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN:
                    sk.setProgress(progress);
                    break;
                case GET_VERSION:
                    // isUpdate sets 1 only when the reply says an update exists. A failed check or
                    // a "no_need" reply leaves 0.
                    int flag = msg.arg1;
                    if (flag == 1) {
                        showUpdateVersionDialog();
                    } else {
                        if (showflag) {
                            Toast.makeText(context, "当前是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case DOWN_FINISH:
                    Toast.makeText(context, "文件下载完成,正在安装更新", Toast.LENGTH_SHORT).show();
                    //安装apk
                    installAPK_copy();
                    break;

                default:
                    break;
            }

        }

    };

    private void downloadApk() {
        new downloadApkThread().start();
    }

    /**
     * 下载apk文件的子线程
     */
    public class downloadApkThread extends Thread {

        @Override
        public void run() {
            super.run();
            // 判断状态
            try {
                // Only proceeds when external storage is mounted; otherwise nothing is downloaded
                // and no message is sent.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 保存文件的路径
                    fileSavePath = sdcardURL;
                    URL url = new URL(BaseApp.toServer(hashMap.get("loadUrl"))); // 下载地址
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setReadTimeout(5 * 1000);
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");
                    // getContentLength returns -1 when the server sends no length.
                    int fileSize = httpURLConnection.getContentLength();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    File file = new File(fileSavePath);
                    // File.delete removes a directory only when it is empty, so an existing folder
                    // holding files stays, and mkdir runs only if it is really gone.
                    if (file.exists()) {
                        file.delete();
                    }

                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(fileSavePath, hashMap.get("fileName")
                            + ".apk");
                    FileOutputStream fileOutputStream = new FileOutputStream(
                            apkFile);
                    byte buffer[] = new byte[1024];
                    int readLength = 0;
                    int downLoadLength = 0;
                    // Example with a 2048-byte file: the reads return 1024 (50%), 1024 (100%),
                    // then -1, making downLoadLength 2047 and progress 99 before the end branch
                    // runs. If cancelUpdate is set, the loop stops without DOWN_FINISH and leaves
                    // a partial file.
                    do {
                        readLength = inputStream.read(buffer);
                        downLoadLength += readLength;
                        progress = (int) ((float) downLoadLength / fileSize * 100);
                        Message msg = new Message();
                        msg.what = DOWN;
                        handler.sendMessage(msg);
                        // The end of the stream dismisses the dialog and sends DOWN_FINISH, which
                        // triggers installation on the main thread.
                        if (readLength <= 0) {
                            // 下载完成
                            downLoadDialog.dismiss();
                            Message m = new Message();
                            m.what = DOWN_FINISH;
                            handler.sendMessage(m);
                            break;
                        }

                        fileOutputStream.write(buffer, 0, readLength);
                    } while (!cancelUpdate);

                    fileOutputStream.close();
                    inputStream.close();

                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // On IOException the toast is posted through the handler, because Toast needs a
                // looper thread. MalformedURLException is only logged.
                downLoadDialog.dismiss();
                handler.post(() -> showMessage("下载失败"));
            }
        }

    }

    /**
     * Returns true only if the archive parses, has signatures, declares this app's package name,
     * and its full signature array equals the installed one element by element. Any exception
     * yields false.
     */
    private boolean isSignedAsCurrentApp(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null
                    || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    private void installAPK() {
        File apkfile = new File(fileSavePath, hashMap.get("fileName") + ".apk");
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedAsCurrentApp(apkfile)) {
            apkfile.delete();
            showMessage("下载失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
        // 关闭当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Called by the handler on DOWN_FINISH. An APK failing the signature check is deleted, and a
     * failure toast is shown instead of installing.
     */
    private void installAPK_copy() {
        File apkfile = new File(fileSavePath, hashMap.get("fileName") + ".apk");
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedAsCurrentApp(apkfile)) {
            apkfile.delete();
            showMessage("下载失败");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setDataAndType(
                    FileProvider.getUriForFile(context, "com.peldaza.elongtakevehcle.fileprovider", apkfile), "application/vnd.android.package-archive");


        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkfile),
                    "application/vnd.android.package-archive");


        }
        // Required because setFlags above replaced NEW_TASK on N and later; a non-Activity context
        // needs NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The process is killed right after launching the installer, so nothing runs after this.
        context.startActivity(intent);

        // 关闭当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Runs on the checker thread. It sends exactly one GET_VERSION message whether or not the
     * request succeeds.
     */
    private void isUpdate() {
        Message msg = new Message();
        URL url = null;
        try {

            // Set first so that even an early exception still yields a GET_VERSION message with
            // arg1 0.
            msg.what = GET_VERSION;
            int versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_CONFIGURATIONS).versionCode;

            // For example, versionCode 12 gives "...appUpdate.json?version=12&soft_no=YLCX_EQ";
            // the server decides from these whether an update exists.
            String url_path = "http://update.example/rest/app/appUpdate.json?version=" + versionCode + "&soft_no=" + Values.UValue.SOFTWARE_NO;
            url = new URL(BaseApp.toServer(url_path));
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setReadTimeout(5 * 1000);

            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            ParseStreamService parseStreamService = new ParseStreamService();
            // 保存最新软件的信息
            hashMap = parseStreamService.parseToMap(inputStream);

        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 0;
        }

        // With hashMap still null, arg1 keeps its default 0, so the user is told the app is
        // current.
        if (hashMap != null) {
            String isUpdate = hashMap.get("isUpdate");
            if ("0".equals(isUpdate)) {
                msg.arg1 = 0;

            } else if ("1".equals(isUpdate)) {
                msg.arg1 = 1;
            }
        }
        handler.sendMessage(msg);
    }

    /**
     * Must run on a looper thread; callers are on the main thread or post through handler.
     */
    private void showMessage(String result) {
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示软件更新对话框
     */
    private void showUpdateVersionDialog() {
        // 构造对话框
        try {
            // Needs a context that can host a dialog; any exception while building or showing it
            // is swallowed, and nothing appears.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("软件更新");
            builder.setMessage("检测到新版本,是否下载更新");
            // 更新
            builder.setPositiveButton("更新",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            try {
                                // An empty loadUrl aborts. A null hashMap throws and is caught
                                // here, while a missing key returns null and falls through to the
                                // download.
                                if ("".equals(hashMap.get("loadUrl"))) {

                                    showMessage("下载失败");
                                    return;

                                }
                            } catch (Exception e) {
                                showMessage("下载失败");
                                return;
                            }
                            showDownloadDialog(); // 显示下载对话框

                        }
                    });
            // 稍后更新
            builder.setNegativeButton("稍后更新",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            Dialog noticeDialog = builder.create();
            noticeDialog.show();
        } catch (Exception e) {
            // 对话框无法显示时忽略
        }

    }

    /**
     * Network access must stay off the main thread, so each call starts its own thread.
     */
    public void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                isUpdate();

            }
        }
        ).start();
    }

    /**
     * 显示软件下载对话框
     */
    @SuppressLint("InflateParams")
    protected void showDownloadDialog() {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.downloaddialog, null);
        sk = (SeekBar) v.findViewById(R.id.seekBar1);
        // Disabled so the user cannot drag it; a max of 100 matches the percentage in progress.
        sk.setEnabled(false);
        sk.setMax(100);
        builder.setView(v);
        // 取消更新
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 设置取消状态
                cancelUpdate = true;

            }
        });
        // downLoadDialog and sk are assigned before downloadApk starts the thread, which dismisses
        // the dialog and relies on sk for progress.
        downLoadDialog = builder.create();
        downLoadDialog.setCanceledOnTouchOutside(false);      //对话框以外处不可点击取消
        downLoadDialog.show();
        // 开启一个线程下载
        downloadApk();
    }

    /**
     * 卸载应用程序
     */
    public void uninstallAPK() {
        // Opens the system uninstall screen for the package named in this fixed URI.
        Uri packageURI = Uri.parse("package:com.example.updateversion");
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        context.startActivity(uninstallIntent);
    }

}
