/*
 * Turns a streamed HTTP response body into items on an RxJava emitter. The body is read line by
 * line on a private single-thread executor, so the callback thread is not held while the stream
 * lasts. Subclasses decide what each line means in processLine and stop the read by returning
 * true. An unsuccessful status, or any throwable raised while reading or processing, ends the
 * stream with an error through onFailure; otherwise the emitter completes once reading stops.
 */
package com.quanetia.mars.openapi.service.service.chat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.quanetia.mars.openapi.client.exception.MarsApiException;
import com.quanetia.mars.openapi.service.common.Utils;

import io.reactivex.FlowableEmitter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractEventCallback<T> implements Callback<ResponseBody> {
    private static final Logger log = LoggerFactory.getLogger(AbstractEventCallback.class);
    private static final ObjectMapper mapper = Utils.getMapper();

    protected FlowableEmitter<T> emitter;

    private final ExecutorService backgroundExecutor;


    public AbstractEventCallback(FlowableEmitter<T> emitter) {
        this.emitter = emitter;
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
        // Cancelling the subscription calls shutdownNow, which interrupts the reading thread; the
        // read loop also checks isCancelled before each line.
        emitter.setCancellable(backgroundExecutor::shutdownNow);
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        backgroundExecutor.execute(() -> {
            BufferedReader reader = null;

            try {
                // A non-2xx response carries no event stream, so its status code and error body
                // text become a MarsApiException sent to the emitter.
                if (!response.isSuccessful()) {
                    log.warn("HTTP error: " + response.code() + " " + response.message());
                    assert response.errorBody() != null;
                    String errStr = response.errorBody().string();
                    MarsApiException exception = new MarsApiException(response.code(), errStr);
                    emitter.onError(exception);
                    return;
                }

                assert response.body() != null;
                InputStream in = response.body().byteStream();
                reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));

                String line;
                // Reading stops on cancellation, at end of stream, or as soon as processLine
                // returns true; the loop body is empty because processLine does the work.
                while (!emitter.isCancelled()
                        && (line = reader.readLine()) != null
                        && !processLine(line)) {

                }

                emitter.onComplete();

                in.close();
            } catch (Throwable t) {
                // Covers a MarsApiException thrown by processLine as well as I/O errors, so both
                // reach the subscriber as onError.
                onFailure(call, t);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * process one line
     *
     * @param line Event
     */
    protected abstract boolean processLine(String line);


    /**
     * Shuts the executor down after signalling the error so its thread can end; the shutdown still
     * runs if onError throws.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        try {
            emitter.onError(t);
        } finally {
            backgroundExecutor.shutdown();
        }
    }
}
