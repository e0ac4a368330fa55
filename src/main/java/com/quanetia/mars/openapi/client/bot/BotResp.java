/*
 * Builder-made holder for one BotBaseInfo, with no JSON annotations and no no-argument
 * constructor.
 */
package com.quanetia.mars.openapi.client.bot;

import com.quanetia.mars.openapi.client.bot.model.BotBaseInfo;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class BotResp {
    private BotBaseInfo botBaseInfo;
}
