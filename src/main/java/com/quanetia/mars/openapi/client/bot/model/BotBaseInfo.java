/*
 * Jackson-mapped bot record from the info endpoint's data field: snake_case bot_id becomes botId,
 * and name maps unchanged.
 */
package com.quanetia.mars.openapi.client.bot.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BotBaseInfo {
    @JsonProperty("bot_id")
    private String botId;
    @JsonProperty("name")
    private String name;
}
