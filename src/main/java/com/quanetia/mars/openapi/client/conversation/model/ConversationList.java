/*
 * Holds one page of conversations read from or written as JSON, with Lombok generating accessors,
 * a builder and both constructors.
 */
package com.quanetia.mars.openapi.client.conversation.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConversationList {
    @JsonProperty("limit")
    private Integer limit;
    /**
     * Bound to the JSON key has_more; being a Boolean, it stays null when the key is absent.
     */
    @JsonProperty("has_more")
    private Boolean hasMore;
    @JsonProperty("data")
    private List<Conversation> data;
}
