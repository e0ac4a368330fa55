/*
 * Exposes the chat endpoints of ChatAPI: a blocking chat, a streamed chat, one chat's details and
 * the list of its messages. Each method reads the bot id from the shared BaseReq and checks the
 * required ids. The blocking methods run the built call with Utils.execute and wrap its data in a
 * ChatResp. For streaming, the call is handed to ChatStream, which yields a Flowable.
 */
package com.quanetia.mars.openapi.service.service.chat;

import com.quanetia.mars.openapi.api.ChatAPI;
import com.quanetia.mars.openapi.client.chat.ChatMessage;
import com.quanetia.mars.openapi.client.chat.ChatMessageDetail;
import com.quanetia.mars.openapi.client.chat.ChatReq;
import com.quanetia.mars.openapi.client.chat.ChatResp;
import com.quanetia.mars.openapi.client.chat.model.MarsChatEvent;
import com.quanetia.mars.openapi.client.chat.model.MarsChatMessage;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.service.common.Utils;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Objects;

public class ChatService {

    private final ChatAPI chatAPI;

    public ChatService(ChatAPI chatAPI) {
        this.chatAPI = chatAPI;
    }

    public ChatResp chat(ChatReq chatReq, BaseReq baseReq) {
        String botId = baseReq.getBotId();

        Objects.requireNonNull(botId, "botId required");

        // The conversation id is read from the ChatReq and passed as its own argument, alongside
        // the whole request.
        BaseResp<MarsChatMessage> baseResp = Utils.execute(chatAPI.chat(chatReq, botId, chatReq.getConversationId(), baseReq));

        MarsChatMessage marsChatMessage = baseResp.getData();

        return ChatResp.builder().marsChatMessage(marsChatMessage).build();
    }


    public Flowable<MarsChatEvent> stream(ChatReq chatReq, BaseReq baseReq) {
        String botId = baseReq.getBotId();

        Objects.requireNonNull(botId, "botId required");

        // The call is not run here; it is handed to ChatStream.stream, which returns the Flowable
        // of events.
        return ChatStream.stream(chatAPI.stream(chatReq, botId, chatReq.getConversationId(), baseReq));
    }

    public ChatResp chatDetail(String conversationId, String chatId, BaseReq baseReq) {
        String botId = baseReq.getBotId();

        Objects.requireNonNull(botId, "botId required");
        // Unlike chat, which takes the conversation id from the request, this method gets both ids
        // as explicit arguments, and both must be non-null.
        Objects.requireNonNull(conversationId, "conversationId required");
        Objects.requireNonNull(chatId, "chatId required");

        BaseResp<ChatMessageDetail> baseResp = Utils.execute(chatAPI.retrieve(botId, conversationId, chatId, baseReq));

        ChatMessageDetail chatMessageDetail = baseResp.getData();

        return ChatResp.builder().chatMessageDetail(chatMessageDetail).build();
    }

    public ChatResp chatMessages(String conversationId, String chatId, BaseReq baseReq) {
        String botId = baseReq.getBotId();

        Objects.requireNonNull(botId, "botId required");
        Objects.requireNonNull(conversationId, "conversationId required");
        Objects.requireNonNull(chatId, "chatId required");

        BaseResp<List<ChatMessage>> baseResp = Utils.execute(chatAPI.listMessage(botId, conversationId, chatId, baseReq));

        List<ChatMessage> chatMessageList = baseResp.getData();

        // Only chatMessageList is set on the builder; each ChatResp field is filled by its own
        // method.
        return ChatResp.builder().chatMessageList(chatMessageList).build();
    }

}
