/*
 * Tests the app's HTTP layer on two paths: JsonConvert parsing a response built by hand, and a
 * real OkGo post through DialogCallback to the backend started for each test. The post test runs
 * twice, first with the token saved at login and then with a replaced one, collecting each parsed
 * body in a list the waits count.
 */
package com.peldaza.elongtakevehcle;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.http.callback.JsonConvert;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.PhoneModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.PersonalInformationActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The app's HTTP layer: the JSON envelope, the saved token and the `server` setting. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void jsonConvertReadsTheEnvelopeIntoItsType() throws Throwable {
        // The response is built in memory, so no network is involved; only its JSON body matters
        // to the converter.
        okhttp3.Response raw = new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":1006,\"message\":\"请重新登录\",\"data\":{\"phone\":\"4000000000\"}}")).build();
        // The anonymous TypeToken subclass keeps the full generic type, so data is parsed into a
        // PhoneModel rather than Gson's generic map form.
        LwxResponse<PhoneModel> body = new JsonConvert<LwxResponse<PhoneModel>>(new TypeToken<LwxResponse<PhoneModel>>() {}.getType()).convertResponse(raw);
        assertEquals(1006, body.code);
        assertEquals("请重新登录", body.message);
        assertEquals("4000000000", body.data.getPhone());
        // The data still parses, yet code 1006 does not count as success.
        assertFalse(body.is_Success());
    }

    /** A post goes to the stand-in named by `server`, with the token that PrefUtils holds; a stale token is refused. */
    @Test
    public void dialogCallbackGetsTheParsedBodyOfAPostWithTheSavedToken() {
        LoginTest.logIn("13800000002", "123456");
        // Login answers arrive asynchronously, and the post below relies on the token they save.
        Backend.waitFor(() -> !(Backend.token()).isEmpty());
        // DialogCallback is built from an Activity, so a real screen is opened for it.
        PersonalInformationActivity screen = Backend.open(PersonalInformationActivity.class, new Intent());
        List<LwxResponse<PhoneModel>> answers = new ArrayList<>();
        post(screen, answers);
        Backend.waitFor(() -> answers.size() == 1);
        assertEquals(0, answers.get(0).code);
        assertFalse(answers.get(0).data.getPhone().isEmpty());

        // A token the backend does not know brings code 1006 and null data, which still reaches
        // onSuccess.
        PrefUtils.put(BaseApp.context, "token", "stale");
        post(screen, answers);
        Backend.waitFor(() -> answers.size() == 2);
        assertEquals(1006, answers.get(1).code);
        assertNull(answers.get(1).data);
    }

    /**
     * user_id is read from the prefs as an int, -1 when absent.
     */
    private static void post(PersonalInformationActivity screen, List<LwxResponse<PhoneModel>> answers) {
        OkGo.<LwxResponse<PhoneModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_customerService_phone.json")
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .execute(new DialogCallback<LwxResponse<PhoneModel>>(screen) {
                    @Override
                    public void onSuccess(Response<LwxResponse<PhoneModel>> response) {
                        // The parent's handling runs first, then the body is recorded for the
                        // test's waits.
                        super.onSuccess(response);
                        answers.add(response.body());
                    }
                });
    }
}
