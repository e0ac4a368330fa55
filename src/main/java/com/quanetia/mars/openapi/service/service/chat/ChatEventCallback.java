/*
 * Parses a server-sent chat stream into MarsChatEvent items for the emitter. Each line starting
 * with data: carries one event, and any other line is checked for an error response.
 */
package com.quanetia.mars.openapi.service.service.chat;

import com.quanetia.mars.openapi.client.chat.model.MarsChatEvent;
import com.quanetia.mars.openapi.client.common.BaseResp;
import com.quanetia.mars.openapi.client.exception.MarsApiException;
import com.quanetia.mars.openapi.service.common.Utils;

import io.reactivex.FlowableEmitter;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatEventCallback extends AbstractEventCallback<MarsChatEvent> {
    private static final Logger log = LoggerFactory.getLogger(ChatEventCallback.class);

    public ChatEventCallback(FlowableEmitter<MarsChatEvent> emitter) {
        super(emitter);
    }

    @Override
    protected boolean processLine(String line) {
        if (line.startsWith("data:")) {
            // Drops the five-character data: prefix and the surrounding spaces, so data: {"a":1}
            // becomes {"a":1}.
            String event = line.substring(5).trim();
            MarsChatEvent marsChatEvent = Utils.fromJson(event, MarsChatEvent.class);
            // A payload that parses to null is skipped, and reading goes on.
            if (Objects.isNull(marsChatEvent)) {
                return false;
            }
            emitter.onNext(marsChatEvent);
            // A done event makes the read loop in AbstractEventCallback stop, and that loop then
            // completes the emitter.
            return marsChatEvent.isDone();
        } else {
            try {
                BaseResp baseResponse = Utils.fromJson(line, BaseResp.class);
                if (baseResponse.getCode() != 0) {
                    log.warn("streaming chat error, error_code:{} error_message:{}", baseResponse.getCode(), baseResponse.getMsg());
                    throw new MarsApiException(baseResponse.getCode(), baseResponse.getMsg());
                }
            } catch (Exception e) {
                // Only the API error escapes, so the catch in onResponse turns it into onError;
                // any other exception is swallowed and the line is ignored.
                if (e instanceof MarsApiException) {
                    throw e;
                }
            }
        }
        return false;
    }
}
