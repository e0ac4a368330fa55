/*
 * Example run against a live server. It builds Retrofit with the shared mapper and prints the
 * bot's info, then a blocking chat reply, then each streamed event. Finally it shuts down OkHttp's
 * dispatcher threads.
 */
package com.quanetia.mars.example;

import com.quanetia.mars.openapi.api.BotAPI;
import com.quanetia.mars.openapi.api.ChatAPI;
import com.quanetia.mars.openapi.client.chat.ChatReq;
import com.quanetia.mars.openapi.client.common.BaseReq;
import com.quanetia.mars.openapi.service.common.Utils;
import com.quanetia.mars.openapi.service.service.bot.BotService;
import com.quanetia.mars.openapi.service.service.chat.ChatService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/** args: base URL ending in /, bot id, user id, question */
public class MarsExample {

    public static void main(String[] args) {
        // Retrofit rejects a base URL that does not end in /, and the shared mapper keeps unknown
        // reply fields from failing the parse.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(args[0])
                .addConverterFactory(JacksonConverterFactory.create(Utils.getMapper())).build();
        BaseReq baseReq = new BaseReq(args[1]);
        ChatReq chatReq = ChatReq.builder().userId(args[2]).query(args[3]).build();
        ChatService chatService = new ChatService(retrofit.create(ChatAPI.class));

        System.out.println(new BotService(retrofit.create(BotAPI.class)).info(baseReq).getBotBaseInfo());
        System.out.println(chatService.chat(chatReq, baseReq).getMarsChatMessage());
        // blockingForEach waits for the stream to complete. Only after that does the next line
        // shut down the default OkHttpClient's dispatcher, so the JVM need not wait for its idle
        // threads.
        chatService.stream(chatReq, baseReq).blockingForEach(System.out::println);
        ((OkHttpClient) retrofit.callFactory()).dispatcher().executorService().shutdown();
    }
}
