/*
 * Reads an HTTP response body into a string and turns the update-check JSON into a small string
 * map. The static reader copies the whole stream into memory and decodes it with the platform
 * default charset. parseToMap then reads "message" and, unless it says no update is needed, also
 * takes data.download_url.
 */
package com.peldaza.elongtakevehcle.utils.version;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class ParseStreamService {

    /**
     * 将输入流转化为字符串。
     * @param inputStream 参数inputStream是流信息。
     * @return 返回经过转化后的对应字符串信息。
     * @throws IOException
     */
    public static String inputStreamString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int len;
        // read() returns one byte as 0–255, or -1 at end of stream, so every byte is copied until
        // the end; the stream is not closed here.
        while ((len = inputStream.read()) != -1) {
            baos.write(len);
        }
        return baos.toString();

    }
    public HashMap<String, String> parseToMap(InputStream responseString) throws Exception {
        HashMap<String, String> pMap = new HashMap<String, String>();
        String downJson = inputStreamString(responseString);
        JSONObject jsonObject = new JSONObject(downJson);

        String message = jsonObject.getString("message");

        String isUpdate = "";
        // Only the exact string "no_need" means no update. Any other message needs
        // data.download_url, and the getters throw JSONException out of this method if it is
        // absent.
        if("no_need".equals(message)){
            isUpdate = "0";
        }else{
            isUpdate = "1";
            String downUrl = jsonObject.getJSONObject("data").getString("download_url");
            pMap.put("loadUrl", downUrl);//更新时下载的地址
            pMap.put("fileName", "RoadInspection");
        }

        pMap.put("isUpdate", isUpdate);

        return pMap;
    }

}
