/*
 * Lists and deletes conversations for a bot through ConversationAPI. Both methods require the bot
 * id from BaseReq and the user id from the ConversationReq. Each runs the built call with
 * Utils.execute and wraps the outcome in a ConversationResp.
 */
package com.quanetia.mars.openapi.service.service.conversation;

import com.quanetia.mars.openapi.api.ConversationAPI;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.client.conversation.ConversationReq;
import com.quanetia.mars.openapi.client.conversation.ConversationResp;
import com.quanetia.mars.openapi.client.conversation.model.ConversationList;
import com.quanetia.mars.openapi.service.common.Utils;

import java.util.Objects;

public class ConversationService {

    private final ConversationAPI conversationAPI;

    public ConversationService(ConversationAPI conversationAPI) {
        this.conversationAPI = conversationAPI;
    }

    public ConversationResp list(ConversationReq conversationReq, BaseReq baseReq) {
        String botId = baseReq.getBotId();
        String userId = conversationReq.getUserId();

        Objects.requireNonNull(botId, "botId required");
        // The user id is only checked here; list sends the whole ConversationReq, not the
        // extracted id.
        Objects.requireNonNull(userId, "userId required");

        BaseResp<ConversationList> baseResp = Utils.execute(conversationAPI.list(conversationReq, botId, baseReq));

        ConversationList conversationList = baseResp.getData();

        return ConversationResp.builder().conversationList(conversationList).build();
    }


    public ConversationResp delete(ConversationReq conversationReq, BaseReq baseReq) {
        String botId = baseReq.getBotId();
        String userId = conversationReq.getUserId();
        String conversationId = conversationReq.getConversationId();

        Objects.requireNonNull(botId, "botId required");
        Objects.requireNonNull(userId, "userId required");
        // Delete also needs a conversation id, and a missing one fails before any call is built.
        Objects.requireNonNull(conversationId, "conversationId required");

        // Delete sends the ids one by one instead of the request object, and the whole BaseResp is
        // kept because no data payload is read from it.
        BaseResp baseResp = Utils.execute(conversationAPI.delete(conversationId, botId, userId, baseReq));

        return ConversationResp.builder().baseResp(baseResp).build();
    }

}
