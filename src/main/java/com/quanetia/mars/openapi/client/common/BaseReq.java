/*
 * Per-call context holding only the bot id; the API interfaces pass it as a request tag, so its
 * JSON name plays no part in those calls.
 */
package com.quanetia.mars.openapi.client.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BaseReq {
    @JsonProperty("bot_id")
    private String botId;
}
