/*
 * Retrofit interface with one POST that sends a ConversationMessageReq as JSON and gets that
 * conversation's messages back inside a BaseResp; the BaseReq is a request tag only.
 */
package com.quanetia.mars.openapi.api;

import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.client.conversation.ConversationMessageReq;
import com.quanetia.mars.openapi.client.conversation.model.ConversationMessageList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

public interface ConversationMessageAPI {

    @POST("v1/bots/{bot_id}/messages")
    Call<BaseResp<ConversationMessageList>> list(@Path("bot_id") String botId,
            @Body ConversationMessageReq conversationMessageReq, @Tag BaseReq baseReq);
}
