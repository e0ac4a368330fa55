/*
 * Turns a streamed chat call into a Flowable of events: each subscription enqueues the call on
 * OkHttp's dispatcher with a ChatEventCallback holding the emitter, and BUFFER queues events
 * without bound.
 */
package com.quanetia.mars.openapi.service.service.chat;

import com.quanetia.mars.openapi.client.chat.model.MarsChatEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ChatStream {

    public static Flowable<MarsChatEvent> stream(Call<ResponseBody> call) {
        return Flowable.create(emitter -> call.enqueue(new ChatEventCallback(emitter)), BackpressureStrategy.BUFFER);
    }
}
