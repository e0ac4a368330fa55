/*
 * One parsed event of a streamed chat: its type, the conversation, and a piece of answer text.
 * isDone is true only when the type is message_end, and it returns false when the type is null.
 */
package com.quanetia.mars.openapi.client.chat.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MarsChatEvent {
    @JsonProperty("event")
    private String event;
    @JsonProperty("conversation_id")
    private String conversationId;
    @JsonProperty("answer")
    private String answer;

    public boolean isDone() {
        return "message_end".equals(event);
    }
}
