/*
 * Carries one conversation message as a JSON-mapped bean: the query, the answer, the inputs,
 * feedback, retriever resources and attached files, with Lombok generating accessors, a builder
 * and constructors.
 */
package com.quanetia.mars.openapi.client.conversation.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConversationMessage {
    @JsonProperty("id")
    private String id;
    @JsonProperty("conversation_id")
    private String conversationId;
    /**
     * Raw Map, so Jackson fills it with any JSON object as it arrives, without typed keys or
     * values.
     */
    @JsonProperty("inputs")
    private Map inputs;
    @JsonProperty("query")
    private String query;
    @JsonProperty("answer")
    private String answer;
    /**
     * Boxed Long, so it stays null when created_at is missing.
     */
    @JsonProperty("created_at")
    private Long createdAt;
    @JsonProperty("feedback")
    private ConversationMessageFeedback feedback;
    @JsonProperty("retriever_resources")
    private List<ConversationMessageRetrieverResource> retrieverResources;
    @JsonProperty("message_files")
    private List<ConversationMessageFile> messageFiles;
}
