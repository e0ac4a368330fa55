/*
 * Builder-made holder for conversation results: a conversation list, a message list, or a BaseResp
 * of any payload type, for example the BaseResp<Void> that ConversationAPI.delete returns.
 */
package com.quanetia.mars.openapi.client.conversation;

import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.client.conversation.model.ConversationList;
import com.quanetia.mars.openapi.client.conversation.model.ConversationMessageList;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ConversationResp {
    private ConversationList conversationList;
    private ConversationMessageList conversationMessageList;
    private BaseResp<?> baseResp;
}
