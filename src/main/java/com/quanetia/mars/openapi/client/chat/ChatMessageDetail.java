/*
 * Status record of a single chat: its id, owning conversation, a status string and a creation time
 * held as a Long, so an absent time stays null.
 */
package com.quanetia.mars.openapi.client.chat;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChatMessageDetail {
    @JsonProperty("id")
    private String id;
    @JsonProperty("conversation_id")
    private String conversationId;
    @JsonProperty("status")
    private String status;
    @JsonProperty("created_at")
    private Long createdAt;
}
