/*
 * Lists the messages of a conversation. The bot id from BaseReq is required, the message request
 * goes as is to ConversationMessageAPI.list, and the call runs through Utils.execute. The data it
 * returns becomes the conversationMessageList of a ConversationResp.
 */
package com.quanetia.mars.openapi.service.service.conversation;

import com.quanetia.mars.openapi.api.ConversationMessageAPI;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.client.conversation.ConversationMessageReq;
import com.quanetia.mars.openapi.client.conversation.ConversationResp;
import com.quanetia.mars.openapi.client.conversation.model.ConversationMessageList;
import com.quanetia.mars.openapi.service.common.Utils;

import java.util.Objects;

public class ConversationMessageService {

    private final ConversationMessageAPI conversationMessageAPI;

    public ConversationMessageService(ConversationMessageAPI conversationMessageAPI) {
        this.conversationMessageAPI = conversationMessageAPI;
    }

    public ConversationResp messages(ConversationMessageReq conversationMessageReq, BaseReq baseReq) {
        String botId = baseReq.getBotId();

        // No field of the message request is checked here; it is sent to the API as given.
        Objects.requireNonNull(botId, "botId required");

        BaseResp<ConversationMessageList> baseResp = Utils.execute(conversationMessageAPI.list(
                botId,
                conversationMessageReq,
                baseReq
        ));

        ConversationMessageList conversationMessageList = baseResp.getData();

        // Only the message list is set on the builder; the other ConversationResp fields stay
        // unset.
        return ConversationResp
                .builder()
                .conversationMessageList(conversationMessageList)
                .build();

    }
}
