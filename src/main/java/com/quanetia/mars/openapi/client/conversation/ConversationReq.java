/*
 * JSON body for listing conversations: the user, a conversation id, and an optional sort_by
 * string, which the test fills from a ConversationSortBy value.
 */
package com.quanetia.mars.openapi.client.conversation;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConversationReq {
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("conversation_id")
    private String conversationId;
    @JsonProperty("sort_by")
    private String sortBy;
}
