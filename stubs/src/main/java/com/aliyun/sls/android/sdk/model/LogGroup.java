/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogGroup {
    public final String topic;
    public final String source;
    private final Map<String, String> tags = new LinkedHashMap<>();
    private final List<Log> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutTag(String key, String value) { tags.put(key, value); }

    public void PutLog(Log log) { logs.add(log); }

    public Map<String, String> getTags() { return tags; }

    public List<Log> getLogs() { return logs; }
}
