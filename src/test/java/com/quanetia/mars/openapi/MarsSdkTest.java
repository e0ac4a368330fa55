/*
 * JUnit tests that run the SDK services against an in-memory MarsStubServer on a free port, with
 * one registered bot, bot-1 named Helper. The server starts once per class, and one Retrofit and
 * one ChatService are shared by all tests. Server state persists between tests, so each test uses
 * its own user id to keep other tests' conversations out of its listings. Several tests also check
 * the error codes the services surface as MarsApiException.
 */
package com.quanetia.mars.openapi;

import com.quanetia.mars.openapi.api.BotAPI;
import com.quanetia.mars.openapi.api.ChatAPI;
import com.quanetia.mars.openapi.api.ConversationAPI;
import com.quanetia.mars.openapi.api.ConversationMessageAPI;
import com.quanetia.mars.openapi.client.chat.ChatReq;
import com.quanetia.mars.openapi.client.chat.model.MarsChatMessage;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.client.conversation.ConversationMessageReq;
import com.quanetia.mars.openapi.client.conversation.ConversationReq;
import com.quanetia.mars.openapi.client.conversation.model.ConversationSortBy;
import com.quanetia.mars.openapi.client.exception.MarsApiException;
import com.quanetia.mars.openapi.service.common.Utils;
import com.quanetia.mars.openapi.service.service.bot.BotService;
import com.quanetia.mars.openapi.service.service.chat.ChatService;
import com.quanetia.mars.openapi.service.service.conversation.ConversationMessageService;
import com.quanetia.mars.openapi.service.service.conversation.ConversationService;
import com.quanetia.mars.stub.MarsStubServer;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class MarsSdkTest {

    private static final BaseReq BOT = new BaseReq("bot-1");
    private static Retrofit retrofit;
    private static ChatService chatService;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, and port() reads back the one bound;
        // "bot-1=Helper" registers the id bot-1 with the name Helper.
        retrofit = new Retrofit.Builder().baseUrl("http://localhost:" + new MarsStubServer(0, "bot-1=Helper").port() + "/")
                .addConverterFactory(JacksonConverterFactory.create(Utils.getMapper())).build();
        chatService = new ChatService(retrofit.create(ChatAPI.class));
    }

    /**
     * A null conversationId makes MarsStubServer open a new conversation, which it names after the
     * query.
     */
    private static MarsChatMessage chat(String userId, String conversationId, String query) {
        return chatService.chat(new ChatReq(conversationId, userId, query), BOT).getMarsChatMessage();
    }

    @Test
    public void botInfo() {
        BotService botService = new BotService(retrofit.create(BotAPI.class));
        assertEquals("Helper", botService.info(BOT).getBotBaseInfo().getName());
        assertEquals("botId required", assertThrows(NullPointerException.class, () -> botService.info(new BaseReq())).getMessage());
        // The unknown bot "b" makes the server reply with HTTP 404, and the test expects that
        // status as the exception's code.
        assertEquals(404, assertThrows(MarsApiException.class, () -> botService.info(new BaseReq("b"))).getCode());
    }

    @Test
    public void chatAnswersTheQuery() {
        assertEquals("You said: hello", chat("ann", null, "hello").getAnswer());
        // conv-0 never matches, because the server builds ids from a millisecond clock. Its 4001
        // error comes back with HTTP 200 and the code in the body, since only codes under 1000
        // become HTTP statuses.
        assertEquals(4001, assertThrows(MarsApiException.class, () -> chat("ann", "conv-0", "hi")).getCode());
    }

    @Test
    public void streamSendsTheAnswerWordByWord() {
        ChatReq chatReq = new ChatReq(null, "cy", "one two");
        // The server splits "You said: one two" before each space, so every word after the first
        // keeps its leading space: You, " said:", " one", " two". The message_end event then maps
        // to "done", and List.toString joins the items with ", ".
        assertEquals("[You,  said:,  one,  two, done]", chatService.stream(chatReq, BOT)
                .map(event -> event.isDone() ? "done" : event.getAnswer()).toList().blockingGet().toString());
        // The test expects errors to reach the subscriber through the Flowable, where blockingLast
        // rethrows the MarsApiException unchanged.
        assertEquals(404, assertThrows(MarsApiException.class, () -> chatService.stream(chatReq, new BaseReq("b")).blockingLast()).getCode());
        chatReq.setConversationId("conv-0");
        // With an unknown conversation, the error is the 4001 code inside a 200 body, so the test
        // expects the stream path to read codes from the body as well.
        assertEquals(4001, assertThrows(MarsApiException.class, () -> chatService.stream(chatReq, BOT).blockingLast()).getCode());
    }

    @Test
    public void chatDetailAndMessages() {
        MarsChatMessage chat = chat("dee", null, "what now");
        // MarsStubServer records every chat with status completed.
        assertEquals("completed", chatService.chatDetail(chat.getConversationId(), chat.getId(), BOT).getChatMessageDetail().getStatus());
        assertEquals("You said: what now",
                chatService.chatMessages(chat.getConversationId(), chat.getId(), BOT).getChatMessageList().get(1).getContent());
    }

    @Test
    public void conversationsSortedAndDeleted() {
        ConversationService conversationService = new ConversationService(retrofit.create(ConversationAPI.class));
        // eve opens two conversations and then chats again in the first, so first was created
        // earlier but updated last.
        String first = chat("eve", null, "first").getConversationId();
        chat("eve", null, "second");
        chat("eve", first, "again");
        ConversationReq conversationReq = new ConversationReq("eve", first, null);
        // With sort_by null, the server sorts by updated_at descending, so first, the most
        // recently updated, comes out on top.
        assertEquals("first", conversationService.list(conversationReq, BOT).getConversationList().getData().get(0).getName());
        conversationReq.setSortBy(ConversationSortBy.CREATED_AT_DESC.getValue());
        // The test expects CREATED_AT_DESC to put the later-created second ahead of first.
        assertEquals("second", conversationService.list(conversationReq, BOT).getConversationList().getData().get(0).getName());
        // The test expects delete to remove the conversation the request names (first), leaving
        // second as eve's only conversation.
        conversationService.delete(conversationReq, BOT);
        assertEquals(1, conversationService.list(conversationReq, BOT).getConversationList().getData().size());
    }

    @Test
    public void conversationMessages() {
        String conversationId = chat("fay", null, "a").getConversationId();
        chat("fay", conversationId, "b");
        // Index 1 is the second chat, made with query "b", because the server lists a
        // conversation's chats in the order they were added.
        assertEquals("b", new ConversationMessageService(retrofit.create(ConversationMessageAPI.class))
                .messages(new ConversationMessageReq("fay", conversationId), BOT).getConversationMessageList().getData().get(1).getQuery());
    }
}
