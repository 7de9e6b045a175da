/*
 * Holds one server reply: a status code, a message and a payload whose type each call picks
 * through T.
 */
package com.lb.timecountdown.net.bean;

/**
 * The server's answer envelope: code 200 means ok, 10001 an unknown or expired token.
 */
public class Response<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
