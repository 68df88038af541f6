/*
 * Starts the camera or gallery for a picture result. A camera photo goes to a new app-private
 * file, shared through a FileProvider and remembered in a static field until the result comes
 * back.
 */
package com.peldaza.elongtakevehcle.utils.takephoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Camera (request 5001) and gallery (request 5002) pictures; files are shared through the app's
 * FileProvider.
 */
public class RxPhotoTool {
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.peldaza.elongtakevehcle.fileprovider";
    /**
     * Overwritten on every openCameraImage call; the result handler reads it to find the photo,
     * because the camera writes to EXTRA_OUTPUT.
     */
    public static Uri imageUriFromCamera;
    public static Uri cropImageUri;

    /**
     * A new picture file name in the app's files/Pictures directory, as a content Uri others may write.
     */
    public static Uri createImagePathUri(Context context) {
        // Only the directory is created; the file itself is written by the camera.
        File dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    public static void openCameraImage(Activity activity) {
        imageUriFromCamera = createImagePathUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // These flags let the camera app write to the content Uri of the private file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        // Results come back under request code 5002, with the picked picture's Uri in the result
        // Intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }
}
