// Stand-in for Umeng push (com.umeng.message.entity.UMessage), which no registry serves. Only the
// members the project reads.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
