package com.peldaza.elongtakevehcle.utils;

import android.graphics.Bitmap;

import com.peldaza.elongtakevehcle.http.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapToFile {

    /**
     * Writes the bitmap as a JPEG into the cache directory; null when it cannot be written.
     */
    public File saveFile(Bitmap bitmap) {
        File file = new File(BaseApp.context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
