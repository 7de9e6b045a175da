package com.support.chat.options;

/**
 * Options of the customer-service chat.
 */
public class ChatOptions {
    /** Turns on the 7moor SDK's own logging (LogUtils.sLogSwitch). */
    public boolean logEnabled;
}
