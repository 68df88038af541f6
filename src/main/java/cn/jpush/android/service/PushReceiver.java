/*
 * Handles broadcasts for the push service: onReceive reads the intent action and dispatches on
 * matches against the string table z, which the static initializer fills once at class load.
 * Package events take a package name from the intent data and pass it to ServiceInterface and the
 * helpers. A file branch opens a stored file in an outside activity, and two prefix-matched
 * branches build notifications or toasts or forward messages to the app's own receivers. A
 * connectivity branch updates the static flag b.b and calls ServiceInterface before reporting the
 * outcome to cn.jpush.android.util.b.a. Apart from the static fields z and a, the receiver holds
 * no state, so every call to onReceive works only from its context and intent.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.util.ac;
import cn.jpush.android.util.ao;

import java.io.File;

/**
 * No instance fields, so nothing carries over between broadcasts except the static table z, the
 * static field a and the state held by the classes it calls.
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * Fifty-two strings filled once in the static initializer and used as action names, extra
     * keys, tag and message arguments, and toast text; branches reach them by fixed index, so
     * reordering the table changes which branch an action takes.
     */
    private static final String[] z;

    /**
     * Static field of type cn.jpush.android.data.c; the static initializer sets it to null, and
     * onReceive neither reads nor writes it.
     */
    public static cn.jpush.android.data.c a;

    public PushReceiver() {
    }

    static {
        String[] tempStrings;
        int index;
        int pos;
        char[] tempChars;
        int length;
        char ch;
        String temp;
        int state, key;
        // state starts at -1 so the first pass lands in the default case and fills slot 0; every
        // later case stores into the current index and advances both counters, so the slots fill
        // strictly in order from 0 to 51.
        state = -1;
        String key_string = "";
        // Sized to 52 to match the last slot, 51, written by case 50.
        tempStrings = new String[52];
        index = 0;
        decode:
        while (true) {
            pos = 0;
            tempChars = key_string.toCharArray();
            length = tempChars.length;
            // every character is XORed with a repeating five-value key
            do {
                ch = tempChars[pos];
                // The key depends only on the character's position modulo 5, cycling 120, 67, 60,
                // 13, 57, so a string decodes the same way whichever slot it ends up in.
                switch (pos % 5) {
                    case 0:
                        key = 120;
                        break;
                    case 1:
                        key = 67;
                        break;
                    case 2:
                        key = 60;
                        break;
                    case 3:
                        key = 13;
                        break;
                    default:
                        key = 57;
                        break;

                }
                // XOR with the same key is its own inverse, so one key pattern serves for both
                // encoding and decoding.
                tempChars[pos] = (char) (key ^ ch);
                pos = pos + 1;
            } while (pos < length);
            // intern returns the pooled instance, so equal entries in the table are the same
            // String object.
            temp = new String(tempChars).intern();
            // state selects the slot of the decoded string and the next one to decode
            switch (state) {
                case 0:
                    tempStrings[index] = temp;
                    index = 2;
                    key_string = "";
                    state = 1;
                    break;

                case 1:
                    tempStrings[index] = temp;
                    index = 3;
                    key_string = "";
                    state = 2;
                    break;

                case 2:
                    tempStrings[index] = temp;
                    index = 4;
                    key_string = "";
                    state = 3;
                    break;
                case 3:
                    tempStrings[index] = temp;
                    index = 5;
                    key_string = "";
                    state = 4;
                    break;

                case 4:
                    tempStrings[index] = temp;
                    index = 6;
                    key_string = "";
                    state = 5;
                    break;

                case 5:
                    tempStrings[index] = temp;
                    index = 7;
                    key_string = "";
                    state = 6;
                    break;

                case 6:
                    tempStrings[index] = temp;
                    index = 8;
                    key_string = "";
                    state = 7;
                    break;

                case 7:
                    tempStrings[index] = temp;
                    index = 9;
                    key_string = "";
                    state = 8;
                    break;

                case 8:
                    tempStrings[index] = temp;
                    index = 10;
                    key_string = "";
                    state = 9;
                    break;
                case 9:
                    tempStrings[index] = temp;
                    index = 11;
                    key_string = "";
                    state = 10;
                    break;

                case 10:
                    tempStrings[index] = temp;
                    index = 12;
                    key_string = "";
                    state = 11;
                    break;

                case 11:
                    tempStrings[index] = temp;
                    index = 13;
                    key_string = "";
                    state = 12;
                    break;

                case 12:
                    tempStrings[index] = temp;
                    index = 14;
                    key_string = "";
                    state = 13;
                    break;

                case 13:
                    tempStrings[index] = temp;
                    index = 15;
                    key_string = "";
                    state = 14;
                    break;

                case 14:
                    tempStrings[index] = temp;
                    index = 16;
                    key_string = "";
                    state = 15;
                    break;

                case 15:
                    tempStrings[index] = temp;
                    index = 17;
                    key_string = "";
                    state = 16;
                    break;

                case 16:
                    tempStrings[index] = temp;
                    index = 18;
                    key_string = "";
                    state = 17;
                    break;

                case 17:
                    tempStrings[index] = temp;
                    index = 19;
                    key_string = "";
                    state = 18;
                    break;

                case 18:
                    tempStrings[index] = temp;
                    index = 20;
                    key_string = "";
                    state = 19;
                    break;

                case 19:
                    tempStrings[index] = temp;
                    index = 21;
                    key_string = "";
                    state = 20;
                    break;

                case 20:
                    tempStrings[index] = temp;
                    index = 22;
                    key_string = "";
                    state = 21;
                    break;

                case 21:
                    tempStrings[index] = temp;
                    index = 23;
                    key_string = "";
                    state = 22;
                    break;

                case 22:
                    tempStrings[index] = temp;
                    index = 24;
                    key_string = "";
                    state = 23;
                    break;

                case 23:
                    tempStrings[index] = temp;
                    index = 25;
                    key_string = "";
                    state = 24;
                    break;

                case 24:
                    tempStrings[index] = temp;
                    index = 26;
                    key_string = "";
                    state = 25;
                    break;

                case 25:
                    tempStrings[index] = temp;
                    index = 27;
                    key_string = "";
                    state = 26;
                    break;

                case 26:
                    tempStrings[index] = temp;
                    index = 28;
                    key_string = "";
                    state = 27;
                    break;

                case 27:
                    tempStrings[index] = temp;
                    index = 29;
                    key_string = "";
                    state = 28;
                    break;

                case 28:
                    tempStrings[index] = temp;
                    index = 30;
                    key_string = "";
                    state = 29;
                    break;

                case 29:
                    tempStrings[index] = temp;
                    index = 31;
                    key_string = "";
                    state = 30;
                    break;

                case 30:
                    tempStrings[index] = temp;
                    index = 32;
                    key_string = "";
                    state = 31;
                    break;

                case 31:
                    tempStrings[index] = temp;
                    index = 33;
                    key_string = "";
                    state = 32;
                    break;

                case 32:
                    tempStrings[index] = temp;
                    index = 34;
                    key_string = "";
                    state = 33;
                    break;

                case 33:
                    tempStrings[index] = temp;
                    index = 35;
                    key_string = "";
                    state = 34;
                    break;

                case 34:
                    tempStrings[index] = temp;
                    index = 36;
                    key_string = "";
                    state = 35;
                    break;

                case 35:
                    tempStrings[index] = temp;
                    index = 37;
                    key_string = "";
                    state = 36;
                    break;

                case 36:
                    tempStrings[index] = temp;
                    index = 38;
                    key_string = "";
                    state = 37;
                    break;

                case 37:
                    tempStrings[index] = temp;
                    index = 39;
                    key_string = "";
                    state = 38;
                    break;

                case 38:
                    tempStrings[index] = temp;
                    index = 40;
                    key_string = "";
                    state = 39;
                    break;

                case 39:
                    tempStrings[index] = temp;
                    index = 41;
                    key_string = "";
                    state = 40;
                    break;

                case 40:
                    tempStrings[index] = temp;
                    index = 42;
                    key_string = "";
                    state = 41;
                    break;

                case 41:
                    tempStrings[index] = temp;
                    index = 43;
                    key_string = "";
                    state = 42;
                    break;

                case 42:
                    tempStrings[index] = temp;
                    index = 44;
                    key_string = "";
                    state = 43;
                    break;

                case 43:
                    tempStrings[index] = temp;
                    index = 45;
                    key_string = "";
                    state = 44;
                    break;

                case 44:
                    tempStrings[index] = temp;
                    index = 46;
                    key_string = "";
                    state = 45;
                    break;

                case 45:
                    tempStrings[index] = temp;
                    index = 47;
                    key_string = "";
                    state = 46;
                    break;

                case 46:
                    tempStrings[index] = temp;
                    index = 48;
                    key_string = "";
                    state = 47;
                    break;

                case 47:
                    tempStrings[index] = temp;
                    index = 49;
                    key_string = "";
                    state = 48;
                    break;

                case 48:
                    tempStrings[index] = temp;
                    index = 50;
                    key_string = "";
                    state = 49;
                    break;

                case 49:
                    tempStrings[index] = temp;
                    index = 51;
                    key_string = "";
                    state = 50;
                    break;

                case 50:
                    tempStrings[index] = temp;
                    // Case 50 stores slot 51 and is the only way out of the labeled decode loop.
                    break decode;

                // Reached only on the first pass, while state is still -1; it fills slot 0 and
                // hands over to case 0 for slot 1.
                default:
                    tempStrings[index] = temp;
                    index = 1;
                    key_string = "";
                    state = 0;
                    break;
            }
        }
        // The table is published only after all 52 slots are set, so code that runs after class
        // initialization never sees a partly filled z.
        z = tempStrings;
        a = null;
    }

    /**
     * Checks the intent, the action and the e.a gate in that order, then runs at most one branch,
     * picked by exact, case-insensitive or prefix matches of the action against z; an action that
     * matches nothing falls through with no effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is passed to ac.d with tag z[2] and message z[33], and processing stops
        // before anything else runs.
        if (intent == null) {
            ac.d(z[2], z[33]);
            return;
        }

        String action = "";
        // The catch covers only getAction and the call to ac.b, so the later null check on action
        // still matters.
        try {
            action = intent.getAction();
            ac.b(z[2], new StringBuilder(z[20]).append(action)
                    .toString());
        } catch (NullPointerException e) {
            ac.d(z[2], z[16]);
            return;
        }

        // Every branch depends on e.a returning true for the application context; when it returns
        // false the broadcast is dropped silently.
        if (!cn.jpush.android.e.a(context.getApplicationContext())) {
            return;
        }

        if (action == null) {
            return;
        }

        // Exact match on z[12]: calls p.c first, then ServiceInterface.c with the value 500.
        if (action.equals(z[12])) {

            cn.jpush.android.util.p.c(context);

            ServiceInterface.c(context, 500);

        } else if (action.equals(z[38])) {

            String packageName = null;

            // The branch needs data on the intent; without it the action and z[24] go to ac.d and
            // nothing else runs.
            String dataStr = intent.getDataString();
            if (dataStr == null) {
                ac.d(z[2], action + z[24]);
                return;
            }

            // The trimmed data must be longer than eight characters and start with z[1]; otherwise
            // it goes to ac.d with prefix z[23].
            if (dataStr.trim().length() <= 8
                    || !dataStr.startsWith(z[1])) {
                ac.d(z[2], new StringBuilder(z[23]).append(dataStr).toString());
                return;
            }

            // The first eight characters are dropped, so data of 20 characters leaves a package
            // name of the last 12.
            packageName = dataStr.substring(8);

            // The string read here for the package drives the second half of the branch; when it
            // is empty only the two calls below run.
            String hms = cn.jpush.android.data.b.a(context, packageName);

            // These two calls run before hms is examined, so they happen even when hms is empty or
            // its handling later fails.
            cn.jpush.android.helpers.k.a(context, o.a(packageName));

            ServiceInterface.b(context.getApplicationContext(), packageName);

            try {
                if (!TextUtils.isEmpty(hms)) {
                    // The split parts are read by position: part 0 as mid, part 1 as appKey, part
                    // 2 as sid; missing trailing parts leave appKey and sid empty.
                    String temp[] = hms.split("");
                    if (temp.length <= 0) {
                        return;
                    }
                    String mid = temp[0];

                    // mid is passed to k.a with code 1002 as soon as it is read, before appKey or
                    // sid are looked at.
                    cn.jpush.android.helpers.k.a(mid, 1002, context);

                    String appKey = "";
                    String sid = "";
                    String msgId = "";
                    if (temp.length >= 2) {
                        appKey = temp[1];
                    }
                    if (temp.length >= 3) {
                        sid = temp[2];
                    }
                    ac.e();

                    // The extra check only runs when appKey differs from z[13]; it sends mid with
                    // code 1100 when util.b.a returns false for the package and appKey.
                    if (!appKey.equals(z[13])) {
                        if (!cn.jpush.android.util.b.a(context, packageName, appKey)) {
                            ac.b();
                            cn.jpush.android.helpers.k.a(mid, 1100, context);
                        }
                    }

                    // sid becomes the id passed to api.n.a unless ao.a(sid) is true, in which case
                    // mid is used instead.
                    if (!ao.a(sid)) {
                        msgId = sid;
                    } else {
                        msgId = mid;
                    }

                    cn.jpush.android.api.n.a(context, msgId);
                }
            } catch (Exception e) {
                // Any exception in this block ends the branch with no rethrow; the calls before
                // the try have already taken effect.
                e.getMessage();
                ac.e();
                return;
            }
        } else if (action.equals(z[31])) {

            // Uses the same data checks and eight-character cut as the z[38] branch, but reports
            // o.b instead of o.a and does not look up any stored string for the package.
            String dataStr = intent.getDataString();
            if (dataStr == null) {
                ac.d(z[2], action + z[24]);
                return;
            }

            if (dataStr.trim().length() <= 8
                    || !dataStr.startsWith(z[1])) {
                ac.d(z[2], new StringBuilder(z[23]).append(dataStr).toString());
                return;
            }

            String packageName = dataStr.substring(8);

            cn.jpush.android.helpers.k.a(context, o.b(packageName));

            ServiceInterface.b(context.getApplicationContext(), packageName);
        } else if (action.equals(z[28])) {

            // Exact match on z[28] only calls ServiceInterface.b with the receiver's own context,
            // not the application context.
            ServiceInterface.b(context);

        } else if (action.equals(z[50])) {
            // The z[8] extra must be a serialized cn.jpush.android.data.c; when it is missing or
            // its a() returns false the branch ends with nothing sent.
            cn.jpush.android.data.c pushMessage = (cn.jpush.android.data.c) intent
                    .getSerializableExtra(z[8]);
            if (pushMessage == null) {
                return;
            }

            if (!pushMessage.a()) {
                return;
            }
            // Field c of the object is sent with code 1015 before the file is opened, so it is
            // sent even if startActivity later throws.
            cn.jpush.android.helpers.k.a(pushMessage.c, 1015, context);

            // This cast requires the extra to be a cn.jpush.android.data.i; any other subclass of
            // data.c throws ClassCastException here.
            cn.jpush.android.data.i ptf = (cn.jpush.android.data.i) pushMessage;

            // open the downloaded file
            Intent i = new Intent();
            // A receiver's context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(z[35]);
            // Field P is taken as a file path and turned into a file URI with the MIME type from
            // z[17].
            i.setDataAndType(Uri.fromFile(new File(ptf.P)),
                    z[17]);
            context.startActivity(i);

        } else if ((action.startsWith(z[6]))
                ) {

            // Prefix match on z[6]; mode defaults to 0 when the z[18] extra is absent, and only
            // mode 0 runs the two checks below.
            int mode = intent.getIntExtra(z[18], 0);
            new StringBuilder(z[45]).append(mode);
            ac.b();
            // In mode 0 the branch stops when ServiceInterface.e returns true or util.b.o returns
            // false; any other mode skips both checks.
            if (mode == 0) {
                if (ServiceInterface.e(context)) {
                    ac.c();
                    return;
                }
                if (!cn.jpush.android.util.b.o(context)) {
                    ac.c();
                    return;
                }
            }

            // The z[25] extra is required; when ao.a is true for it, z[47] goes to ac.d and the
            // branch ends.
            String message = intent.getStringExtra(z[25]);
            if (ao.a(message)) {
                ac.d(z[2], z[47]);
                return;
            }

            String extra = intent.getStringExtra(z[51]);
            // h.a builds the object from the z[25] text, the z[48] extra, the z[51] extra and the
            // z[3] extra; a null result ends the branch.
            cn.jpush.android.data.a notification = cn.jpush.android.helpers.h.a(context, message,
                    intent.getStringExtra(z[48]), extra,
                    intent.getStringExtra(z[3]));
            if (notification == null) {
                ac.d();
                return;
            }
            // h_2 is set to true before the object is handed to the second h.a call.
            notification.h_2 = true;
            cn.jpush.android.helpers.h.a(context, notification);
            // For an ordered broadcast this keeps receivers of lower priority from getting it; it
            // runs only after the object has been handed on.
            abortBroadcast();

        } else if (action.startsWith(z[29])) {
            // The z[19] flag picks the toast path; when it is false or absent the forwarding path
            // in the else block runs instead.
            if (intent
                    .getBooleanExtra(z[19], false)) {
                String message = intent.getStringExtra(z[9]);
                // type defaults to -1 when z[49] is absent, which selects the plain toast whose
                // text can be replaced by the z[5] extra.
                int type = intent.getIntExtra(z[49], -1);
                CharSequence cusTitle = null;
                if (type == -1) {// without a type the caller supplies the toast text
                    String cusText = intent.getStringExtra(z[5]);
                    Toast toast = Toast.makeText(context, message,
                            Toast.LENGTH_LONG);
                    // getView can return null on newer Android versions; instanceof is false for
                    // null, so the text changes are skipped and the toast still shows.
                    View view = toast.getView();
                    if (view instanceof LinearLayout) {
                        View child = ((LinearLayout) view).getChildAt(0);
                        if (child instanceof TextView) {
                            TextView tv = (TextView) child;

                            if (!ao.a(cusText)) {
                                tv.setText(cusText);
                            }
                            // setTextSize with a single float uses scaled pixels, so 13 follows
                            // the user's font scale.
                            tv.setTextSize(13);
                        }
                    }
                    toast.show();
                    return;
                } else {
                    // The typed toast needs a message; when ao.a reports it as absent the branch
                    // returns without showing anything.
                    if (ao.a(message)) {
                        return;
                    }
                    // Defaults are used for any type other than 1 or 2; secondPart is z[43] in
                    // every case, only firstPart and thirdPart change.
                    String head = z[4];
                    String firstPart = z[32];
                    String secondPart = z[43];
                    String thirdPart = z[22];
                    switch (type) {
                        case 1:
                            firstPart = z[0];
                            secondPart = z[43];
                            thirdPart = z[11];
                            break;
                        case 2:
                            firstPart = z[36];
                            secondPart = z[43];
                            thirdPart = z[37];
                            break;
                        default:
                            break;

                    }

                    // The text is head, message, firstPart, secondPart, thirdPart and then z[39],
                    // and the span offsets below depend on this exact order.
                    CharSequence cs = new StringBuilder(head)
                            .append(message).append(firstPart).append(secondPart)
                            .append(thirdPart).append(z[39]);
                    SpannableStringBuilder builder = new SpannableStringBuilder(
                            cs);
                    // highlight the message and the text parts
                    int start = head.length();
                    // The int is the opaque ARGB color 0xFF3197FF; the first span covers the
                    // message itself, for example head 3 and message 5 give the range 3 to 8.
                    int end = message.length() + start;
                    builder.setSpan(
                            new ForegroundColorSpan(-13527041),
                            start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second span skips the first two characters of firstPart and ends where
                    // it ends; with the range 3 to 8 above and a firstPart of 6 it covers 10 to
                    // 14, so firstPart must have at least two characters or setSpan throws.
                    start = end + 2;
                    end = firstPart.length() + start - 2;
                    builder.setSpan(
                            new ForegroundColorSpan(-13527041),
                            start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Starting after secondPart, the third span covers all of thirdPart; with a
                    // secondPart of 4 and a thirdPart of 7 following the example above it covers
                    // 18 to 25.
                    start = secondPart.length() + end;
                    end = thirdPart.length() + start;
                    builder.setSpan(
                            new ForegroundColorSpan(-13527041),
                            start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    cusTitle = builder;
                }
                // The styled text replaces the toast's plain message only when the inner view is a
                // LinearLayout whose first child is a TextView.
                Toast defaultToast = Toast.makeText(context, message,
                        Toast.LENGTH_LONG);
                View defaultToastView = defaultToast.getView();
                if (defaultToastView instanceof LinearLayout) {
                    View child = ((LinearLayout) defaultToastView)
                            .getChildAt(0);
                    if (child instanceof TextView) {
                        TextView tv = (TextView) child;

                        if (cusTitle != null) {
                            tv.setText(cusTitle);
                        }
                        tv.setTextSize(13);
                    }
                }
                defaultToast.show();
            } else {
                // The z[10] extra, when present, is sent with code 1000 unless the z[40] extra is
                // exactly the empty string; a null z[40] still leads to the send.
                String bigText = intent.getStringExtra(z[10]);

                if (!ao.a(bigText)) {
                    String openDest = intent.getStringExtra(z[40]);
                    new StringBuilder(z[42])
                            .append(openDest);
                    ac.b();
                    if (!("".equals(openDest) && openDest != null)) {
                        cn.jpush.android.helpers.k.a(bigText, 1000, context);
                    }
                }

                // When util.b.a returns true for action z[44], the intent is forwarded to the app;
                // otherwise util.b.e runs and nothing is forwarded.
                if (cn.jpush.android.util.b.a(context, z[44], true)) {
                    Intent showMsg = new Intent(z[44]);
                    // All extras are copied unchanged, so the app's receiver sees the same keys as
                    // this one.
                    showMsg.putExtras(intent.getExtras());
                    String category = intent
                            .getStringExtra(z[21]);
                    // With no z[21] extra the category falls back to the app's own package name,
                    // so the broadcast targets receivers of this app.
                    if (ao.a(category)) {
                        category = context.getPackageName();
                    }
                    showMsg.addCategory(category);
                    new StringBuilder(z[34])
                            .append(category);
                    ac.c();
                    // Only receivers holding the permission named by the category plus z[14] get
                    // the forwarded broadcast.
                    context.sendBroadcast(showMsg,
                            category
                                    + z[14]);
                } else {
                    ac.b(z[2], z[30]);
                    cn.jpush.android.util.b.e(context);
                }
            }

        } else if (action.equalsIgnoreCase(z[27])
                ) {
            // Case-insensitive match on z[27]; the z[41] extra is read as a NetworkInfo, and when
            // it is missing ac.d is called with no other action.
            NetworkInfo networkInfo = (NetworkInfo) (intent
                    .getParcelableExtra(z[41]));

            if (networkInfo == null) {
                ac.d();
            } else {
                new StringBuilder(z[26]).append(
                        networkInfo.toString());
                ac.b();

                // network types 2 and 3 are ignored
                if (2 == networkInfo.getType() || 3 == networkInfo.getType()) {
                    // Types 2 and 3 are ConnectivityManager.TYPE_MOBILE_MMS and TYPE_MOBILE_SUPL,
                    // so changes on those links return before b.b is touched or util.b.a is
                    // called.
                    ac.b();
                    return;
                }

                boolean flag = false;

                // A true z[46] extra takes priority over the reported state: b.b becomes false and
                // ServiceInterface.g runs even if the state is CONNECTED.
                if (intent
                        .getBooleanExtra(z[46],
                                false)) {
                    ac.b();

                    b.b = false;
                    ServiceInterface.g(context);

                    flag = false;
                } else {
                    if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                        ac.b();

                        // On CONNECTED, ServiceInterface.f runs before b.b is set to true, and
                        // DownloadService.a(context) runs only when DownloadService.a() returns
                        // true.
                        ServiceInterface.f(context);

                        b.b = true;
                        if (DownloadService.a()) {
                            DownloadService.a(context);
                        }

                        flag = true;
                    } else if (NetworkInfo.State.DISCONNECTED == networkInfo
                            .getState()) {
                        ac.b();

                        // DISCONNECTED clears b.b before ServiceInterface.g runs, the reverse of
                        // the order used on connect.
                        b.b = false;

                        ServiceInterface.g(context);

                        flag = false;
                    } else {
                        // Any other state, such as CONNECTING or SUSPENDED, leaves b.b unchanged
                        // and calls neither f nor g; it only reports false below.
                        new StringBuilder(z[7])
                                .append(networkInfo.getState()).append(z[15]);
                        ac.b();
                        flag = false;
                    }
                }
                // Reached for every NetworkInfo that is not type 2 or 3, so util.b.a always
                // receives true for CONNECTED and false for every other case.
                cn.jpush.android.util.b.a(context, flag);
            }
        }
    }

}
