/*
 * JSON body of a chat request: the user, the query text and an optional conversation id, which the
 * tests leave null to start a new conversation.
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
public class ChatReq {
    @JsonProperty("conversation_id")
    private String conversationId;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("query")
    private String query;
}
