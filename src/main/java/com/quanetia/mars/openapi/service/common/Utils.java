/*
 * Shared JSON and call helpers: one ObjectMapper that ignores unknown fields, a parse that returns
 * null on failure, and a synchronous call runner. The runner turns both an HTTP error status and a
 * nonzero code in the body into a MarsApiException.
 */
package com.quanetia.mars.openapi.service.common;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.client.exception.MarsApiException;

import java.io.IOException;
import java.io.UncheckedIOException;

import retrofit2.Call;
import retrofit2.Response;

public class Utils {

    /**
     * Unknown keys are skipped, so extra fields from the server do not break parsing.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getMapper() {
        return mapper;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (IOException e) {
            // Any parse failure, including malformed JSON, gives null rather than an exception.
            return null;
        }
    }

    public static <T> BaseResp<T> execute(Call<BaseResp<T>> call) {
        try {
            Response<BaseResp<T>> response = call.execute();
            BaseResp<T> baseResp = response.body();
            if (!response.isSuccessful()) {
                throw new MarsApiException(response.code(), response.errorBody().string());
            } else if (baseResp.getCode() != null && baseResp.getCode() != 0) {
                throw new MarsApiException(baseResp.getCode(), baseResp.getMsg());
            }
            return baseResp;
        } catch (IOException e) {
            // Wrapping I/O failures as unchecked spares callers a throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
