/*
 * Retrofit interface for one bot's chat endpoints: a blocking chat that returns the whole answer,
 * a streamed chat whose raw body is handed back unparsed, and two lookups of a past chat by
 * conversation and chat id. All four methods take a BaseReq as a Retrofit request tag, so it is
 * attached to the OkHttp request but not written into it.
 */
package com.quanetia.mars.openapi.api;

import com.quanetia.mars.openapi.client.chat.ChatMessage;
import com.quanetia.mars.openapi.client.chat.ChatMessageDetail;
import com.quanetia.mars.openapi.client.chat.ChatReq;
import com.quanetia.mars.openapi.client.chat.model.MarsChatMessage;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;

public interface ChatAPI {

    /**
     * The conversation id can travel both here as a query parameter and inside ChatReq's body;
     * Retrofit leaves a null query value out of the URL.
     */
    @POST("v1/bots/{bot_id}/chat")
    Call<BaseResp<MarsChatMessage>> chat(@Body ChatReq chatReq, @Path("bot_id") String botId,
            @Query("conversation_id") String conversationId, @Tag BaseReq baseReq);

    @Streaming
    @POST("v1/bots/{bot_id}/chat/stream")
    Call<ResponseBody> stream(@Body ChatReq chatReq, @Path("bot_id") String botId,
            @Query("conversation_id") String conversationId, @Tag BaseReq baseReq);

    @GET("v1/bots/{bot_id}/conversations/{conversation_id}/chats/{chat_id}")
    Call<BaseResp<ChatMessageDetail>> retrieve(@Path("bot_id") String botId,
            @Path("conversation_id") String conversationId, @Path("chat_id") String chatId, @Tag BaseReq baseReq);

    /**
     * Gives the chat's messages as role and content pairs rather than the single status record
     * that retrieve returns.
     */
    @GET("v1/bots/{bot_id}/conversations/{conversation_id}/chats/{chat_id}/messages")
    Call<BaseResp<List<ChatMessage>>> listMessage(@Path("bot_id") String botId,
            @Path("conversation_id") String conversationId, @Path("chat_id") String chatId, @Tag BaseReq baseReq);
}
