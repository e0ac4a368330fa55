/*
 * Fetches a bot's base information. The bot id comes from the request, the call built by BotAPI
 * runs through Utils.execute, and the data it returns is wrapped in a BotResp.
 */
package com.quanetia.mars.openapi.service.service.bot;

import com.quanetia.mars.openapi.api.BotAPI;
import com.quanetia.mars.openapi.client.bot.BotResp;
import com.quanetia.mars.openapi.client.bot.model.BotBaseInfo;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.service.common.Utils;

import java.util.Objects;

public class BotService {

    private final BotAPI botAPI;

    public BotService(BotAPI botAPI) {
        this.botAPI = botAPI;
    }

    public BotResp info(BaseReq baseReq) {
        String botId = baseReq.getBotId();

        // Fails fast with a NullPointerException, before any call is built, when the request
        // carries no bot id.
        Objects.requireNonNull(botId, "botId required");

        BaseResp<BotBaseInfo> baseResp = Utils.execute(botAPI.info(botId, baseReq));

        BotBaseInfo botBaseInfo = baseResp.getData();

        return BotResp.builder().botBaseInfo(botBaseInfo).build();
    }
}
