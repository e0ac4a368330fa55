/*
 * Declares one Retrofit call that GETs a bot's info by id inside a BaseResp envelope; the BaseReq
 * rides along only as a request tag.
 */
package com.quanetia.mars.openapi.api;

import com.quanetia.mars.openapi.client.bot.model.BotBaseInfo;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Tag;

public interface BotAPI {

    @GET("v1/bots/{bot_id}/info")
    Call<BaseResp<BotBaseInfo>> info(@Path("bot_id") String botId, @Tag BaseReq baseReq);
}
