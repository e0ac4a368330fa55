/*
 * A file attached to a conversation message, given as a type string and a URL, both read from JSON
 * keys of the same names.
 */
package com.quanetia.mars.openapi.client.conversation.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConversationMessageFile {
    @JsonProperty("type")
    private String type;
    @JsonProperty("url")
    private String url;
}
