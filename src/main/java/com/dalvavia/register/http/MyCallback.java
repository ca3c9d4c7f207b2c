package com.dalvavia.register.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the server's answer envelope {"code":200,"msg":"...","data":...}. Any other code is an
 * error whose msg goes to onFailed, and so does a failed call. On code 200 an array "data" is
 * parsed element by element into T and goes to onSuccessArray; anything else (object, string,
 * number, null or missing) is parsed into T and goes to onSuccess.
 * <p>
 * Written in Java so that Kotlin sees List&lt;T&gt; as a platform type: an override may take the
 * list as List or MutableList, of T or of T?.
 */
public abstract class MyCallback<T> implements Callback<JsonElement> {
    private static final Gson GSON = new Gson();

    private final Class<T> c;

    public MyCallback(Class<T> c) {
        this.c = c;
    }

    public void onSuccess(T t) {
    }

    public void onSuccessArray(List<T> t) {
    }

    public void onFailed(String message) {
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        JsonElement body = response.body();
        if (!response.isSuccessful() || body == null || !body.isJsonObject()) {
            onFailed("服务器错误（" + response.code() + "）");
            return;
        }
        JsonObject answer = body.getAsJsonObject();
        JsonElement code = answer.get("code");
        if (code == null || !code.isJsonPrimitive() || code.getAsInt() != 200) {
            JsonElement msg = answer.get("msg");
            onFailed(msg == null || msg.isJsonNull() ? "请求失败" : msg.getAsString());
            return;
        }
        JsonElement data = answer.get("data");
        List<T> list = null;
        T item = null;
        try {
            if (data != null && data.isJsonArray()) {
                list = new ArrayList<>();
                for (JsonElement element : data.getAsJsonArray()) {
                    list.add(GSON.fromJson(element, c));
                }
            } else {
                item = GSON.fromJson(data, c);
            }
        } catch (JsonParseException e) {
            onFailed("数据格式错误");
            return;
        }
        if (list != null) {
            onSuccessArray(list);
        } else {
            onSuccess(item);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        onFailed("网络请求失败");
    }
}
