package com.zaltemex.work;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import mallstub.MallServer;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/**
 * The tests' own calls to the replacement server, beside the app: to set up a case (a user, a
 * cart) and to read back what the app did there. Replies are the whole {"status","msg","data"}.
 */
public final class Api {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Api() {
    }

    /** GET with query parameters given as name, value, name, value ... */
    public static JsonObject get(String path, String... params) throws IOException {
        return send(new Request.Builder().url(url(path, params)));
    }

    /** POST of a form. */
    public static JsonObject post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        return send(new Request.Builder().url(url(path)).post(form.build()));
    }

    /** POST of a JSON body. */
    public static JsonObject postJson(String path, JsonObject body) throws IOException {
        return send(new Request.Builder().url(url(path))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())));
    }

    /** A new user registered on the server with password "123456"; returns its phone. */
    public static String newUser() throws IOException {
        String phone = String.format("139%08d", PHONES.incrementAndGet() % 100_000_000);
        String secret = ok(get("/captcha/send", "telephone", phone)).getAsJsonObject("data").get("secret").getAsString();
        ok(post("/register", "telephone", phone, "password", "123456", "password_confirmation", "123456",
                "captcha", MallServer.lastSmsCode(phone), "secret", secret));
        return phone;
    }

    /** A new user, logged in on the server, its token kept where the app keeps it; returns the token. */
    public static String login(Context context) throws IOException {
        String phone = newUser();
        String token = ok(post("/login", "telephone", phone, "password", "123456"))
                .getAsJsonObject("data").get("accessToken").getAsString();
        SharedPreferencesUtils.setParam(context, "token", token);
        return token;
    }

    /** Asserts status 200 and returns the reply. */
    public static JsonObject ok(JsonObject reply) {
        assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
        return reply;
    }

    private static HttpUrl url(String path, String... params) {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("zaltemex.base_url")).newBuilder(path.substring(1));
        for (int i = 0; i < params.length; i += 2) url.addQueryParameter(params[i], params[i + 1]);
        return url.build();
    }

    private static JsonObject send(Request.Builder request) throws IOException {
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
