/*
 * Retrofit interface to list a bot's conversations, filtered and ordered by a ConversationReq sent
 * as the JSON body, and to delete one conversation by id. Both calls carry the BaseReq only as a
 * request tag.
 */
package com.quanetia.mars.openapi.api;

import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.client.conversation.ConversationReq;
import com.quanetia.mars.openapi.client.conversation.model.ConversationList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface ConversationAPI {

    @POST("v1/bots/{bot_id}/conversations")
    Call<BaseResp<ConversationList>> list(@Body ConversationReq conversationReq, @Path("bot_id") String botId,
            @Tag BaseReq baseReq);

    /**
     * The path arguments come conversation first, then bot, unlike list; a null userId is dropped
     * from the query string.
     */
    @DELETE("v1/bots/{bot_id}/conversations/{conversation_id}")
    Call<BaseResp<Void>> delete(@Path("conversation_id") String conversationId, @Path("bot_id") String botId,
            @Query("user_id") String userId, @Tag BaseReq baseReq);
}
