/*
 * Registers this device with JPush under a set of tags or under an alias. Both calls share one
 * callback that only logs the result: 0 as success, 6002 as failure, and any other code with its
 * number.
 */
package com.peldaza.elongtakevehcle.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyJpush {

    // 这是设置标签的
    public void pushInit(Context context, List<String> strs) {

        // Each entry is trimmed before it goes into the set, so entries that match after trimming,
        // like " a" and "a", collapse into one tag.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < strs.size(); i++) {
            String s = strs.get(i).toString().trim();
            set.add(s);
        }
        //调用JPush API设置Tag
        JPushInterface.setTags(context, set, mTagsCallback);
    }

    // 这是设置别名的
    public void pushAlias(Context context, String alias) {
        JPushInterface.setAlias(context, alias, mTagsCallback);
    }


    /**
     * Shared by both calls. It only logs, so callers get no result back.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags){
            String logs;
            switch (responseCode) {
                case 0:
                    logs = "推送注册成功";
                    break;
                case 6002:
                    logs = "推送注册失败";
                    break;

                default:
                    logs = "Failed with errorCode = " + responseCode;
            }

            Log.e("SSSS标签设置",logs);
            System.out.println("推送状态:"+logs);
        }
    };

}
