/*
 * Builder-made holder for any one of three chat results (a reply, a chat's detail or its message
 * list); fields that are not set stay null.
 */
package com.quanetia.mars.openapi.client.chat;

import com.quanetia.mars.openapi.client.chat.model.MarsChatMessage;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@Data
@Builder
public class ChatResp {
    private MarsChatMessage marsChatMessage;
    private ChatMessageDetail chatMessageDetail;
    private List<ChatMessage> chatMessageList;
}
