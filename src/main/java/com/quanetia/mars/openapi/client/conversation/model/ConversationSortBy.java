/*
 * Names the sort orders for conversations, each paired with the string that getValue returns.
 */
package com.quanetia.mars.openapi.client.conversation.model;

public enum ConversationSortBy {

    CREATED_AT_ASC("created_at"),
    /**
     * A leading minus marks descending order on the same field.
     */
    CREATED_AT_DESC("-created_at"),
    UPDATE_AT_ASC("updated_at"),
    UPDATE_AT_DESC("-updated_at");

    private String value;

    ConversationSortBy(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
