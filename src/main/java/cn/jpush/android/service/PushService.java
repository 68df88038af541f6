/*
 * Keeps a long-lived connection running inside an Android Service and reacts to its life-cycle
 * events. Connection work runs on a single-thread executor, and the static callbacks (onConnected,
 * onDisconnected, onHeartbeatReceived, onHeartbeatFailed) take the service instance and update its
 * counters. Follow-up work is scheduled as delayed handler messages by code: 1005, 1004, 1011,
 * 1022, 1003 and 1006. The static connecting flag, retryCount, failCount and lastConnectTime are
 * the shared state these paths read and reset. onCreate must run first because it builds the
 * handler and binder and sets serviceEnabled; onStartCommand then dispatches intents by matching
 * their action against entries of the strings table.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jpush.android.a_2;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.util.ac;
import cn.jpush.android.util.af;
import cn.jpush.android.util.ah;
import cn.jpush.android.util.ao;
import cn.jpush.android.util.u;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service {
	public static String sessionTag;
	public static boolean sendAckEnabled = false;
	public static boolean sendBadgeEnabled = false;
    
    /**
     * Set in onCreate. When false, onStartCommand does nothing but post message 1003 after 100 ms,
     * and it still returns START_STICKY.
     */
    private boolean serviceEnabled = true; // 是否应该运行
    
    /**
     * Used as the exponent of the backoff in scheduleRetry. onDisconnected raises it only after
     * scheduling, so each retry uses the count from before that disconnect.
     */
    int retryCount = 0; // 重连次数, 连接成功后清零
    /**
     * Raised by onHeartbeatFailed and reset to 0 by onConnected, onDisconnected and
     * onHeartbeatReceived. A value above 1 makes hasRepeatedFailures true.
     */
    int failCount = 0; // connection fail count
    
    /**
     * Set only when a heartbeat reply matches k.a. sendHeartbeat compares against it to skip
     * non-forced sends.
     */
    long lastConnectTime = 0;
    /**
     * Static so the static isConnected and isConnecting can read it without an instance.
     * onConnected sets it true and onDisconnected sets it false.
     */
    static boolean connecting = false;
    k connectTask;
    ExecutorService executor;
    m handler;
    cn.jpush.android.helpers.b messageSender;

    public static long mainThreadId = 0;

    private cn.jpush.android.c binder = null;

    /**
     * Every log tag, log message, intent action and bundle key in this class is read from this
     * table by index, so the indices depend on the array order staying fixed.
     */
    static final String[] strings;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
        };
        // Each entry is decoded once, when the class loads, before any method can read strings.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        strings = decoded;
        sessionTag = decode("");
    }

    // 解码混淆的字符串
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
        }
        return new String(chars).intern();
    }

    /**
     * Runs an l task on a new thread instead of the executor, so it does not wait behind a
     * connection task. It is called with 0 from onCreate, and with 3600 after a heartbeat reply,
     * in both cases only when e.m_2 is set.
     */
    private void connectAfterDelay(long delay) {
        ac.b();
        l task = new l(this, delay);
        new Thread(task).start();
    }

    /**
     * Called when a connection succeeds. It sets connecting, clears both counters so the next
     * retry backoff starts from 3 s again, broadcasts state a.a, and arms the first 1005 message
     * 15 s later.
     */
    static void onConnected(PushService service, long connectionId) {
        ac.b(strings[1], new StringBuilder(strings[58]).append(connectionId).toString());
        connecting = true;
        service.retryCount = 0;
        service.failCount = 0;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), a.a);
        service.handler.sendEmptyMessageDelayed(1005, 15000L);
    }

    static void onLoginFailed(PushService service, long connectionId, int code) {
        ac.b(strings[1], new StringBuilder(strings[61]).append(connectionId).append(strings[62]).append(code).toString());
    }

    static void stopExecutor(PushService service, ExecutorService executor) {
        shutdownExecutor(executor);
    }

    /**
     * Example: if the last reply came 20 s ago and force is false, nothing is sent. A send removes
     * any pending 1005 and arms a 10 s 1022 deadline, which onHeartbeatReceived cancels when a
     * reply arrives.
     */
    static void sendHeartbeat(PushService service, boolean force) {
        // 距上次心跳不足30秒且非强制时不发送
        if(force || System.currentTimeMillis() - service.lastConnectTime >= 30000L) {
            ac.b(strings[1], strings[74]);
            service.handler.removeMessages(1005);
            // Sends only while connecting is true and k.b_3 is false. Otherwise control falls
            // through to the final log call.
            if(!k.b_3.get() && connecting) {
                Long uid = a_2.n();
                int sid = a_2.l();
                long imUid = a_2.y();
                short imLoginFlag = ConnectingHelper.getIMLoginFlag();
                new StringBuilder(strings[75]).append(imUid).append(strings[76]).append(imLoginFlag);
                ac.b();
                PushProtocol.HbJPush(k.a.get(), uid, sid, imUid, imLoginFlag);
                // Checking for a pending message first keeps repeated sends from pushing the
                // existing 10 s deadline further out.
                if(!service.handler.hasMessages(1022)) {
                    service.handler.sendEmptyMessageDelayed(1022, 10000L);
                }
                return;
            }
        }
        ac.a();
    }

    /**
     * 断开连接并停止服务
     */
    private void handleConnectFailure(String appKey, String sdkVersion) {
        // The finally block always runs, even if logging throws. It cancels the heartbeat,
        // broadcasts state a.b, calls a() on the current task if there is one, and stops the
        // service.
        try {
            new StringBuilder(strings[60]).append(sdkVersion);
            ac.b();
            if(ao.a(appKey) || ao.a(sdkVersion)) {
                String.format(strings[59], appKey, sdkVersion);
                ac.e();
            }
        }catch(Exception e)  {
            // 忽略, 无论如何都会停止服务
        }finally {
            if(handler.hasMessages(1005)) {
                ac.a();
                handler.removeMessages(1005);
            }
            ConnectingHelper.sendConnectionChanged(getApplicationContext(), a.b);
            if(connectTask != null) {
                connectTask.a();
            } else {
                ac.d();
            }
            // After stopSelf, onDestroy clears any remaining handler messages and shuts down the
            // executor.
            stopSelf();
        }
    }

    /**
     * Stops the executor in two stages: an orderly shutdown, a 100 ms wait, then shutdownNow and a
     * second 100 ms wait. The caller is blocked for at most about 200 ms. A null executor is
     * ignored.
     */
    private static void shutdownExecutor(ExecutorService executor) {
        ac.a();
        if(executor == null) 
            return;
        executor.shutdown();
        try {
            long timeout = 100L;
            if(!executor.awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
                if(!executor.awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                    ac.a();
                }
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            ac.a();
            // Restores the interrupt flag that awaitTermination cleared, so the calling thread can
            // still see the interruption.
            Thread.currentThread().interrupt();
        }
        ac.a();
    }

    public static boolean isConnecting() {
        return connecting;
    }

    /**
     * Three outcomes. If isConnected is true, nothing happens. If connecting is true and there has
     * been at most one heartbeat failure, it only logs and waits. In every other case it drops
     * pending 1011 and 1005 messages and starts a fresh connection.
     */
    final void checkConnection() {
        ac.a(strings[1], strings[7]);
        // 检查连接状态, 必要时重新连接
        if(!isConnected()) {
            if(!connecting || hasRepeatedFailures()) {
                handler.removeMessages(1011);
                handler.removeMessages(1005);
                startConnection();
                return;
            }
            ac.b(strings[1], strings[6]);
        } else {
            ac.b(strings[1], strings[5]);
            return;
        }
        return;
    }

    /**
     * Returns early, leaving the counters and the executor untouched, when k.a is 0 and a_2.c
     * reports a positive value. Otherwise it broadcasts a.b and shuts down the executor, and it
     * schedules a retry only if util.b.b allows it.
     */
    static void onDisconnected(PushService service, long connectionId) {
        ac.b(strings[1], new StringBuilder(strings[8]).append(connectionId).toString());
        connecting = false;
        boolean hasValue = a_2.c(service.getApplicationContext()) > 0;
        if(k.a.get() == 0L && hasValue) {
            ac.b();
            return;
        }
        service.failCount = 0;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), a.b);
        shutdownExecutor(service.executor);
        if(cn.jpush.android.util.b.b(service.getApplicationContext())) {
            service.scheduleRetry();
        }
        // Incremented after scheduleRetry has read it. For example, the first disconnect retries
        // after 3 s and the second after 6 s.
        service.retryCount++;
    }

    /**
     * Synchronized so that two concurrent callers cannot both replace the executor. Each call ends
     * with a new single-thread executor, shutting down a live one first. It stores a new k task in
     * connectTask so the failure paths can later call a() on it.
     */
    private synchronized void startConnection() {
        ac.b(strings[1], new StringBuilder(strings[64]).append(android.os.Process.myPid()).toString());
        if(cn.jpush.android.util.b.b(getApplicationContext())) {
            if(executor == null || executor.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }else{
                ac.b();
                shutdownExecutor(executor);
                executor = Executors.newSingleThreadExecutor();
            }
            connectTask = new k(getApplicationContext(), handler, false);
            executor.execute(connectTask);
        } else {
            ac.c(strings[1], strings[63]);
        }
    }

    /**
     * Worked case, while connecting is true and isConnected is false. The first failure sets
     * failCount to 1 and retries the heartbeat via 1005 after 5 s. The second sets it to 2, which
     * calls a() on the task and schedules a reconnect. If isConnected is true, the next heartbeat
     * is simply sent after 10 s.
     */
    static void onHeartbeatFailed(PushService service) {
        service.failCount++;
        ac.b(strings[1], new StringBuilder(strings[4]).append(service.failCount).toString());
        ac.a(strings[1], strings[0]);
        if(!isConnected()) {
            if(!connecting || service.hasRepeatedFailures()) {
                if(service.connectTask != null) {
                    service.connectTask.a();
                }
                service.scheduleRetry();
                return;
            }
            ac.b(strings[1], strings[3]);
            service.handler.sendEmptyMessageDelayed(1005, 5000L);
            return;
        }
        ac.b(strings[1], strings[2]);
        service.handler.sendEmptyMessageDelayed(1005, 10000L);
    }

    /**
     * A reply whose id differs from k.a.get() is dropped, so a late reply from an earlier
     * connection cannot reset the counters. A matching reply cancels the 1022 deadline, records
     * the time and then runs follow-ups, each gated by its own a_2 check.
     */
    static void onHeartbeatReceived(PushService service, long connectionId) {
        ac.b(strings[1], new StringBuilder(strings[57]).append(connectionId).toString());
        if(connectionId != k.a.get()) {
            ac.b();
            return;
        }
        if(service.handler.hasMessages(1022)) {
            service.handler.removeMessages(1022);
        }
        service.lastConnectTime = System.currentTimeMillis();
        service.failCount = 0;
        h.a(service.getApplicationContext()).d(service.getApplicationContext());
        if(a_2.a()) {
            cn.jpush.android.util.o.c(service.getApplicationContext());
        }
        if(a_2.f()) {
            u.a(service.getApplicationContext());
        }
        if(a_2.i(service.getApplicationContext()) && a_2.b()) {
            cn.jpush.android.helpers.k.a(service.getApplicationContext(), true, sessionTag, sendBadgeEnabled, sendAckEnabled);
        }
        if(a_2.d()) {
            cn.jpush.android.helpers.k.a(service.getApplicationContext(), (String) null);
        }
        if(a_2.n(service.getApplicationContext())) {
            af.a(service.getApplicationContext());
        }
        if(cn.jpush.android.e.m_2) {
            service.connectAfterDelay(3600L);
        }
    }

    /**
     * 执行重试
     */
    final void scheduleRetry() {
        // Does nothing when ServiceInterface.e is true, when util.b.b is false, or when the
        // service was stopped by register. A 1011 message that is already pending is never
        // duplicated.
        ac.b(strings[1], new StringBuilder(strings[67]).append(retryCount).toString());
        int delay = 0;
        if(ServiceInterface.e(getApplicationContext())
                || !cn.jpush.android.util.b.b(getApplicationContext())) 
        {
            // do nothing
        } else
            if(ConnectingHelper.isServiceStopedByRegister()) {
                
            } else {
                int sdkType = cn.jpush.android.util.b.f(getApplicationContext());
                // Backoff of 2^retryCount × 3000 ms: for example, retryCount 3 gives 24000 ms. For
                // large counts the double-to-int cast saturates at Integer.MAX_VALUE, and the cap
                // below then limits it.
                delay = (int) (Math.pow(2D, retryCount) * 3D * 1000D);
                // The cap is half of a_2.p() in milliseconds: if a_2.p() is 40, a 24000 ms delay
                // becomes 20000 ms.
                int maxDelay = a_2.p() * 1000 / 2;
                if(delay > maxDelay) 
                    delay = maxDelay;
                // After five retries, further retries are scheduled only when sdkType is 1.
                // Otherwise retrying stops until something else starts a connection.
                if((retryCount < 5) || (sdkType == 1)){
                    if(handler.hasMessages(1011)) {
                        ac.b();
                        return;
                    }
                    ac.b(strings[1], new StringBuilder(strings[66]).append(delay).toString());
                    handler.sendEmptyMessageDelayed(1011, delay);
                } else {
                    ac.b();
                    return;
                }
            }
    }

    /**
     * True from the second consecutive heartbeat failure onward.
     */
    final boolean hasRepeatedFailures() {
        if(failCount > 1)
            return true;
        return false;
    }

    static boolean isConnected() {
        // True only when k.a is nonzero and connecting is false. checkConnection and
        // onHeartbeatFailed both branch on this.
        if(k.a.get() != 0 && !connecting)
            return true;
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        ac.b();
        // Returns the binder created in onCreate, so a bind before onCreate would get null.
        return binder;
    }

    @Override
    public void onCreate() {
        ac.c();
        new StringBuilder(strings[73]).append(Thread.currentThread().getId());
        ac.a();
        // Set here and cleared in onDestroy.
        cn.jpush.android.e.l_2 = true;

        binder = new cn.jpush.android.helpers.f(this);
        mainThreadId = Thread.currentThread().getId();
        super.onCreate();
        // Must be created before any callback or onStartCommand runs, because they post messages
        // to it without a null check.
        handler = new m(this);
        ac.b(strings[1], strings[72]);
        // 初始化运行参数
        if(cn.jpush.android.e.a(getApplicationContext())) {
            serviceEnabled = cn.jpush.android.util.b.q(getApplicationContext());
            if(serviceEnabled) {
                // 清理系统中过时的数据
                Context context = getApplicationContext();
                final String pushSid = a_2.D();
                // Cleanup runs only when the stored value is non-empty, differs from strings[70],
                // and differs from e.f ignoring case.
                if(!ao.a(pushSid) && !strings[70].equals(pushSid) && !cn.jpush.android.e.f.equalsIgnoreCase(pushSid)) {
                    ac.b(strings[68], strings[69]);
                    a_2.A();
                    ah.a(context);
                }
            
            cn.jpush.android.util.b.u(getApplicationContext());
            } else {
                ac.d(strings[1], strings[71]);
            }
        } else {
            serviceEnabled = false;
        }

        ServiceInterface.b(getApplicationContext(), true);

        if(cn.jpush.android.e.m_2) {
            connectAfterDelay(0L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new StringBuilder(strings[65]).append(android.os.Process.myPid());
        ac.b();
        cn.jpush.android.e.l_2 = false;
        if(handler != null) {
            // Dropping every pending message keeps retries and heartbeats from firing against a
            // destroyed service.
            handler.removeCallbacksAndMessages(null);
        }
        cn.jpush.android.util.b.r(getApplicationContext());
        // The task's a() is called only when k.a is nonzero.
        if(connectTask != null && k.a.get() != 0) {
            connectTask.a();
        }
        if(executor != null && !executor.isShutdown()) {
            shutdownExecutor(executor);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        String action = null;
        Bundle bundle = null;
        ac.b(strings[1], new StringBuilder(strings[10]).append(intent).append(strings[28]).append(cn.jpush.android.e.c_2).append(strings[30]).append(k.a.get()).toString());
        // Every path returns START_STICKY.
        int result = START_STICKY;
        if(!serviceEnabled) {
            ac.b(strings[1], strings[54]);
            handler.sendEmptyMessageDelayed(1003, 100L);
            return result;
        }
        // A null intent leaves both action and bundle null, so nothing is dispatched.
        if(intent == null) {

        } else {
            action = intent.getAction();
            bundle = intent.getExtras();
        }
        if(bundle != null) {
            new StringBuilder(strings[39]).append(bundle.toString());
            ac.a();
        }
        // An intent that has an action but no extras is only logged and is not dispatched.
        if(action != null && bundle != null) {
            ac.b(strings[1], new StringBuilder(strings[23]).append(action).toString());
            if(strings[18].equals(action)) {
                byte data[] = bundle.getByteArray(strings[46]);
                // Payloads that are null or shorter than 24 bytes are rejected before they reach
                // PushProtocol.IMProtocol.
                if(data == null || data.length < 24) {
                    ac.e(strings[1], strings[44]);
                } else {
                    PushProtocol.IMProtocol(k.a.get(), data, 0);
                }
            } else if(strings[37].equals(action)) {
                cn.jpush.android.util.b.m(this);
                if(k.a.get() == 0L) {
                    checkConnection();
                } else {
                    // Three cases. If the address is empty, 1005 is sent at once. If the delay is
                    // nonzero, pending 1005 and 1004 messages are replaced by a 1004 after that
                    // delay. Otherwise 1005 is sent at once, unless a 1004 is already pending.
                    int lastDelay = bundle.getInt(strings[52], 0);
                    String lastAddress = bundle.getString(strings[21]);
                    if(ao.a(lastAddress)) {
                        handler.sendEmptyMessage(1005);
                    } else if(lastDelay != 0) {
                        handler.removeMessages(1005);
                        handler.removeMessages(1004);
                        handler.sendEmptyMessageDelayed(1004, lastDelay);
                    } else {
                        handler.removeMessages(1005);
                        if(!handler.hasMessages(1004)) {
                            handler.sendEmptyMessage(1005);
                        }
                    }
                }
                cn.jpush.android.util.b.b();
            } else if(strings[14].equals(action)) {
                cn.jpush.android.util.b.m(this);
                String state = bundle.getString(strings[15]);
                if(ao.a(state)) {
                    ac.b();
                } else if(state.equals(a.a.name())) {
                    ac.b();
                    if(k.a.get() == 0L) {
                        checkConnection();
                    } else {
                        handler.sendEmptyMessage(1006);
                    }
                } else if(state.equals(a.b.name())) {
                    ac.b();
                } else {
                    ac.b();
                }
                cn.jpush.android.util.b.b();
            } else if(strings[51].equals(action)) {
                a_2.b(getApplicationContext(), 0);
                if(k.a.get() == 0L) {
                    startConnection();
                } else {
                    ac.b();
                }
            } else if(strings[22].equals(action)) {
                a_2.b(getApplicationContext(), 1);
                // Stops the whole service through handleConnectFailure, after storing flag 1 with
                // a_2.b.
                handleConnectFailure(bundle.getString(strings[38]), cn.jpush.android.e.f);
            } else if(strings[13].equals(action)) {
                String result1 = bundle.getString(strings[36]);
                String result2 = bundle.getString(strings[17]);
                if(result1 != null) {
                    new StringBuilder(strings[32]).append(result1).append(strings[45]).append(result2);
                    ac.a();
                    if(!ao.a(result1)) {
                        if(!result1.equals(strings[35])) {
                            ac.d();
                        } else {
                            cn.jpush.android.api.c.a().e(getApplicationContext());
                        }
                    } else {
                        ac.a();
                    }
                }
            } else if(strings[27].equals(action)) {
                if(bundle.getInt(strings[53], -1) != -1)
                    ac.b();
            } else if(strings[24].equals(action)) {
                if(k.a.get() == 0L) {
                    startConnection();
                }
                // Builds a JSON object holding whichever of the two values are present, with
                // timeout 20000, and sends it through a sender created anew for each intent. If
                // both values are null, nothing is sent.
                String appkey_feedback = bundle.getString(strings[19]);
                String pkg_feedback = bundle.getString(strings[43]);
                long seq = bundle.getLong(strings[42], 0L);
                if(appkey_feedback != null || pkg_feedback != null) {
                    messageSender = cn.jpush.android.helpers.b.a(getApplicationContext(), handler);
                    JSONObject json = new JSONObject();
                    try {
                        if(appkey_feedback != null)
                            json.put(strings[19], appkey_feedback);
                        if(pkg_feedback != null)
                            json.put(strings[43], pkg_feedback);
                        String packet = json.toString();
                        cn.jpush.a.a.a.k newMsg = new cn.jpush.a.a.a.k(seq, cn.jpush.android.e.f, packet);
                        messageSender.a(newMsg, 20000);
                    } catch(JSONException e) {
                        new StringBuilder(strings[50]).append(e.getMessage());
                        ac.d();
                    }
                }
            } else if(strings[29].equals(action)) {
                a_2.b(getApplicationContext(), 0);
                if(k.a.get() == 0L) {
                    startConnection();
                } else {
                    ac.b();
                }
            } else if(strings[9].equals(action) || strings[25].equals(action)) {
                // 不需要处理
            } else if(strings[47].equals(action)) {
                // A missing type reads as 0 and falls to the default branch, which does nothing.
                int type = bundle.getInt(strings[34]);
                new StringBuilder(strings[12]).append(type);
                ac.a();
                switch(type) {
                case 1: {
                    String activityName = bundle.getString(strings[26]);
                    String publishedTime = bundle.getString(strings[49]);
                    a_2.a(getApplicationContext(), activityName, publishedTime);
                    break;
                }
                case 2: {
                    int maxCount = bundle.getInt(strings[11]);
                    int currentCount = cn.jpush.android.helpers.d.b();
                    // Example: with maxCount 3 and 5 entries stored, 2 are removed through n.a
                    // before the new limit is saved.
                    if(maxCount < currentCount) {
                        int removeCount = currentCount - maxCount;
                        new StringBuilder(strings[16]).append(removeCount);
                        ac.a();
                        cn.jpush.android.api.n.a(getApplicationContext(), removeCount);
                    }
                    a_2.a(getApplicationContext(), maxCount);
                    break;
                }
                case 3: {
                    String deviceid = bundle.getString(strings[56]);
                    a_2.b(getApplicationContext(), deviceid);
                    break;
                }
                case 4: {
                    String registrationId = bundle.getString(strings[31]);
                    a_2.a(getApplicationContext(), registrationId);
                    break;
                }
                case 5: {
                    boolean enable = bundle.getBoolean(strings[33]);
                    a_2.a(getApplicationContext(), enable);
                    break;
                }
                case 6: {
                    JPushLocalNotification lnEntity = (JPushLocalNotification)bundle.getSerializable(strings[48]);
                    h.a(getApplicationContext()).a(getApplicationContext(), lnEntity);
                    break;
                }
                case 7: {
                    long notificationId = bundle.getLong(strings[55]);
                    h.a(getApplicationContext()).a(getApplicationContext(), notificationId);
                    break;
                }
                case 8:
                    h.a(getApplicationContext()).b(getApplicationContext());
                    break;
                case 9: {
                    int id = bundle.getInt(strings[41]);
                    // Adds the id only if it is not already tracked. When the count then exceeds
                    // the limit from a_2.b, one entry is removed, namely the one returned by
                    // d.a(), provided that id is nonzero.
                    if(!cn.jpush.android.helpers.d.b(id)) {
                        cn.jpush.android.helpers.d.a(id);
                    }
                    if(cn.jpush.android.helpers.d.b() > a_2.b(getApplicationContext())) {
                        int oldestId = cn.jpush.android.helpers.d.a();
                        if(oldestId != 0) {
                            cn.jpush.android.api.n.b(getApplicationContext(), oldestId);
                        }
                    }
                    break;
                }
                case 10:
                    cn.jpush.android.api.n.a(getApplicationContext());
                    break;
                case 11:
                    cn.jpush.android.helpers.k.a(getApplicationContext(), bundle.getString(strings[40]));
                    break;
                default:
                    break;
                }
            } else {
                new StringBuilder(strings[20]).append(action);
                ac.d();
            }
        }
        return result;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ac.e();
        // Returns the superclass result, so onRebind is not requested.
        boolean ret = super.onUnbind(intent);
        return ret;
    }
}
